/*
 * Null-safe equality: two nulls are equal, null never equals non-null, and otherwise the result is
 * o1.equals(o2).
 */
package com.ixdavo.infuneye.network;

public class ObjectsUtil {

    public static boolean equals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o2 != null && o1.equals(o2);
    }
}
