package com.ixdavo.infuneye.dto;

/**
 * Asks for an SMS code for a phone: type 0 registers, 1 resets the password.
 */
public class CodeBodyDto {
    private String phone;
    /**
     * As a plain int, an unset type is 0, which asks for a registration code.
     */
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
