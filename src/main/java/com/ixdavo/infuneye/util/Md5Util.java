package com.ixdavo.infuneye.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * Lower-case hex MD5 of the string's UTF-8 bytes; a null string is hashed as empty.
     */
    public static String getMD5Str(String str) {
        try {
            // MessageDigest is made per call, so calls on different threads share none.
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (str == null ? "" : str).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes the byte unsigned so %02x gives two digits: -1 becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
