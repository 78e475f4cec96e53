/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: how a join request was answered.
 */
package com.tencent.imsdk.ext.group;

public enum TIMGroupPendencyOperationType {
    REFUSE, ACCEPT
}
