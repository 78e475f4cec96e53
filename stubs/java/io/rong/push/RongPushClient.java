/*
 * Stand-in for RongCloud's push client types (io.rong.push): the conversation types a push names.
 */
package io.rong.push;

public class RongPushClient {
    public enum ConversationType {
        /**
         * The real push client lists more types.
         */
        PRIVATE("private"), GROUP("group"), PUSH_SERVICE("push_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
