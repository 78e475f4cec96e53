/*
 * Holds a team id and the invited user's id for one invite request, as two plain strings.
 */
package com.ixdavo.infuneye.dto;

/**
 * Invites a user into a team.
 */
public class InvitedTeamMemberDto {
    /**
     * The field names keep their underscores, and the getters follow them, as in getGroup_id and
     * getBe_invite_id.
     */
    private String group_id;
    private String be_invite_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getBe_invite_id() {
        return be_invite_id;
    }

    public void setBe_invite_id(String be_invite_id) {
        this.be_invite_id = be_invite_id;
    }
}
