package com.ixdavo.infuneye.dto;

/**
 * A request about one user.
 */
public class OnlyUserIdDto {
    /**
     * Null until set. The class does no checking.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
