/*
 * Stand-in for the XiaoNeng customer-service SDK (cn.xiaoneng), a chat service that can't be had
 * here: login keeps the signed-in user, startChat opens the given chat screen for the settings id
 * and keeps what is typed there.
 */
package cn.xiaoneng.uiapi;

import android.content.Context;
import android.content.Intent;

import cn.xiaoneng.coreapi.ChatParamsBody;

import java.util.ArrayList;
import java.util.List;

public class Ntalker {
    public static final String EXTRA_SETTING_ID = "settingid";
    public static final String EXTRA_GROUP_NAME = "groupname";
    public static final String EXTRA_START_PAGE_TITLE = "startPageTitle";
    private static final Ntalker instance = new Ntalker();
    private final List<String> sentMessages = new ArrayList<>();
    private String userId;

    /** Signs the user in; 0 when done, -1 for an empty user id. */
    public synchronized int login(String userId, String userName, int userLevel) {
        if (userId == null || userId.isEmpty()) {
            return -1;
        }
        this.userId = userId;
        return 0;
    }

    public synchronized boolean isLoggedIn() {
        return userId != null;
    }

    public static Ntalker getBaseInstance() {
        return instance;
    }

    public int startChat(Context context, String settingId, String groupName, ChatParamsBody body) {
        return startChat(context, settingId, groupName, body, null);
    }

    /**
     * Opens chatActivityClass (or nothing when it is null) with the settings id; 0 means started.
     */
    public int startChat(Context context, String settingId, String groupName, ChatParamsBody body,
            Class<?> chatActivityClass) {
        if (settingId == null || settingId.isEmpty()) {
            return -1;
        }
        if (chatActivityClass != null) {
            Intent intent = new Intent(context, chatActivityClass);
            intent.putExtra(EXTRA_SETTING_ID, settingId);
            intent.putExtra(EXTRA_GROUP_NAME, groupName);
            if (body != null) {
                intent.putExtra(EXTRA_START_PAGE_TITLE, body.startPageTitle);
            }
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return 0;
    }

    /**
     * Only keeps the text in memory; nothing is sent to a chat server.
     */
    public synchronized void sendTextMessage(String text) {
        sentMessages.add(text);
    }

    public synchronized List<String> getSentMessages() {
        return new ArrayList<>(sentMessages);
    }
}
