package org.apache.cordova.event;

/**
 * Posted by the web side to open a private chat with a team member.
 */
public class StartLegionPrivateConversationEvent {
    private final String token;
    private final String userId;
    private final String userName;

    /**
     * Three String arguments, token, userId, userName. A swapped pair still compiles.
     */
    public StartLegionPrivateConversationEvent(String token, String userId, String userName) {
        this.token = token;
        this.userId = userId;
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
