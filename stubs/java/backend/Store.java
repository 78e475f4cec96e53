/*
 * Stand-in for the app's backend (see BackendServer): what the server holds. It starts from the
 * seed data the server ships (categories, activities, help entries, report reasons) and keeps
 * everything the app sends; with a data file it is kept between runs.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {
    static class User {
        String id;
        String account;
        String password;
        String name;
        String headPortrait = "";
        long totalScore;
        long faceScore;
        String isFinder = "1";
        long createTime = System.currentTimeMillis();
        Set<String> follows = new LinkedHashSet<>();
        /** When this user followed each of those. */
        Map<String, Long> followedAt = new LinkedHashMap<>();
        /** When each kind of message was last read. */
        Map<String, Long> readAt = new LinkedHashMap<>();
    }

    /** One entry of a user's points: what earned or spent them, and when. */
    static class Score {
        String userId;
        int actionType;
        int scoreNumber;
        long dateTime = System.currentTimeMillis();
        String goodId;
        String goodName;
        String actionUserName;
    }

    static class Session {
        String userId;
        long expireDate;
    }

    static class Sms {
        String code;
        long sentAt;
    }

    static class Goods {
        String id;
        String userId;
        String catCode;
        String teamId;
        String activeId;
        String title;
        String contentM;
        String pictures = "";
        String video = "";
        String videopic = "";
        long createTime = System.currentTimeMillis();
        /** 0 draft, 1 waiting for review, 2 rejected, 3 approved. */
        int goodsStatus = 1;
        String auditOpinion = "";
        long reviewTime = createTime;
        boolean deleted;
        Set<String> likes = new LinkedHashSet<>();
        Set<String> collectors = new LinkedHashSet<>();
        int shares;
        List<String> reports = new ArrayList<>();
    }

    static class Post {
        String id;
        String goodsId;
        String userId;
        String parentId;
        String content;
        String pictures = "";
        long createTime = System.currentTimeMillis();
        Set<String> likes = new LinkedHashSet<>();
    }

    static class Team {
        String id;
        String name;
        String brief;
        String image;
        String captainId;
        String activityId;
        int maxMembers = 10;
        long createTime = System.currentTimeMillis();
        boolean disbanded;
        Set<String> members = new LinkedHashSet<>();
        Set<String> invited = new LinkedHashSet<>();
    }

    long nextId = 1;
    List<Score> scores = new ArrayList<>();
    Map<String, Team> teams = new LinkedHashMap<>();
    Map<String, Goods> goods = new LinkedHashMap<>();
    Map<String, Post> posts = new LinkedHashMap<>();
    Map<String, User> users = new LinkedHashMap<>();
    Map<String, Session> sessions = new LinkedHashMap<>();
    Map<String, Sms> smsCodes = new LinkedHashMap<>();

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    static Store load(File file) {
        try {
            if (file != null && file.isFile()) {
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    return BackendServer.GSON.fromJson(reader, Store.class);
                }
            }
        } catch (IOException e) {
            System.out.println("[backend] cannot read " + file + ": " + e.getMessage());
        }
        Store store = new Store();
        store.seed();
        return store;
    }

    void save(File file) {
        try {
            Files.createDirectories(file.toPath().toAbsolutePath().getParent());
            Files.write(file.toPath(), BackendServer.GSON.toJson(this).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.out.println("[backend] cannot write " + file + ": " + e.getMessage());
        }
    }

    void clear() {
        Store fresh = new Store();
        fresh.seed();
        nextId = fresh.nextId;
        users = fresh.users;
        sessions = fresh.sessions;
        smsCodes = fresh.smsCodes;
        goods = fresh.goods;
        posts = fresh.posts;
        teams = fresh.teams;
        scores = fresh.scores;
    }

    /** The server's own data, shipped beside it. */
    void seed() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = BackendServer.GSON.fromJson(reader, JsonObject.class);
            // filled in by the routes that serve it
            this.seedData = seed;
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed.json is missing beside the backend", e);
        }
    }

    JsonObject seedData;
    /** The address the server answers at, which the seed's pictures are served beneath. */
    transient String baseUrl = "";

    private static String tokenOf(JsonObject header) {
        JsonElement token = header.get("token");
        if (token == null || !token.isJsonObject()) {
            return null;
        }
        JsonElement access = token.getAsJsonObject().get("accessToken");
        return access == null || access.isJsonNull() || access.getAsString().isEmpty() ? null : access.getAsString();
    }

    User userByToken(JsonObject header) {
        String token = tokenOf(header);
        Session session = token == null ? null : sessions.get(token);
        if (session == null || session.expireDate < System.currentTimeMillis()) {
            return null;
        }
        return users.get(session.userId);
    }

    /** A header that carries a token the server did not issue, or one that has expired. */
    boolean hasTokenButUnknown(JsonObject header) {
        return tokenOf(header) != null && userByToken(header) == null;
    }

    long totalScore(String userId) {
        long total = 0;
        for (Score score : scores) {
            if (score.userId.equals(userId)) {
                total += score.scoreNumber;
            }
        }
        return total;
    }

    /** Adds points to the owner of an item for what another user did with it. */
    void score(Goods goods, User actor, int actionType, int points) {
        Score score = new Score();
        score.userId = goods.userId;
        score.actionType = actionType;
        score.scoreNumber = points;
        score.goodId = goods.id;
        score.goodName = goods.title;
        score.actionUserName = actor == null ? "" : actor.name;
        scores.add(score);
    }

    User userByAccount(String account) {
        for (User user : users.values()) {
            if (user.account.equals(account)) {
                return user;
            }
        }
        return null;
    }

    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
