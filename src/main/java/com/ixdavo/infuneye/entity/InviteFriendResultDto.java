/*
 * Holds two FansDto lists that Gson fills from the JSON keys myAttention and invitedUserList,
 * exposed in Java under X-suffixed names.
 */
package com.ixdavo.infuneye.entity;

import com.google.gson.annotations.SerializedName;
import com.ixdavo.infuneye.dto.FansDto;

import java.io.Serializable;
import java.util.List;

public class InviteFriendResultDto implements Serializable {

    /**
     * Gson reads the key named in the annotation, so the field can be renamed freely, but changing
     * the annotation value changes which key fills it.
     */
    @SerializedName("myAttention")
    private List<FansDto> myAttentionX;
    @SerializedName("invitedUserList")
    private List<FansDto> invitedUserListX;

    public List<FansDto> getInvitedUserListX() {
        return invitedUserListX;
    }

    public void setInvitedUserListX(List<FansDto> invitedUserListX) {
        this.invitedUserListX = invitedUserListX;
    }

    public List<FansDto> getMyAttentionX() {
        return myAttentionX;
    }

    public void setMyAttentionX(List<FansDto> myAttentionX) {
        this.myAttentionX = myAttentionX;
    }
}
