/*
 * Stand-in for the app's backend (see BackendServer): items (趣物), their posts and replies,
 * likes, collections, shares, reports, and follows between users. A published or edited item waits
 * in review until the backend's operator reviews it (operator/goods/review): an item whose title or
 * text holds a word of the seed's banned list is refused with that as the reason, any other is
 * passed or refused as the operator says; the feed and search show passed items.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GoodsRoutes {
    static final int GOODS_DELETED = 2001;
    static final int POST_DELETED = 3001;

    static void register(BackendServer server) {
        final Store store = server.store;
        server.route("platform-goods/goods/getAllGoodsCategory", call -> store.seedData.get("categories"));
        server.route("platform-goods/goods/ReportCommentType", call -> store.seedData.get("reportTypes"));
        server.route("platform-goods/goods/getAllGoods", call -> {
            String catCode = call.str("catCode");
            String title = call.str("title");
            String userId = call.str("userId");
            List<Store.Goods> list = new ArrayList<>();
            for (Store.Goods g : store.goods.values()) {
                if (g.deleted || g.goodsStatus != 3) {
                    continue;
                }
                if (catCode != null && !catCode.isEmpty() && !catCode.equals(g.catCode)) {
                    continue;
                }
                if (title != null && !(g.title + " " + g.contentM).contains(title.trim())) {
                    continue;
                }
                if (userId != null && !userId.equals(g.userId)) {
                    continue;
                }
                list.add(g);
            }
            sortNewest(list);
            if (call.num("tabStatus", 0) == 1) {
                list.sort(Comparator.comparingInt((Store.Goods g) -> g.likes.size()).reversed());
            }
            return items(store, Store.page(list, call.pageNo(), call.pageSize()), call.user);
        });
        server.route("platform-goods/goods/myGoods", call -> {
            Store.User me = call.me();
            String area = call.str("goodsAreaType");
            List<Store.Goods> list = new ArrayList<>();
            for (Store.Goods g : store.goods.values()) {
                if (!g.userId.equals(me.id)) {
                    continue;
                }
                boolean match;
                switch (area == null ? "1" : area) {
                    case "2":
                        match = g.deleted;
                        break;
                    case "4":
                        match = !g.deleted && g.goodsStatus == 2;
                        break;
                    case "0":
                        match = !g.deleted && g.goodsStatus == 0;
                        break;
                    case "3":
                        match = !g.deleted && g.goodsStatus == 1;
                        break;
                    default:
                        match = !g.deleted && g.goodsStatus == 3;
                        break;
                }
                if (match) {
                    list.add(g);
                }
            }
            sortNewest(list);
            return items(store, Store.page(list, call.pageNo(), call.pageSize()), me);
        });
        server.route("platform-goods/goods/focusGoodsList", call -> {
            Store.User me = call.me();
            List<Store.Goods> list = new ArrayList<>();
            for (Store.Goods g : store.goods.values()) {
                if (!g.deleted && g.collectors.contains(me.id)) {
                    list.add(g);
                }
            }
            sortNewest(list);
            return items(store, Store.page(list, call.pageNo(), call.pageSize()), me);
        });
        server.route("platform-goods/goods/goodsDetails", call -> {
            Store.Goods g = visible(store, call.str("goodsId"), call.user);
            return detail(store, g, call.user);
        });
        server.route("platform-goods/goods/likeGoods", call -> {
            Store.User me = call.me();
            Store.Goods g = live(store, call.str("goodsId"));
            if (g.userId.equals(me.id)) {
                throw new BackendServer.ApiError(1, "不能给自己的趣物点赞");
            }
            if (call.num("likeNumber", 1) > 0) {
                if (g.likes.add(me.id)) {
                    store.score(g, me, 1, 1);
                }
            } else if (g.likes.remove(me.id)) {
                store.score(g, me, 1, -1);
            }
            return null;
        });
        server.route("platform-goods/goods/focusGoods", call -> {
            Store.User me = call.me();
            Store.Goods g = live(store, call.str("goodsId"));
            if ("1".equals(call.str("isFocus"))) {
                if (g.collectors.add(me.id)) {
                    store.score(g, me, 2, 1);
                }
            } else if (g.collectors.remove(me.id)) {
                store.score(g, me, 2, -1);
            }
            return null;
        });
        server.route("platform-goods/goods/goodsShare", call -> {
            Store.Goods g = live(store, call.str("goodsId"));
            g.shares++;
            store.score(g, call.user, 3, 1);
            return null;
        });
        server.route("platform-goods/goods/reportGood", call -> {
            Store.User me = call.me();
            Store.Goods g = live(store, call.str("goodsId"));
            String type = call.str("type");
            String content = call.str("content");
            if ((type == null || type.replace(",", "").isEmpty()) && (content == null || content.trim().isEmpty())) {
                throw new BackendServer.ApiError(1, "请选择举报原因");
            }
            g.reports.add(me.id + "|" + type + "|" + (content == null ? "" : content));
            return null;
        });
        server.route("platform-goods/goods/deleteGoods", call -> {
            Store.User me = call.me();
            Store.Goods g = live(store, call.str("goodsId"));
            if (!g.userId.equals(me.id)) {
                throw new BackendServer.ApiError(1, "只能删除自己的趣物");
            }
            g.deleted = true;
            return null;
        });
        server.route("platform-goods/goods/releaseGoods", call -> {
            Store.User me = call.me();
            Store.Goods g = new Store.Goods();
            g.id = store.newId("g");
            g.userId = me.id;
            fill(store, call, g, me);
            store.goods.put(g.id, g);
            return null;
        });
        server.route("platform-goods/goods/getUpdateGoods", call -> {
            Store.User me = call.me();
            Store.Goods g = own(store, call.str("goodsId"), me);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("title", g.title);
            r.put("contentM", g.contentM);
            r.put("catCode", g.catCode);
            r.put("catName", categoryName(store, g.catCode));
            r.put("teamId", g.teamId);
            r.put("teamName", TeamNames.of(store, g.teamId));
            r.put("isTeam", g.teamId == null || g.teamId.isEmpty() ? "0" : "1");
            r.put("isVideo", g.video.isEmpty() ? "0" : "1");
            r.put("pictures", g.pictures);
            r.put("video", g.video);
            r.put("videopic", g.videopic);
            r.put("isActivity", g.activeId == null || g.activeId.isEmpty() ? 0 : 1);
            return r;
        });
        server.route("platform-goods/goods/updateGoods", call -> {
            Store.User me = call.me();
            fill(store, call, own(store, call.str("goodsId"), me), me);
            return null;
        });
        server.route("operator/goods/review", call -> {
            Store.Goods g = live(store, call.need("goodsId", "请选择趣物"));
            g.goodsStatus = "1".equals(call.str("pass")) ? 3 : 2;
            g.reviewTime = System.currentTimeMillis();
            g.auditOpinion = g.goodsStatus == 2 ? call.need("opinion", "请填写审核意见") : "";
            for (JsonElement word : store.seedData.getAsJsonArray("bannedWords")) {
                if ((g.title + g.contentM).contains(word.getAsString())) {
                    g.goodsStatus = 2;
                    g.auditOpinion = "内容包含违规词：" + word.getAsString();
                }
            }
            return null;
        });
        server.route("platform-goods/goods/discussList", call -> {
            Store.Goods g = visible(store, call.str("goodsId"), call.user);
            List<Store.Post> list = posts(store, g.id);
            int pages = Math.max(1, (list.size() + call.pageSize() - 1) / call.pageSize());
            List<Object> data = new ArrayList<>();
            for (Store.Post p : Store.page(list, call.pageNo(), call.pageSize())) {
                Map<String, Object> post = post(store, p, call.user, 2);
                post.put("topPageNo", pages);
                data.add(post);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("data", data);
            if (call.user != null) {
                r.put("myUId", call.user.id);
                r.put("myUserName", call.user.name);
                r.put("myHeadPortrait", call.user.headPortrait);
            }
            return r;
        });
        server.route("platform-goods/goods/discussMore", call -> {
            Store.Post parent = store.posts.get(call.str("parentId"));
            if (parent == null) {
                throw new BackendServer.ApiError(POST_DELETED, "该帖子已被删除");
            }
            live(store, parent.goodsId);
            List<Store.Post> replies = replies(store, parent.id);
            int from = Math.min(replies.size(), Math.max(0, call.num("countNow", 0)));
            List<Object> data = new ArrayList<>();
            for (Store.Post reply : replies.subList(from, Math.min(replies.size(), from + call.pageSize()))) {
                data.add(reply(store, reply));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("data", data);
            return r;
        });
        server.route("platform-goods/goods/comment", call -> {
            Store.User me = call.me();
            Store.Goods g = live(store, call.str("goodsId"));
            String content = call.need("content", "请输入帖子内容");
            if (content.length() < 2) {
                throw new BackendServer.ApiError(1, "帖子内容至少2个字");
            }
            Store.Post p = new Store.Post();
            p.id = store.newId("p");
            p.goodsId = g.id;
            p.userId = me.id;
            p.content = content;
            p.pictures = call.str("pictures") == null ? "" : call.str("pictures");
            store.posts.put(p.id, p);
            return null;
        });
        server.route("platform-goods/goods/likeComment", call -> {
            Store.User me = call.me();
            live(store, call.str("goodsId"));
            Store.Post p = store.posts.get(call.str("discussionId"));
            if (p == null) {
                throw new BackendServer.ApiError(POST_DELETED, "该帖子已被删除");
            }
            if ("1".equals(call.str("isLike"))) {
                p.likes.add(me.id);
            } else {
                p.likes.remove(me.id);
            }
            return null;
        });
        server.route("platform-goods/goods/goodsReply", call -> {
            Store.User me = call.me();
            Store.Goods g = live(store, call.str("goodsId"));
            Store.Post parent = store.posts.get(call.str("parentId"));
            if (parent == null || !parent.goodsId.equals(g.id)) {
                throw new BackendServer.ApiError(POST_DELETED, "该帖子已被删除");
            }
            String content = call.need("content", "请输入回复内容");
            if (content.length() < 2) {
                throw new BackendServer.ApiError(1, "回复内容至少2个字");
            }
            Store.Post reply = new Store.Post();
            reply.id = store.newId("r");
            reply.goodsId = g.id;
            reply.userId = me.id;
            reply.parentId = parent.parentId == null ? parent.id : parent.parentId;
            reply.content = content;
            store.posts.put(reply.id, reply);
            return reply(store, reply);
        });
        server.route("platform-goods/goods/deleteReply", call -> {
            Store.User me = call.me();
            live(store, call.str("goodsId"));
            Store.Post p = store.posts.get(call.str("commentId"));
            if (p == null) {
                throw new BackendServer.ApiError(POST_DELETED, "该帖子已被删除");
            }
            if (!p.userId.equals(me.id)) {
                throw new BackendServer.ApiError(1, "只能删除自己的帖子");
            }
            store.posts.remove(p.id);
            store.posts.values().removeIf(r -> p.id.equals(r.parentId));
            return null;
        });
        server.route("platform-goods/attention/isAttention", call -> {
            Store.User me = call.me();
            String other = call.need("publishUserId", "请选择用户");
            if (other.equals(me.id) || !store.users.containsKey(other)) {
                throw new BackendServer.ApiError(1, "不能关注该用户");
            }
            boolean follow = "1".equals(call.str("isAttention"));
            if (follow) {
                me.follows.add(other);
                me.followedAt.put(other, System.currentTimeMillis());
            } else {
                me.follows.remove(other);
            }
            throw new Success(follow ? "关注成功" : "已取消关注");
        });
        server.route("platform-goods/attention/searchMyAttention", call -> {
            Store.User me = call.me();
            List<Object> list = new ArrayList<>();
            for (String id : me.follows) {
                list.add(fan(store, store.users.get(id), me));
            }
            return Store.page(list, call.pageNo(), call.pageSize());
        });
        server.route("platform-goods/attention/searchMyFans", call -> {
            Store.User me = call.me();
            List<Object> list = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (u.follows.contains(me.id)) {
                    list.add(fan(store, u, me));
                }
            }
            return Store.page(list, call.pageNo(), call.pageSize());
        });
    }

    /** A success whose desc the app shows. */
    static class Success extends BackendServer.ApiError {
        Success(String desc) {
            super(0, desc);
        }
    }

    private static void fill(Store store, BackendServer.Call call, Store.Goods g, Store.User me) throws BackendServer.ApiError {
        g.catCode = call.need("catCode", "请选择分类");
        g.title = call.need("title", "请输入标题");
        g.contentM = call.need("contentM", "请输入内容");
        String teamId = call.str("teamId");
        if (teamId != null && !teamId.isEmpty()) {
            TeamNames.checkMember(store, teamId, me.id);
            g.teamId = teamId;
            g.activeId = call.str("activeId");
        }
        String pictures = call.str("picDfs");
        g.pictures = pictures == null ? "" : pictures.replaceAll("^,+|,+$", "");
        g.video = call.str("video") == null ? "" : call.str("video");
        g.videopic = call.str("videopic") == null ? "" : call.str("videopic");
        if (g.pictures.isEmpty() && g.video.isEmpty()) {
            throw new BackendServer.ApiError(1, "请添加图片或视频");
        }
        g.goodsStatus = 1;
        g.auditOpinion = "";
    }

    private static Store.Goods live(Store store, String id) throws BackendServer.ApiError {
        Store.Goods g = id == null ? null : store.goods.get(id);
        if (g == null || g.deleted) {
            throw new BackendServer.ApiError(GOODS_DELETED, "该趣物已被删除");
        }
        return g;
    }

    private static Store.Goods visible(Store store, String id, Store.User viewer) throws BackendServer.ApiError {
        Store.Goods g = live(store, id);
        if (g.goodsStatus != 3 && (viewer == null || !viewer.id.equals(g.userId))) {
            throw new BackendServer.ApiError(GOODS_DELETED, "该趣物已被删除");
        }
        return g;
    }

    private static Store.Goods own(Store store, String id, Store.User me) throws BackendServer.ApiError {
        Store.Goods g = live(store, id);
        if (!g.userId.equals(me.id)) {
            throw new BackendServer.ApiError(1, "只能编辑自己的趣物");
        }
        return g;
    }

    private static void sortNewest(List<Store.Goods> list) {
        list.sort(Comparator.comparingLong((Store.Goods g) -> g.createTime).reversed());
    }

    static String categoryName(Store store, String catCode) {
        for (JsonElement c : store.seedData.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("catCode").getAsString().equals(catCode)) {
                return c.getAsJsonObject().get("catName").getAsString();
            }
        }
        return "";
    }

    private static String cover(Store.Goods g) {
        return g.pictures.isEmpty() ? g.videopic : g.pictures.split(",")[0];
    }

    static List<Object> items(Store store, List<Store.Goods> list, Store.User viewer) {
        List<Object> result = new ArrayList<>();
        for (Store.Goods g : list) {
            Store.User owner = store.users.get(g.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("userId", g.userId);
            m.put("userName", owner == null ? "" : owner.name);
            m.put("headPortraitDfs", owner == null ? "" : owner.headPortrait);
            m.put("title", g.title);
            m.put("pic", cover(g));
            m.put("videopic", g.videopic);
            m.put("isVideo", g.video.isEmpty() ? 0 : 1);
            m.put("likeNumber", g.likes.size());
            m.put("like_number", g.likes.size());
            m.put("isLike", viewer != null && g.likes.contains(viewer.id) ? "1" : "0");
            m.put("recDate", g.createTime);
            m.put("focusNumber", String.valueOf(g.collectors.size()));
            m.put("teamId", g.teamId);
            m.put("activeId", g.activeId);
            result.add(m);
        }
        return result;
    }

    static Map<String, Object> detail(Store store, Store.Goods g, Store.User viewer) {
        Store.User owner = store.users.get(g.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("userId", g.userId);
        m.put("userName", owner == null ? "" : owner.name);
        m.put("headPortraitDfs", owner == null ? "" : owner.headPortrait);
        m.put("title", g.title);
        m.put("contentM", g.contentM);
        m.put("pic", cover(g));
        m.put("pictures", g.pictures);
        m.put("originalImg", g.pictures);
        m.put("thumbnailImg", g.pictures);
        m.put("video", g.video);
        m.put("videopic", g.videopic);
        m.put("isLike", viewer != null && g.likes.contains(viewer.id) ? "1" : "0");
        m.put("likeNumber", g.likes.size());
        m.put("comments", posts(store, g.id).size());
        m.put("shareNumber", String.valueOf(g.shares));
        m.put("focusNumber", g.collectors.size());
        m.put("isFocus", viewer != null && g.collectors.contains(viewer.id) ? 1 : 0);
        m.put("isScoreAction", 1);
        m.put("goodsStatus", g.goodsStatus);
        m.put("auditStatus", g.goodsStatus == 2 ? 2 : g.goodsStatus == 3 ? 1 : 0);
        m.put("auditOpinion", g.auditOpinion);
        m.put("activeId", g.activeId);
        JsonObject activity = g.activeId == null ? null : ActivityRoutes.find(store, g.activeId);
        m.put("activeName", activity == null ? "" : activity.get("name").getAsString());
        m.put("teamId", g.teamId);
        m.put("teamName", TeamNames.of(store, g.teamId));
        m.put("recDate", g.createTime);
        m.put("isDel", 0);
        List<Object> latest = new ArrayList<>();
        for (Store.Post p : Store.page(posts(store, g.id), 1, 3)) {
            latest.add(post(store, p, viewer, 2));
        }
        m.put("discussionOnlyOne", latest);
        return m;
    }

    private static List<Store.Post> posts(Store store, String goodsId) {
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : store.posts.values()) {
            if (p.parentId == null && p.goodsId.equals(goodsId)) {
                list.add(0, p);
            }
        }
        return list;
    }

    private static List<Store.Post> replies(Store store, String postId) {
        List<Store.Post> list = new ArrayList<>();
        for (Store.Post p : store.posts.values()) {
            if (postId.equals(p.parentId)) {
                list.add(p);
            }
        }
        return list;
    }

    private static Map<String, Object> post(Store store, Store.Post p, Store.User viewer, int shownReplies) {
        Store.User author = store.users.get(p.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("userId", p.userId);
        m.put("userName", author == null ? "" : author.name);
        m.put("userPic", author == null ? "" : author.headPortrait);
        m.put("content", p.content);
        m.put("pictures", p.pictures);
        m.put("dateTime", p.createTime);
        m.put("likeNumber", p.likes.size());
        m.put("isLikeDiscussion", viewer != null && p.likes.contains(viewer.id) ? "1" : "0");
        List<Store.Post> replies = replies(store, p.id);
        List<Object> shown = new ArrayList<>();
        for (Store.Post r : replies.subList(0, Math.min(shownReplies, replies.size()))) {
            shown.add(reply(store, r));
        }
        m.put("replyList", shown);
        m.put("replyTotal", replies.size());
        return m;
    }

    private static Map<String, Object> reply(Store store, Store.Post r) {
        Store.User author = store.users.get(r.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("userId", r.userId);
        m.put("userName", author == null ? "" : author.name);
        m.put("content", r.content);
        return m;
    }

    private static Map<String, Object> fan(Store store, Store.User u, Store.User me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("userId", u.id);
        m.put("name", u.name);
        m.put("headPortrait", u.headPortrait);
        m.put("headPortraitDfs", u.headPortrait);
        m.put("goodsCount", AccountRoutes.GoodsCount.of(store, u.id));
        m.put("mutualStatus", (me.follows.contains(u.id) ? 1 : 0) + (u.follows.contains(me.id) ? 2 : 0));
        return m;
    }

    /** Team names, and whether a user may publish into a team. */
    static class TeamNames {
        static String of(Store store, String teamId) {
            Store.Team team = teamId == null ? null : store.teams.get(teamId);
            return team == null ? "" : team.name;
        }

        static void checkMember(Store store, String teamId, String userId) throws BackendServer.ApiError {
            Store.Team team = store.teams.get(teamId);
            if (team == null || team.disbanded) {
                throw new BackendServer.ApiError(TeamRoutes.DISBANDED, "小队已经解散");
            }
            if (!team.members.contains(userId)) {
                throw new BackendServer.ApiError(TeamRoutes.REMOVED, "你已被移出该小队");
            }
        }
    }
}
