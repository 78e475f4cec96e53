/*
 * Holds a user's name and portrait string, read through getters only.
 */
package com.ixdavo.infuneye.model;

public class UserInfo {
    private String name;
    private String portrait;

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }
}
