/*
 * Stand-in for the Tencent IM cloud, which can't be had here: the in-process server behind the
 * IM SDK stand-in. It keeps users' profiles, each user's conversations with their messages and
 * unread counts (the pictures sent in them kept in its own folder), the groups with their owner
 * and members, and the join requests. The SDK classes
 * call it for the logged-in user; the backend stand-in calls the server-side members (profiles,
 * groups and members), as a backend calls the IM service's server API.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMCloud {
    public static final int ERR_GROUP_DISBANDED = 10010;
    public static final int ERR_NOT_GROUP_MEMBER = 10007;
    public static final int ERR_ALREADY_MEMBER = 10013;
    public static final int ERR_NO_SUCH_GROUP = 10015;
    public static final int ERR_ALREADY_HANDLED = 10024;
    public static final int ERR_UPLOAD_FAILED = 6004;

    private static final TIMCloud instance = new TIMCloud();

    private static final class Conversation {
        final TIMConversationType type;
        final String peer;
        final List<TIMMessage> messages = new ArrayList<>();
        long unread;

        Conversation(TIMConversationType type, String peer) {
            this.type = type;
            this.peer = peer;
        }
    }

    private static final class Group {
        final String name;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();

        Group(String name, String owner) {
            this.name = name;
            this.owner = owner;
        }
    }

    /**
     * All state sits in these in-memory collections and is lost with the process, while the IM
     * cloud keeps it on its servers.
     */
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Set<String> disbanded = new HashSet<>();
    private final List<TIMGroupPendencyItem> pendencies = new ArrayList<>();

    public static TIMCloud get() {
        return instance;
    }

    /** Runs a callback on the main thread after the current work, as the SDK answers. */
    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static String describe(int code) {
        switch (code) {
            case ERR_GROUP_DISBANDED:
                return "group disbanded";
            case ERR_NOT_GROUP_MEMBER:
                return "not a group member";
            case ERR_ALREADY_MEMBER:
                return "already a group member";
            case ERR_NO_SUCH_GROUP:
                return "no such group";
            case ERR_ALREADY_HANDLED:
                return "already handled";
            default:
                return "error " + code;
        }
    }

    // Server side, as the backend calls it.

    public synchronized void setProfile(String identifier, String nickName, String faceUrl) {
        profiles.put(identifier, new TIMUserProfile(identifier, nickName == null ? "" : nickName, faceUrl == null ? "" : faceUrl));
    }

    public synchronized void createGroup(String groupId, String name, String owner) {
        Group group = new Group(name, owner);
        group.members.add(owner);
        groups.put(groupId, group);
        disbanded.remove(groupId);
    }

    public synchronized void addGroupMember(String groupId, String member) {
        Group group = groups.get(groupId);
        if (group != null) {
            group.members.add(member);
        }
    }

    public synchronized void removeGroupMember(String groupId, String member) {
        Group group = groups.get(groupId);
        if (group != null) {
            group.members.remove(member);
        }
    }

    public synchronized void destroyGroup(String groupId) {
        if (groups.remove(groupId) != null) {
            disbanded.add(groupId);
        }
    }

    public synchronized boolean isGroupMember(String groupId, String member) {
        Group group = groups.get(groupId);
        return group != null && group.members.contains(member);
    }

    public synchronized void clear() {
        profiles.clear();
        conversations.clear();
        groups.clear();
        disbanded.clear();
        pendencies.clear();
    }

    // Client side, as the SDK calls it for the logged-in user.

    synchronized TIMUserProfile profile(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        return profile != null ? profile : new TIMUserProfile(identifier, "", "");
    }

    public synchronized String groupName(String groupId) {
        Group group = groups.get(groupId);
        return group == null ? null : group.name;
    }

    private Conversation conversation(String user, TIMConversationType type, String peer) {
        Map<String, Conversation> own = conversations.get(user);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(user, own);
        }
        String key = type + ":" + peer;
        Conversation conversation = own.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, peer);
            own.put(key, conversation);
        }
        return conversation;
    }

    /** Stores a message from the sender and hands it to each receiver; 0 when it was sent. */
    synchronized int send(String sender, TIMConversationType type, String peer, TIMMessage message) {
        List<String> receivers = new ArrayList<>();
        if (type == TIMConversationType.Group) {
            Group group = groups.get(peer);
            if (group == null) {
                message.status = TIMMessageStatus.SendFail;
                return disbanded.contains(peer) ? ERR_GROUP_DISBANDED : ERR_NO_SUCH_GROUP;
            }
            if (!group.members.contains(sender)) {
                message.status = TIMMessageStatus.SendFail;
                return ERR_NOT_GROUP_MEMBER;
            }
            receivers.addAll(group.members);
            receivers.remove(sender);
        } else {
            receivers.add(peer);
        }
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMImageElem) {
                // Pictures are copied into a timcloud folder under the system temporary directory
                // instead of being uploaded to the cloud's storage.
                try {
                    ((TIMImageElem) message.getElement(i)).upload(new File(System.getProperty("java.io.tmpdir"), "timcloud"));
                } catch (IOException e) {
                    message.status = TIMMessageStatus.SendFail;
                    return ERR_UPLOAD_FAILED;
                }
            }
        }
        message.sender = sender;
        message.type = type;
        message.target = peer;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = TIMMessageStatus.SendSucc;
        conversation(sender, type, peer).messages.add(message);
        for (String receiver : receivers) {
            Conversation conversation = conversation(receiver, type, type == TIMConversationType.C2C ? sender : peer);
            conversation.messages.add(message);
            conversation.unread++;
            notifyIfLoggedIn(receiver, message);
        }
        return 0;
    }

    private void notifyIfLoggedIn(String receiver, final TIMMessage message) {
        // Only the user logged in on this device hears of a new message at once; others find it
        // the next time their conversations are read, while the IM cloud pushes to each online
        // device.
        if (receiver.equals(TIMManager.getInstance().getLoginUser())) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    TIMManager.getInstance().deliver(Collections.singletonList(message));
                }
            });
        }
    }

    synchronized List<TIMMessage> messages(String user, TIMConversationType type, String peer) {
        return new ArrayList<>(conversation(user, type, peer).messages);
    }

    synchronized long unread(String user, TIMConversationType type, String peer) {
        return conversation(user, type, peer).unread;
    }

    synchronized void markRead(String user, TIMConversationType type, String peer) {
        conversation(user, type, peer).unread = 0;
    }

    synchronized List<TIMConversation> conversations(String user) {
        List<TIMConversation> result = new ArrayList<>();
        Map<String, Conversation> own = conversations.get(user);
        if (own != null) {
            for (Conversation conversation : own.values()) {
                if (!conversation.messages.isEmpty()) {
                    result.add(new TIMConversation(conversation.type, conversation.peer));
                }
            }
        }
        return result;
    }

    /** A request to join a group, kept for its owner; 0 when it was sent. */
    synchronized int applyJoin(String user, String groupId) {
        Group group = groups.get(groupId);
        if (group == null) {
            return disbanded.contains(groupId) ? ERR_GROUP_DISBANDED : ERR_NO_SUCH_GROUP;
        }
        if (group.members.contains(user)) {
            return ERR_ALREADY_MEMBER;
        }
        for (TIMGroupPendencyItem item : pendencies) {
            if (item.getGroupId().equals(groupId) && item.getFromUser().equals(user) && !item.isHandled()) {
                return 0;
            }
        }
        TIMGroupPendencyItem item = new TIMGroupPendencyItem(groupId, user, group.owner, System.currentTimeMillis() / 1000);
        pendencies.add(item);
        TIMMessage notice = new TIMMessage();
        notice.sender = user;
        notice.type = TIMConversationType.System;
        notice.target = "";
        notice.status = TIMMessageStatus.SendSucc;
        notifyIfLoggedIn(group.owner, notice);
        return 0;
    }

    /** The join requests a user made or may answer, newest first. */
    public synchronized List<TIMGroupPendencyItem> pendencies(String user) {
        List<TIMGroupPendencyItem> result = new ArrayList<>();
        for (int i = pendencies.size() - 1; i >= 0; i--) {
            TIMGroupPendencyItem item = pendencies.get(i);
            if (item.getFromUser().equals(user) || user.equals(item.getToUser())) {
                result.add(item);
            }
        }
        return result;
    }

    /** Accepts or refuses a join request; 0 when done. */
    public synchronized int handle(TIMGroupPendencyItem item, boolean accept) {
        if (item.isHandled()) {
            return ERR_ALREADY_HANDLED;
        }
        Group group = groups.get(item.getGroupId());
        if (group == null) {
            return disbanded.contains(item.getGroupId()) ? ERR_GROUP_DISBANDED : ERR_NO_SUCH_GROUP;
        }
        item.markHandled(accept);
        if (accept) {
            group.members.add(item.getFromUser());
        }
        return 0;
    }
}
