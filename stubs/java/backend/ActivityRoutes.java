/*
 * Stand-in for the app's backend (see BackendServer): activities (events) from the seed data.
 * An activity's state follows the clock: 0 before it begins, 2 while it runs, 1 once it ended;
 * a user takes part in an activity through a team in it.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ActivityRoutes {
    private static final long DAY = 24L * 3600 * 1000;

    static void register(BackendServer server) {
        final Store store = server.store;
        server.route("platform-activity/activity/activityList", call -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement a : store.seedData.getAsJsonArray("activities")) {
                list.add(entity(store, a.getAsJsonObject()));
            }
            return Store.page(list, call.pageNo(), call.pageSize());
        });
        server.route("platform-activity/activity/loadActivityById", call -> detail(store, activity(store, call.str("activityId"))));
        server.route("platform-activity/activity/loadMyActivityList", call -> {
            Store.User me = call.me();
            List<Object> list = new ArrayList<>();
            for (JsonElement a : store.seedData.getAsJsonArray("activities")) {
                String id = a.getAsJsonObject().get("id").getAsString();
                for (Store.Team t : store.teams.values()) {
                    if (!t.disbanded && id.equals(t.activityId) && t.members.contains(me.id)) {
                        list.add(entity(store, a.getAsJsonObject()));
                        break;
                    }
                }
            }
            return Store.page(list, call.pageNo(), call.pageSize());
        });
    }

    static JsonObject find(Store store, String id) {
        for (JsonElement a : store.seedData.getAsJsonArray("activities")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject activity(Store store, String id) throws BackendServer.ApiError {
        JsonObject a = id == null ? null : find(store, id);
        if (a == null) {
            throw new BackendServer.ApiError(1, "活动不存在");
        }
        return a;
    }

    /** Times are kept as days from the day the server's data was made. */
    static long begin(JsonObject a) {
        return SEED_DAY + a.get("beginDays").getAsLong() * DAY;
    }

    static long end(JsonObject a) {
        return SEED_DAY + a.get("endDays").getAsLong() * DAY;
    }

    private static final long SEED_DAY = System.currentTimeMillis() / DAY * DAY;

    static int status(JsonObject a) {
        if (a == null) {
            return 1;
        }
        long now = System.currentTimeMillis();
        return now < begin(a) ? 0 : now > end(a) ? 1 : 2;
    }

    /** The activity's picture, a seed picture that the server serves beneath its address. */
    static String picture(Store store, JsonObject a) {
        String picture = a.get("picture").getAsString();
        return picture.isEmpty() || picture.startsWith("http") ? picture : store.baseUrl + picture;
    }

    static Map<String, Object> detail(Store store, JsonObject a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.get("id").getAsString());
        m.put("name", a.get("name").getAsString());
        m.put("picture", picture(store, a));
        m.put("status", status(a));
        return m;
    }

    static Map<String, Object> entity(Store store, JsonObject a) {
        Map<String, Object> m = detail(store, a);
        m.put("ID", a.get("id").getAsString());
        m.put("beginTime", begin(a));
        m.put("endTime", end(a));
        int users = 0;
        for (Store.Team t : store.teams.values()) {
            if (!t.disbanded && a.get("id").getAsString().equals(t.activityId)) {
                users += t.members.size();
            }
        }
        m.put("userCount", users);
        return m;
    }
}
