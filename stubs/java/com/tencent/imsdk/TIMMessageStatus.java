/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: where a message stands.
 */
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasRevoked
}
