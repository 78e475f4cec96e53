/*
 * Stand-in for RongCloud's conversation model (io.rong.imlib.model): the conversation types and
 * the names their addresses use.
 */
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * The real kit has more conversation types.
         */
        PRIVATE("private"), GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
