/*
 * Stand-in for the app's backend (see BackendServer): teams, inside an activity or on their own.
 * A captain creates a team; users ask to join it (over IM) and the captain adds them; members
 * leave, the captain removes members or disbands the team. A team's points are what its items
 * earn: one for each like, collection and share. The IM service learns of each team's group and
 * members from here.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCloud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class TeamRoutes {
    static final int DISBANDED = 1001;
    static final int FULL = 1002;
    static final int REMOVED = 1003;

    static void register(BackendServer server) {
        final Store store = server.store;
        server.route("platform-user/team/createTeamVo", call -> create(store, call, true));
        server.route("platform-user/team/createGoodsTeamVo", call -> create(store, call, false));
        server.route("platform-user/team/insertTeam", call -> checkJoin(store, call.str("groupId"), call.me()));
        server.route("platform-user/team/insertGoodsTeam", call -> checkJoin(store, call.str("teamId"), call.me()));
        server.route("platform-im/tencent/addGroupMember", call -> {
            Store.User me = call.me();
            Store.Team team = live(store, call.str("groupId"));
            if (!team.captainId.equals(me.id)) {
                throw new BackendServer.ApiError(1, "只有队长可以同意入队");
            }
            String member = call.need("memberAccount", "请选择用户");
            if (team.members.contains(member)) {
                throw new BackendServer.ApiError(1, "该用户已经在小队中");
            }
            if (team.members.size() >= team.maxMembers) {
                throw new BackendServer.ApiError(FULL, "小队人数已满");
            }
            team.members.add(member);
            TIMCloud.get().addGroupMember(team.id, member);
            return null;
        });
        server.route("platform-user/team/exitTeamByid", call -> {
            Store.User me = call.me();
            Store.Team team = live(store, call.str("teamId"));
            String userId = call.str("userId");
            if (userId == null || userId.equals(me.id)) {
                if (!team.members.contains(me.id)) {
                    throw new BackendServer.ApiError(REMOVED, "你已被移出该小队");
                }
                if (team.captainId.equals(me.id)) {
                    throw new BackendServer.ApiError(1, "队长不能退出小队，可以解散小队");
                }
                team.members.remove(me.id);
                TIMCloud.get().removeGroupMember(team.id, me.id);
                throw new GoodsRoutes.Success("已退出小队");
            }
            if (!team.captainId.equals(me.id)) {
                throw new BackendServer.ApiError(1, "只有队长可以移除成员");
            }
            team.members.remove(userId);
            TIMCloud.get().removeGroupMember(team.id, userId);
            throw new GoodsRoutes.Success("移除成功");
        });
        server.route("platform-user/team/disBandedTeamByid", call -> {
            Store.User me = call.me();
            Store.Team team = live(store, call.str("teamId"));
            if (!team.captainId.equals(me.id)) {
                throw new BackendServer.ApiError(1, "只有队长可以解散小队");
            }
            team.disbanded = true;
            TIMCloud.get().destroyGroup(team.id);
            throw new GoodsRoutes.Success("小队已解散");
        });
        server.route("platform-user/team/teamDetail", call -> {
            Store.Team team = live(store, call.str("teamId"));
            Map<String, Object> r = new LinkedHashMap<>();
            Map<String, Object> dto = team(store, team, call.user);
            dto.put("teamMembers", String.valueOf(team.members.size()));
            r.put("team", dto);
            r.put("teamMember", members(store, team));
            return r;
        });
        server.route("platform-user/team/teamDescribe", call -> {
            Store.Team team = live(store, call.str("teamId"));
            Map<String, Object> r = new LinkedHashMap<>();
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("id", team.id);
            dto.put("teamName", team.name);
            dto.put("teamBrief", team.brief);
            dto.put("teamMembers", String.valueOf(team.members.size()));
            r.put("team", dto);
            r.put("teamMember", members(store, team));
            return r;
        });
        server.route("platform-user/team/searchTeamMemberById", call -> {
            Store.Team team = live(store, call.str("teamId"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : members(store, team)) {
                if (!team.captainId.equals(m.get("memberId"))) {
                    list.add(m);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("teamMemberVOList", Store.page(list, call.pageNo(), call.pageSize()));
            return r;
        });
        server.route("platform-user/team/teamDetailGoodsList", call -> {
            Store.Team team = live(store, call.str("teamId"));
            boolean mine = "1".equals(call.str("type"));
            List<Store.Goods> list = new ArrayList<>();
            for (Store.Goods g : store.goods.values()) {
                if (!g.deleted && g.goodsStatus == 3 && team.id.equals(g.teamId)
                        && (!mine || (call.user != null && g.userId.equals(call.user.id)))) {
                    list.add(0, g);
                }
            }
            return GoodsRoutes.items(store, Store.page(list, call.pageNo(), call.pageSize()), call.user);
        });
        server.route("platform-user/team/searchMyTeamByUserId", call -> {
            Store.User me = call.me();
            boolean activityTeams = "1".equals(call.str("teamType"));
            List<Object> list = new ArrayList<>();
            for (Store.Team t : myTeams(store, me)) {
                if ((t.activityId != null) == activityTeams) {
                    list.add(team(store, t, me));
                }
            }
            return Store.page(list, call.pageNo(), call.pageSize());
        });
        server.route("platform-user/team/searchMyTeams", call -> {
            Store.User me = call.me();
            List<Object> activityTeams = new ArrayList<>();
            List<Object> goodsTeams = new ArrayList<>();
            for (Store.Team t : myTeams(store, me)) {
                (t.activityId != null ? activityTeams : goodsTeams).add(team(store, t, me));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("myActivityTeamList", activityTeams);
            r.put("myGoodsTeamList", Store.page(goodsTeams, call.pageNo(), call.pageSize()));
            r.put("goodsTeamTotalNum", goodsTeams.size());
            return r;
        });
        server.route("platform-user/team/searchHotTeams", call -> {
            List<Store.Team> list = new ArrayList<>();
            for (Store.Team t : store.teams.values()) {
                if (!t.disbanded && t.activityId == null) {
                    list.add(t);
                }
            }
            list.sort(Comparator.comparingInt((Store.Team t) -> points(store, t) + t.members.size()).reversed());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("teamVOList", teams(store, Store.page(list, call.pageNo(), call.pageSize()), call.user));
            return r;
        });
        server.route("platform-user/team/searchTeamByKeyword", call -> {
            String keyword = call.need("teamKeyword", "请输入关键字");
            List<Store.Team> list = new ArrayList<>();
            for (Store.Team t : store.teams.values()) {
                if (!t.disbanded && t.activityId == null && (t.name + t.brief).contains(keyword)) {
                    list.add(t);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("teamVOList", teams(store, Store.page(list, call.pageNo(), call.pageSize()), call.user));
            return r;
        });
        server.route("platform-user/team/searchMyTeamByKeyword", call -> {
            Store.User me = call.me();
            String keyword = call.need("teamKeyword", "请输入关键字");
            List<Store.Team> list = new ArrayList<>();
            for (Store.Team t : myTeams(store, me)) {
                if ((t.name + t.brief).contains(keyword)) {
                    list.add(t);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("myTeamVOList", teams(store, Store.page(list, call.pageNo(), call.pageSize()), me));
            return r;
        });
        server.route("platform-user/team/findTeamList", call -> {
            JsonObject activity = ActivityRoutes.activity(store, call.str("activityId"));
            String keyword = call.str("teamName");
            List<Store.Team> list = new ArrayList<>();
            for (Store.Team t : store.teams.values()) {
                if (!t.disbanded && activity.get("id").getAsString().equals(t.activityId)
                        && (keyword == null || t.name.contains(keyword))) {
                    list.add(t);
                }
            }
            list.sort(Comparator.comparingInt((Store.Team t) -> points(store, t)).reversed());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("activity", ActivityRoutes.detail(store, activity));
            List<Object> ranked = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> dto = team(store, list.get(i), call.user);
                dto.put("rowNo", i + 1);
                ranked.add(dto);
                if (call.user != null && list.get(i).members.contains(call.user.id)) {
                    dto.put("isCanJoinTeam", 0);
                    r.put("myTeam", dto);
                    r.put("myTeamMember", mine(store, list.get(i), call.user));
                }
            }
            r.put("teamList", Store.page(ranked, call.pageNo(), call.pageSize()));
            return r;
        });
        server.route("platform-user/team/invitedMember", call -> {
            Store.User me = call.me();
            Store.Team team = live(store, call.str("teamId"));
            if (!team.members.contains(me.id)) {
                throw new BackendServer.ApiError(REMOVED, "你已被移出该小队");
            }
            List<Object> follows = new ArrayList<>();
            for (String id : me.follows) {
                if (!team.members.contains(id)) {
                    follows.add(friend(store, store.users.get(id)));
                }
            }
            List<Object> invited = new ArrayList<>();
            for (String id : team.invited) {
                invited.add(friend(store, store.users.get(id)));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("myAttention", Store.page(follows, call.pageNo(), call.pageSize()));
            r.put("invitedUserList", invited);
            return r;
        });
        server.route("platform-user/team/invitedTeamMember", call -> {
            Store.User me = call.me();
            Store.Team team = live(store, call.str("group_id"));
            if (!team.members.contains(me.id)) {
                throw new BackendServer.ApiError(REMOVED, "你已被移出该小队");
            }
            if (team.members.size() >= team.maxMembers) {
                throw new BackendServer.ApiError(FULL, "小队人数已满");
            }
            String invitee = call.need("be_invite_id", "请选择好友");
            if (!store.users.containsKey(invitee) || team.members.contains(invitee)) {
                throw new BackendServer.ApiError(1, "该用户已经在小队中");
            }
            team.invited.add(invitee);
            return "";
        });
    }

    private static Object create(Store store, BackendServer.Call call, boolean inActivity) throws BackendServer.ApiError {
        Store.User me = call.me();
        String name = call.need("teamName", "请输入小队名称");
        String brief = call.need("teamBrief", "请输入小队简介");
        String image = call.need("teamImage", "请上传小队头像");
        if (name.length() < 3 || name.length() > 10) {
            throw new BackendServer.ApiError(1, "小队名称为3-10个字");
        }
        if (brief.length() < 3 || brief.length() > 20) {
            throw new BackendServer.ApiError(1, "小队简介为3-20个字");
        }
        for (Store.Team t : store.teams.values()) {
            if (!t.disbanded && t.name.equals(name)) {
                throw new BackendServer.ApiError(1, "小队名称已存在");
            }
        }
        Store.Team team = new Store.Team();
        if (inActivity) {
            JsonObject activity = ActivityRoutes.activity(store, call.str("activityId"));
            if (ActivityRoutes.status(activity) != 2) {
                throw new BackendServer.ApiError(1, "活动不在进行中");
            }
            for (Store.Team t : myTeams(store, me)) {
                if (activity.get("id").getAsString().equals(t.activityId)) {
                    throw new BackendServer.ApiError(1, "你已在该活动的小队中");
                }
            }
            team.activityId = activity.get("id").getAsString();
        }
        team.id = store.newId("t");
        team.name = name;
        team.brief = brief;
        team.image = image;
        team.captainId = me.id;
        team.members.add(me.id);
        store.teams.put(team.id, team);
        TIMCloud.get().createGroup(team.id, team.name, me.id);
        return null;
    }

    private static Object checkJoin(Store store, String teamId, Store.User me) throws BackendServer.ApiError {
        Store.Team team = live(store, teamId);
        if (team.members.contains(me.id)) {
            throw new BackendServer.ApiError(1, "你已在该小队中");
        }
        if (team.members.size() >= team.maxMembers) {
            throw new BackendServer.ApiError(FULL, "小队人数已满");
        }
        return null;
    }

    static Store.Team live(Store store, String id) throws BackendServer.ApiError {
        Store.Team team = id == null ? null : store.teams.get(id);
        if (team == null || team.disbanded) {
            throw new BackendServer.ApiError(DISBANDED, "小队已经解散");
        }
        return team;
    }

    private static List<Store.Team> myTeams(Store store, Store.User me) {
        List<Store.Team> list = new ArrayList<>();
        for (Store.Team t : store.teams.values()) {
            if (!t.disbanded && t.members.contains(me.id)) {
                list.add(t);
            }
        }
        return list;
    }

    static int points(Store store, Store.Team team) {
        int points = 0;
        for (Store.Goods g : store.goods.values()) {
            if (!g.deleted && g.goodsStatus == 3 && team.id.equals(g.teamId)) {
                points += g.likes.size() + g.collectors.size() + g.shares;
            }
        }
        return points;
    }

    private static List<Object> teams(Store store, List<Store.Team> list, Store.User viewer) {
        List<Object> result = new ArrayList<>();
        for (Store.Team t : list) {
            result.add(team(store, t, viewer));
        }
        return result;
    }

    static Map<String, Object> team(Store store, Store.Team t, Store.User viewer) {
        Store.User captain = store.users.get(t.captainId);
        int likes = 0;
        int shares = 0;
        int collects = 0;
        int goods = 0;
        int mine = 0;
        for (Store.Goods g : store.goods.values()) {
            if (!g.deleted && g.goodsStatus == 3 && t.id.equals(g.teamId)) {
                goods++;
                likes += g.likes.size();
                shares += g.shares;
                collects += g.collectors.size();
                if (viewer != null && g.userId.equals(viewer.id)) {
                    mine++;
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("teamName", t.name);
        m.put("teamBrief", t.brief);
        m.put("teamImage", t.image);
        m.put("captainId", t.captainId);
        m.put("captainName", captain == null ? "" : captain.name);
        m.put("captainHeadPortrait", captain == null ? "" : captain.headPortrait);
        m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(t.createTime)));
        m.put("activityId", t.activityId);
        m.put("activityStatus", t.activityId == null ? 2 : ActivityRoutes.status(ActivityRoutes.find(store, t.activityId)));
        boolean joined = viewer != null && t.members.contains(viewer.id);
        m.put("isJoinedTeam", joined ? 1 : 0);
        m.put("isCanJoinTeam", t.members.size() < t.maxMembers ? 1 : 0);
        m.put("teamMembers", t.members.size());
        m.put("maxTeamBrief", t.maxMembers);
        m.put("totalPoints", likes + collects + shares);
        m.put("likeCount", likes);
        m.put("shareCount", shares);
        m.put("attentionCount", collects);
        m.put("goodsCount", goods);
        m.put("teamMyGoodsCount", mine);
        return m;
    }

    private static List<Map<String, Object>> members(Store store, Store.Team team) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : team.members) {
            Store.User u = store.users.get(id);
            int shares = 0;
            for (Store.Goods g : store.goods.values()) {
                if (!g.deleted && team.id.equals(g.teamId) && g.userId.equals(id)) {
                    shares += g.shares;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("memberId", id);
            m.put("memberName", u == null ? "" : u.name);
            m.put("memberHeadPortrait", u == null ? "" : u.headPortrait);
            m.put("userGoodsShareNumber", String.valueOf(shares));
            list.add(m);
        }
        return list;
    }

    private static Map<String, Object> mine(Store store, Store.Team team, Store.User me) {
        int likes = 0;
        int shares = 0;
        int collects = 0;
        int goods = 0;
        for (Store.Goods g : store.goods.values()) {
            if (!g.deleted && g.goodsStatus == 3 && team.id.equals(g.teamId) && g.userId.equals(me.id)) {
                goods++;
                likes += g.likes.size();
                shares += g.shares;
                collects += g.collectors.size();
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("likeNumber", likes);
        m.put("focusNumber", collects);
        m.put("shareNumber", shares);
        m.put("goodsCount", goods);
        m.put("teamMembers", team.members.size());
        m.put("totalScore", likes + collects + shares);
        return m;
    }

    private static Map<String, Object> friend(Store store, Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("userId", u.id);
        m.put("name", u.name);
        m.put("headPortrait", u.headPortrait);
        m.put("headPortraitDfs", u.headPortrait);
        m.put("goodsCount", AccountRoutes.GoodsCount.of(store, u.id));
        return m;
    }
}
