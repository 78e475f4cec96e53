package com.ixdavo.infuneye.tencentQcloudIM.model;

import java.io.Serializable;

/**
 * One emoji of the expression panel: the text it puts into a message.
 */
public class EmojiEntity implements Serializable {
    /**
     * Fixed at creation; the panel shows it as the emoji.
     */
    private final String code;

    public EmojiEntity(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
