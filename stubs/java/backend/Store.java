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
    }

    static class Session {
        String userId;
        long expireDate;
    }

    static class Sms {
        String code;
        long sentAt;
    }

    long nextId = 1;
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
