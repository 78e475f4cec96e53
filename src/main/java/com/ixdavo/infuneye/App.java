package com.ixdavo.infuneye;

import android.app.Application;

import cn.xiaoneng.uiapi.Ntalker;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.apache.cordova.event.StartConversationEvent;

/**
 * The older version's application, which its screens cast to. The current BaseApplication
 * extends it, so the running application is both.
 */
public class App extends Application {
    /**
     * Set only in onCreate, so it is null until the application has been created. BaseApplication
     * keeps its own field pointing at the same object.
     */
    private static App instance;
    /** The last private-chat request, kept for reconnecting customer service. */
    private StartConversationEvent event;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * True only for CONNECTED; connecting, disconnected and every other status count as not
     * connected.
     */
    public boolean isRongConnected() {
        return RongIM.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public boolean isXnConnected() {
        return Ntalker.getBaseInstance().isLoggedIn();
    }

    public StartConversationEvent getEvent() {
        return event;
    }

    public void setEvent(StartConversationEvent event) {
        this.event = event;
    }
}
