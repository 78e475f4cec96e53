package com.ixdavo.infuneye.ui.me.adapter;

import com.ixdavo.infuneye.dto.MessageDto;

import java.util.List;

/**
 * Lists the users who began to follow the user, in the rows of the comment messages; a row opens
 * that user.
 */
public class FocusMessageAdapter extends CommentMssgAdapter {

    /**
     * Same as update: replaces the shown list and redraws all rows.
     */
    public void updateData(List<MessageDto> list) {
        update(list);
    }
}
