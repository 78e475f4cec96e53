/*
 * Stand-in for RongCloud's IM client types (io.rong.imlib), a cloud IM service that can't be had
 * here: the connect callback, its error codes and the connection states.
 */
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode {
        /**
         * The real SDK's ErrorCode has many more codes.
         */
        RC_NET_UNAVAILABLE
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, UNCONNECTED
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
