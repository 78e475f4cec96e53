/*
 * A plain holder of two strings, a group id and a member account, with getters and setters and no
 * checks; both stay null until set.
 */
package com.ixdavo.infuneye.ui.me.data;

/**
 * Adds the applicant memberAccount to the team's IM group.
 */
public class AddGroupMemberRequsetBody {
    private String groupId;
    private String memberAccount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }
}
