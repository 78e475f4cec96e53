package com.ixdavo.infuneye.tencentQcloudIM.model;

import com.tencent.imsdk.TIMMessage;

/**
 * The chat message for an IM message, by its first element: a team invitation (custom, then
 * text), a file, a picture, or text; null for any other kind.
 */
public class MessageFactory {

    public static ImMessage getMessage(TIMMessage message) {
        // Null and empty messages give null, so callers must check the result.
        if (message == null || message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Custom:
                // A custom element alone is not an invitation. It needs the text element that
                // TIMCustonMessenger sends after it.
                return message.getElementCount() > 1 ? new CustomMessage(message) : null;
            case File:
                return new FileMessage(message);
            case Image:
                return new ImageMessage(message);
            case Text:
                return new TextMessage(message);
            default:
                return null;
        }
    }
}
