package com.ixdavo.infuneye.util;

/**
 * The password rule: 6 to 16 characters, letters and digits only, with at least one of each.
 */
public class CheckPasswordUtil {

    public static boolean checkPassword(String password) {
        // Null fails. "abc123" passes; "abcdef", "123456" and 17 characters fail.
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    }
}
