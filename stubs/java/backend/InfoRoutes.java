/*
 * Stand-in for the app's backend (see BackendServer): the message centre, points, the points
 * ranking, help entries and the app version. Messages are what happened to the user: 0 system
 * (the review of their items), 1 activities, 2 new fans, 3 posts on their items, 5 their items
 * that were taken in; reading a kind marks it read. Points are the entries the other routes add.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class InfoRoutes {
    private static final int[] TYPES = {0, 1, 2, 3, 5};

    static void register(BackendServer server) {
        final Store store = server.store;
        server.route("platform-im/im/getAllMessage", call -> {
            Store.User me = call.me();
            String type = call.str("messageType");
            if (type == null) {
                List<Object> groups = new ArrayList<>();
                for (int t : TYPES) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("EnumType", String.valueOf(t));
                    group.put("messageForCenterVOList", Store.page(messages(store, me, t), 1, 1));
                    groups.add(group);
                }
                return groups;
            }
            int t = (int) Double.parseDouble(type);
            me.readAt.put(String.valueOf(t), System.currentTimeMillis());
            return Store.page(messages(store, me, t), call.pageNo(), call.pageSize());
        });
        server.route("platform-im/im/help", call -> store.seedData.get("help"));
        server.route("platform-admin/admin/configuration/version", call -> {
            JsonObject version = store.seedData.getAsJsonObject("appVersion").deepCopy();
            version.addProperty("url", server.getBaseUrl() + version.get("url").getAsString());
            return version;
        });
        server.route("platform-score/score/getScoreRecord", call -> {
            Store.User me = call.me();
            int months = call.num("timeFrame", 0);
            Calendar from = Calendar.getInstance();
            from.add(Calendar.MONTH, -months);
            List<Store.Score> mine = new ArrayList<>();
            for (Store.Score s : store.scores) {
                if (s.userId.equals(me.id) && (months <= 0 || s.dateTime >= from.getTimeInMillis())) {
                    mine.add(0, s);
                }
            }
            SimpleDateFormat month = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
            Map<String, Integer> monthTotals = new LinkedHashMap<>();
            for (Store.Score s : mine) {
                monthTotals.merge(month.format(new Date(s.dateTime)), s.scoreNumber, Integer::sum);
            }
            List<Object> list = new ArrayList<>();
            for (Store.Score s : Store.page(mine, call.pageNo(), call.pageSize())) {
                Map<String, Object> m = new LinkedHashMap<>();
                String key = month.format(new Date(s.dateTime));
                m.put("totalScore", store.totalScore(me.id));
                m.put("monthTimeStr", key);
                m.put("monthTotalScore", monthTotals.get(key));
                m.put("dateTime", s.dateTime);
                m.put("scoreNumber", String.valueOf(s.scoreNumber));
                m.put("actionType", s.actionType);
                m.put("goodId", s.goodId);
                m.put("goodName", s.goodName);
                m.put("actionUserName", s.actionUserName);
                list.add(m);
            }
            return list;
        });
        server.route("platform-user/user/exchangeScorePage", call -> {
            Store.User me = call.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalScore", store.totalScore(me.id));
            m.put("faceScore", me.faceScore);
            m.put("exchangeScoreScale", store.seedData.get("exchangeScale").getAsInt());
            Calendar end = Calendar.getInstance();
            end.set(Calendar.MONTH, Calendar.DECEMBER);
            end.set(Calendar.DAY_OF_MONTH, 31);
            m.put("endDate", end.getTimeInMillis());
            return m;
        });
        server.route("platform-user/user/exchangeFaceScore", call -> {
            Store.User me = call.me();
            int scale = store.seedData.get("exchangeScale").getAsInt();
            int points = call.num("exchangeScore", 0);
            if (points <= 0 || points % scale != 0) {
                throw new BackendServer.ApiError(1, "兑换积分须为" + scale + "的整数倍");
            }
            if (points > store.totalScore(me.id)) {
                throw new BackendServer.ApiError(1, "积分不足");
            }
            Store.Score score = new Store.Score();
            score.userId = me.id;
            score.actionType = 11;
            score.scoreNumber = -points;
            store.scores.add(score);
            me.faceScore += points / scale;
            return null;
        });
        server.route("platform-user/user/listUserTotalScore", call -> {
            Store.User me = call.me();
            List<Store.User> users = new ArrayList<>(store.users.values());
            users.sort(Comparator.comparingLong((Store.User u) -> store.totalScore(u.id)).reversed());
            List<Object> ranked = new ArrayList<>();
            Map<String, Object> mine = null;
            for (int i = 0; i < users.size(); i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", users.get(i).id);
                m.put("name", users.get(i).name);
                m.put("head_portrait_dfs", users.get(i).headPortrait);
                m.put("rank", String.valueOf(i + 1));
                m.put("total_score", store.totalScore(users.get(i).id));
                ranked.add(m);
                if (users.get(i) == me) {
                    mine = m;
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("user", mine);
            r.put("scoreList", ranked.size() < 3 ? new ArrayList<>() : Store.page(ranked, call.pageNo(), call.pageSize()));
            return r;
        });
    }

    static int unread(Store store, Store.User user) {
        int count = 0;
        for (int t : TYPES) {
            long readAt = user.readAt.getOrDefault(String.valueOf(t), 0L);
            for (Map<String, Object> m : messages(store, user, t)) {
                if ((Long) m.get("dateTime") > readAt) {
                    count++;
                }
            }
        }
        return count;
    }

    private static Map<String, Object> message(String targetId, String title, String icon, long time, Map<String, Object> extend) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("targetId", targetId);
        m.put("title", title);
        m.put("icon", icon);
        m.put("dateTime", time);
        extend.put("pushTime", time);
        m.put("extend", extend);
        return m;
    }

    static List<Map<String, Object>> messages(Store store, Store.User me, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        switch (type) {
            case 0:
                list.add(message(me.id, "欢迎加入，发布你身边的趣物吧！", "", me.createTime, new LinkedHashMap<>()));
                for (Store.Goods g : store.goods.values()) {
                    if (g.userId.equals(me.id) && g.goodsStatus == 2) {
                        list.add(message(g.id, "你的趣物《" + g.title + "》未通过审核：" + g.auditOpinion, "", g.reviewTime, new LinkedHashMap<>()));
                    }
                }
                break;
            case 1:
                for (JsonElement a : store.seedData.getAsJsonArray("activities")) {
                    JsonObject activity = a.getAsJsonObject();
                    if (ActivityRoutes.status(activity) != 0) {
                        Map<String, Object> extend = new LinkedHashMap<>();
                        extend.put("beginTime", ActivityRoutes.begin(activity));
                        extend.put("endTime", ActivityRoutes.end(activity));
                        extend.put("picture", ActivityRoutes.picture(store, activity));
                        list.add(message(activity.get("id").getAsString(), activity.get("name").getAsString(),
                                ActivityRoutes.picture(store, activity), Math.max(me.createTime, ActivityRoutes.begin(activity)), extend));
                    }
                }
                break;
            case 2:
                for (Store.User u : store.users.values()) {
                    if (u.follows.contains(me.id)) {
                        list.add(message(u.id, u.name + " 关注了你", u.headPortrait, u.followedAt.getOrDefault(me.id, u.createTime), new LinkedHashMap<>()));
                    }
                }
                break;
            case 3:
                for (Store.Post p : store.posts.values()) {
                    Store.Goods g = store.goods.get(p.goodsId);
                    Store.User author = store.users.get(p.userId);
                    if (g != null && !g.deleted && g.userId.equals(me.id) && !p.userId.equals(me.id) && author != null) {
                        list.add(message(g.id, author.name + " 评论了《" + g.title + "》：" + p.content, author.headPortrait, p.createTime, new LinkedHashMap<>()));
                    }
                }
                break;
            case 5:
                for (Store.Goods g : store.goods.values()) {
                    if (g.userId.equals(me.id) && !g.deleted && g.goodsStatus == 3) {
                        Map<String, Object> extend = new LinkedHashMap<>();
                        extend.put("goodsId", g.id);
                        list.add(message(g.id, g.title, g.pictures.isEmpty() ? g.videopic : g.pictures.split(",")[0], g.reviewTime, extend));
                    }
                }
                break;
            default:
                break;
        }
        list.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("dateTime")).reversed());
        return list;
    }
}
