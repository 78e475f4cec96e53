package org.apache.cordova.event;

/**
 * Posted by the web side to open the conversation list.
 */
public class StartConversationListEvent {
    private final String token;

    /**
     * The token is the only payload and is kept as given.
     */
    public StartConversationListEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
