/*
 * Wraps one group-management entry for display. It is built either from a custom invite message,
 * which makes a fictitious entry, or from an IM group pendency item, which makes a real one. The
 * face URL, nick name and group name are filled in later through setters. Each constructor fills
 * only its own source: the invite-message constructor leaves futureItem and operationType null,
 * and the pendency constructor leaves customInviteImMsg null. Readers should check isFictitious
 * before choosing which source to read.
 */
package com.ixdavo.infuneye.ui.me.data;

import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;
import com.tencent.imsdk.ext.group.TIMGroupPendencyHandledStatus;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;
import com.tencent.imsdk.ext.group.TIMGroupPendencyOperationType;

public class GroupManageData {
    private CustomInviteImMsg customInviteImMsg;
    private TIMGroupPendencyHandledStatus type;
    private boolean isFictitious;//是否是假数据
    private TIMGroupPendencyItem futureItem;
    private TIMGroupPendencyOperationType operationType;
    /**
     * Display strings start as empty strings rather than null, so they can be read before the
     * setters have run.
     */
    private String faceUrl="";
    private String nickName="";
    private String groupName="";

    /**
     * Defaults to false and is changed only through setFirstHandle.
     */
    private boolean isFirstHandle=false;

    public boolean isFirstHandle() {
        return isFirstHandle;
    }

    public void setFirstHandle(boolean firstHandle) {
        isFirstHandle = firstHandle;
    }

    /**
     * The caller supplies the handled status directly, because there is no pendency item to read
     * it from; operationType stays null.
     */
    public GroupManageData(CustomInviteImMsg customInviteImMsg, TIMGroupPendencyHandledStatus type) {
        this.customInviteImMsg = customInviteImMsg;
        this.type = type;
        isFictitious=true;
    }

    /**
     * Status and operation type are copied once here, so a later setFutureItem does not refresh
     * them. The item must be non-null, since its getters are called right away.
     */
    public GroupManageData(TIMGroupPendencyItem futureItem) {
        this.futureItem = futureItem;
        this.type = futureItem.getHandledStatus();
        this.operationType = futureItem.getOperationType();
        isFictitious=false;
    }


    public boolean isFictitious() {
        return isFictitious;
    }

    public void setFictitious(boolean fictitious) {
        isFictitious = fictitious;
    }

    public TIMGroupPendencyItem getFutureItem() {
        return futureItem;
    }

    public void setFutureItem(TIMGroupPendencyItem futureItem) {
        this.futureItem = futureItem;
    }

    public TIMGroupPendencyHandledStatus getType() {
        return type;
    }

    public void setType(TIMGroupPendencyHandledStatus type) {
        this.type = type;
    }

    public TIMGroupPendencyOperationType getOperationType() {
        return operationType;
    }

    public void setOperationType(TIMGroupPendencyOperationType operationType) {
        this.operationType = operationType;
    }

    public CustomInviteImMsg getCustomInviteImMsg() {
        return customInviteImMsg;
    }

    public void setCustomInviteImMsg(CustomInviteImMsg customInviteImMsg) {
        this.customInviteImMsg = customInviteImMsg;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
