/*
 * Stand-in for the app's backend (see BackendServer): accounts. Users register with an SMS code,
 * log in with the MD5 of their password and get a token, reset and change passwords, and edit
 * their name and avatar; the IM service learns each user's name and avatar from here.
 */
package backend;

import com.tencent.imsdk.TIMCloud;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class AccountRoutes {
    /** Calls that a stale token does not stop: they are how a user gets a new one. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("platform-login/login/check",
            "platform-login/login/register", "platform-login/login/findPwd", "platform-im/im/send"));
    static final long TOKEN_LIFE = 30L * 24 * 3600 * 1000;
    static final long SMS_LIFE = 10L * 60 * 1000;
    private static final Random random = new Random();

    static void register(final BackendServer server) {
        final Store store = server.store;
        server.route("platform-im/im/send", call -> {
            String phone = call.need("phone", "请输入手机号");
            int type = call.num("type", 0);
            if (!phone.matches("1\\d{10}")) {
                throw new BackendServer.ApiError(1, "手机号格式不正确");
            }
            if (type == 0 && store.userByAccount(phone) != null) {
                throw new BackendServer.ApiError(1, "该手机号已注册");
            }
            if (type == 1 && store.userByAccount(phone) == null) {
                throw new BackendServer.ApiError(1, "该手机号未注册");
            }
            Store.Sms sms = new Store.Sms();
            sms.code = String.format("%06d", random.nextInt(1000000));
            sms.sentAt = System.currentTimeMillis();
            store.smsCodes.put(type + ":" + phone, sms);
            server.sms(phone, sms.code);
            return null;
        });
        server.route("platform-login/login/register", call -> {
            String name = call.need("name", "请输入昵称");
            String phone = call.need("userMobile", "请输入手机号");
            checkCode(store, 0, phone, call.str("msgCode"));
            String password = call.need("password", "请输入密码");
            if (store.userByAccount(phone) != null) {
                throw new BackendServer.ApiError(1, "该手机号已注册");
            }
            Store.User user = new Store.User();
            user.id = store.newId("u");
            user.account = phone;
            user.name = name;
            user.password = password;
            store.users.put(user.id, user);
            store.smsCodes.remove("0:" + phone);
            TIMCloud.get().setProfile(user.id, user.name, user.headPortrait);
            return userInfo(store, user, null);
        });
        server.route("platform-login/login/check", call -> {
            String account = call.need("account", "请输入手机号");
            String password = call.need("password", "请输入密码");
            Store.User user = store.userByAccount(account);
            if (user == null || !user.password.equalsIgnoreCase(password)) {
                throw new BackendServer.ApiError(1, "账号或密码错误");
            }
            Store.Session session = new Store.Session();
            session.userId = user.id;
            session.expireDate = System.currentTimeMillis() + TOKEN_LIFE;
            String accessToken = UUID.randomUUID().toString().replace("-", "");
            store.sessions.put(accessToken, session);
            Map<String, Object> token = new LinkedHashMap<>();
            token.put("userId", user.id);
            token.put("account", user.account);
            token.put("accessToken", accessToken);
            token.put("expireDate", session.expireDate);
            token.put("expires", (int) (TOKEN_LIFE / 1000));
            call.token = token;
            TIMCloud.get().setProfile(user.id, user.name, user.headPortrait);
            return userInfo(store, user, session);
        });
        server.route("platform-login/login/findPwd", call -> {
            String phone = call.need("phone", "请输入手机号");
            checkCode(store, 1, phone, call.str("msgCode"));
            Store.User user = store.userByAccount(phone);
            if (user == null) {
                throw new BackendServer.ApiError(1, "该手机号未注册");
            }
            user.password = call.need("password", "请输入新密码");
            store.smsCodes.remove("1:" + phone);
            store.sessions.values().removeIf(s -> s.userId.equals(user.id));
            return null;
        });
        server.route("platform-login/login/logout", call -> {
            Store.User me = call.me();
            store.sessions.values().removeIf(s -> s.userId.equals(me.id));
            return null;
        });
        server.route("platform-user/user/updatePassword", call -> {
            Store.User me = call.me();
            if (!me.password.equalsIgnoreCase(call.need("oldPassword", "请输入原密码"))) {
                throw new BackendServer.ApiError(1, "原密码错误");
            }
            me.password = call.need("newPassword", "请输入新密码");
            return null;
        });
        server.route("platform-user/user/updateUserByUserId", call -> {
            Store.User me = call.me();
            String name = call.str("userName");
            String head = call.str("headPortrait");
            if (name != null) {
                if (name.trim().length() < 2 || name.trim().length() > 12) {
                    throw new BackendServer.ApiError(1, "昵称为2-12个字");
                }
                me.name = name.trim();
            }
            if (head != null) {
                me.headPortrait = head;
            }
            TIMCloud.get().setProfile(me.id, me.name, me.headPortrait);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("userId", me.id);
            result.put("name", me.name);
            result.put("headPortrait", me.headPortrait);
            return result;
        });
        server.route("platform-user/user/personalCenter", call -> {
            String userId = call.str("userId");
            Store.User user = userId == null ? call.me() : store.users.get(userId);
            if (user == null) {
                throw new BackendServer.ApiError(1, "用户不存在");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("user", profile(store, user, call.user));
            return result;
        });
    }

    private static void checkCode(Store store, int type, String phone, String code) throws BackendServer.ApiError {
        Store.Sms sms = store.smsCodes.get(type + ":" + phone);
        if (code == null || code.isEmpty()) {
            throw new BackendServer.ApiError(1, "请输入验证码");
        }
        if (sms == null || !sms.code.equals(code.trim()) || System.currentTimeMillis() - sms.sentAt > SMS_LIFE) {
            throw new BackendServer.ApiError(1, "验证码错误");
        }
    }

    /** A user as login and register answer: the fields the app stores. */
    static Map<String, Object> userInfo(Store store, Store.User user, Store.Session session) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("account", user.account);
        info.put("userMobile", user.account);
        info.put("name", user.name);
        info.put("headPortrait", user.headPortrait);
        info.put("totalScore", String.valueOf(store.totalScore(user.id)));
        info.put("unreadMessage", String.valueOf(InfoRoutes.unread(store, user)));
        if (session != null) {
            info.put("expireDate", session.expireDate);
            info.put("expires", (int) (TOKEN_LIFE / 1000));
        }
        return info;
    }

    /** A user's profile as the viewer sees it: mutualStatus 1 I follow, 2 follows me, 3 both. */
    static Map<String, Object> profile(Store store, Store.User user, Store.User viewer) {
        int followers = 0;
        for (Store.User other : store.users.values()) {
            if (other.follows.contains(user.id)) {
                followers++;
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", user.id);
        result.put("account", user.account);
        result.put("name", user.name);
        result.put("headPortrait", user.headPortrait);
        result.put("attentionNumber", String.valueOf(user.follows.size()));
        result.put("followedNumber", String.valueOf(followers));
        result.put("goodsCount", String.valueOf(GoodsCount.of(store, user.id)));
        result.put("totalScore", store.totalScore(user.id));
        result.put("isFinder", user.isFinder);
        int mutual = 0;
        if (viewer != null) {
            mutual = (viewer.follows.contains(user.id) ? 1 : 0) + (user.follows.contains(viewer.id) ? 2 : 0);
        }
        result.put("mutualStatus", mutual);
        result.put("unreadMessage", String.valueOf(InfoRoutes.unread(store, user)));
        return result;
    }

    /** The number of a user's items that passed review. */
    static class GoodsCount {
        static int of(Store store, String userId) {
            int count = 0;
            for (Store.Goods goods : store.goods.values()) {
                if (!goods.deleted && goods.goodsStatus == 3 && goods.userId.equals(userId)) {
                    count++;
                }
            }
            return count;
        }
    }
}
