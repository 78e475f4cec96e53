/*
 * Holds the IM token, group id and team name for a group chat; all three are fixed at construction
 * and read through getters.
 */
package org.apache.cordova.event;

/**
 * Posted by the web side to open a team's group chat.
 */
public class StartGroupConversationEvent {
    private final String token;
    private final String groupId;
    private final String legionName;

    public StartGroupConversationEvent(String token, String groupId, String legionName) {
        this.token = token;
        this.groupId = groupId;
        this.legionName = legionName;
    }

    public String getToken() {
        return token;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLegionName() {
        return legionName;
    }
}
