/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: the kinds of message element.
 */
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Custom, File, Image
}
