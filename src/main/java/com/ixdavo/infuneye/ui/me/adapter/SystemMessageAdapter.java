package com.ixdavo.infuneye.ui.me.adapter;

import com.ixdavo.infuneye.dto.MessageDto;

import java.util.List;

/**
 * Lists the system's messages to the user, in the rows of the comment messages; it shows the list
 * it is given as that list changes.
 */
public class SystemMessageAdapter extends CommentMssgAdapter {

    /**
     * Holds the given list itself; later changes to it show after notifyDataSetChanged.
     */
    public SystemMessageAdapter(List<MessageDto> list) {
        update(list);
    }
}
