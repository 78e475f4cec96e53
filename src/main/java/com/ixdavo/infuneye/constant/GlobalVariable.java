package com.ixdavo.infuneye.constant;

import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State kept in memory for the life of the process: the teams the user asked to join, the IM
 * nicknames seen so far and the team invitations received.
 */
public class GlobalVariable {
    /**
     * Plain collections with no locking, shared across the whole process; access them from one
     * thread.
     */
    private static final ArrayList<String> applyingTeamids = new ArrayList<>();
    private static final Map<String, String> userNickNames = new HashMap<>();
    private static final List<CustomInviteImMsg> customInviteImMsgGlobalList = new ArrayList<>();

    public static void initApplyingTeamids() {
        applyingTeamids.clear();
    }

    public static void addApplyingTeamids(String teamId) {
        // Adding a team id already present does nothing, so the list holds no duplicates.
        if (!applyingTeamids.contains(teamId)) {
            applyingTeamids.add(teamId);
        }
    }

    public static void removeApplyingTeamids(String teamId) {
        applyingTeamids.remove(teamId);
    }

    /**
     * Returns the live list, not a copy, so changes by the caller change the shared state.
     */
    public static ArrayList<String> getApplyingTeamids() {
        return applyingTeamids;
    }

    public static String getUserNickName(String identifier) {
        String name = userNickNames.get(identifier);
        // An unknown identifier, or one stored with a null name, gives "" rather than null.
        return name == null ? "" : name;
    }

    public static void putUserNickName(String identifier, String nickName) {
        userNickNames.put(identifier, nickName);
    }

    public static List<CustomInviteImMsg> getCustomInviteImMsgGlobalList() {
        return customInviteImMsgGlobalList;
    }
}
