/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose cloud can't be had here: a request to join a group, which the group's owner
 * accepts or refuses.
 */
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCloud;

/**
 * Holds one join request; accept and refuse answer it through TIMCloud.handle.
 */
public class TIMGroupPendencyItem {
    private final String groupId;
    private final String fromUser;
    private final String toUser;
    private final long addTime;
    private TIMGroupPendencyHandledStatus handledStatus = TIMGroupPendencyHandledStatus.NOT_HANDLED;
    private TIMGroupPendencyOperationType operationType = TIMGroupPendencyOperationType.REFUSE;

    public TIMGroupPendencyItem(String groupId, String fromUser, String toUser, long addTime) {
        this.groupId = groupId;
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.addTime = addTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    /** Seconds since the epoch. */
    public long getAddTime() {
        return addTime;
    }

    /**
     * This value is fixed in this stub, whereas the SDK also reports INVITED_BY_OTHER.
     */
    public TIMGroupPendencyGetType getPendencyType() {
        return TIMGroupPendencyGetType.APPLY_BY_SELF;
    }

    public TIMGroupPendencyHandledStatus getHandledStatus() {
        return handledStatus;
    }

    public TIMGroupPendencyOperationType getOperationType() {
        return operationType;
    }

    public String getHandledMsg() {
        return "";
    }

    public boolean isHandled() {
        return handledStatus != TIMGroupPendencyHandledStatus.NOT_HANDLED;
    }

    public void markHandled(boolean accept) {
        handledStatus = TIMGroupPendencyHandledStatus.HANDLED_BY_SELF;
        operationType = accept ? TIMGroupPendencyOperationType.ACCEPT : TIMGroupPendencyOperationType.REFUSE;
    }

    /**
     * This stub drops msg, so getHandledMsg stays empty, whereas the SDK keeps it as the handling
     * message.
     */
    public void accept(String msg, TIMCallBack callBack) {
        answer(true, callBack);
    }

    public void refuse(String msg, TIMCallBack callBack) {
        answer(false, callBack);
    }

    private void answer(boolean accept, TIMCallBack callBack) {
        int error = TIMCloud.get().handle(this, accept);
        TIMCloud.later(() -> {
            if (error == 0) {
                callBack.onSuccess();
            } else {
                callBack.onError(error, "already handled");
            }
        });
    }
}
