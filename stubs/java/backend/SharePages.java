/*
 * Stand-in for the app's backend (see BackendServer): the web pages under share/ that the app
 * opens in its web views (help, the user agreement, activities and their winners, an item, the
 * points ranking), written from what the server holds; any other address is not found.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class SharePages {
    static String page(Store store, String path) {
        String[] parts = path.split("/");
        String arg = parts.length > 2 ? parts[2] : "";
        String title;
        StringBuilder body = new StringBuilder();
        switch (parts.length > 1 ? parts[1] : "") {
            case "help":
                title = "帮助中心";
                for (JsonElement e : store.seedData.getAsJsonArray("help")) {
                    body.append("<h3>").append(escape(e.getAsJsonObject().get("serName").getAsString())).append("</h3>")
                            .append(e.getAsJsonObject().get("serDec").getAsString());
                }
                break;
            case "agreement":
                title = "用户服务使用协议";
                body.append("<p>使用本应用即表示你同意：发布的内容须真实、合法，不得含有广告或违规信息；违规内容将被下架。</p>");
                break;
            case "activity-detail":
            case "activity": {
                JsonObject a = ActivityRoutes.find(store, arg);
                title = a == null ? "活动不存在" : a.get("name").getAsString();
                if (a != null) {
                    int status = ActivityRoutes.status(a);
                    body.append("<p>").append(status == 0 ? "活动未开始" : status == 2 ? "活动进行中" : "活动已结束").append("</p>");
                    List<Store.Team> teams = new ArrayList<>();
                    for (Store.Team t : store.teams.values()) {
                        if (!t.disbanded && arg.equals(t.activityId)) {
                            teams.add(t);
                        }
                    }
                    teams.sort(Comparator.comparingInt((Store.Team t) -> TeamRoutes.points(store, t)).reversed());
                    body.append("<ol>");
                    for (Store.Team t : teams) {
                        body.append("<li>").append(escape(t.name)).append("：").append(TeamRoutes.points(store, t)).append(" 分</li>");
                    }
                    body.append("</ol>");
                }
                break;
            }
            case "goods": {
                Store.Goods g = store.goods.get(arg);
                title = g == null || g.deleted ? "趣物不存在" : g.title;
                if (g != null && !g.deleted) {
                    body.append("<p>").append(escape(g.contentM)).append("</p>");
                }
                break;
            }
            case "ranking": {
                title = "积分排行榜";
                List<Store.User> users = new ArrayList<>(store.users.values());
                users.sort(Comparator.comparingLong((Store.User u) -> store.totalScore(u.id)).reversed());
                body.append("<ol>");
                for (Store.User u : users) {
                    body.append(u.id.equals(arg) ? "<li><b>" : "<li>").append(escape(u.name)).append("：")
                            .append(store.totalScore(u.id)).append(" 分").append(u.id.equals(arg) ? "</b></li>" : "</li>");
                }
                body.append("</ol>");
                break;
            }
            default:
                return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
