package org.apache.cordova.event;

/**
 * Posted by the web side to open a private chat: the IM token, the peer, and the user and settings id for customer service.
 */
public class StartConversationEvent {
    private final String token;
    private final String userID;
    private final String userName;
    private final String id;
    private final String name;
    private final String settingid;

    /**
     * All six are Strings, so arguments out of order still compile. Keep the order token, userID,
     * userName, id, name, settingid.
     */
    public StartConversationEvent(String token, String userID, String userName, String id, String name, String settingid) {
        this.token = token;
        this.userID = userID;
        this.userName = userName;
        this.id = id;
        this.name = name;
        this.settingid = settingid;
    }

    public String getToken() {
        return token;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSettingid() {
        return settingid;
    }
}
