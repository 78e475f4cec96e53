/*
 * Declares two permission name strings in a nested permission class, each prefixed with the app
 * package name.
 */
package com.ixdavo.infuneye;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ixdavo.infuneye.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.ixdavo.infuneye.permission.MIPUSH_RECEIVE";
  }
}
