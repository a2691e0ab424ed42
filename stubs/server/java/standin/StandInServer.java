/*
 * Stand-in for the app's outside servers, run on 127.0.0.1 by the tests and the start command:
 * the app's video API (RetrofitService: categories, videos by page, category and type, the
 * Dailymotion and Vimeo link resolvers), the tikwm API (RetrofitTiktokService) and the media files
 * their answers point at. It answers from the files under stubs/server/data only; "{host}" in them
 * stands for this server's own address. The app reaches it through the system properties that
 * RetrofitClient reads (see README).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {
    /** Results per page of the video API. */
    public static final int PAGE_SIZE = 10;
    private static StandInServer shared;

    private final Path data;
    private final HttpServer server;
    public final String host;

    public StandInServer(Path data) throws IOException {
        this(data, 0);
    }

    private StandInServer(Path data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /** One server for the whole JVM; points the app's base URLs at it. */
    public static synchronized StandInServer startShared() throws IOException {
        if (shared == null) {
            shared = new StandInServer(Path.of(System.getProperty("standin.data", "stubs/server/data")));
            System.setProperty("videodownloader.api.url", shared.host + "/api/");
            System.setProperty("videodownloader.tikwm.url", shared.host + "/tikwm/");
        }
        return shared;
    }

    public void stop() {
        server.stop(0);
    }

    /** Brings the shared server back on its address after stop() (a test's outage is over). */
    public static synchronized StandInServer restartShared() throws IOException {
        shared = new StandInServer(shared.data, java.net.URI.create(shared.host).getPort());
        return shared;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/media/")) {
                Path file = data.resolve("media").resolve(path.substring(7)).normalize();
                if (!file.startsWith(data.resolve("media")) || !Files.isRegularFile(file)) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else if (path.endsWith(".json")) {
                    json(ex, 200, read("media/" + path.substring(7)).toString());
                } else {
                    send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", Files.readAllBytes(file));
                }
            } else if (path.equals("/api/categories")) {
                page(ex, read("api/categories.json").getAsJsonArray(), query);
            } else if (path.equals("/api/videos") || path.equals("/api/videos/latest")) {
                JsonArray all = read("api/videos.json").getAsJsonArray(), picked = new JsonArray();
                for (JsonElement e : all) {
                    JsonObject v = e.getAsJsonObject();
                    if (query.containsKey("v_type") && !query.get("v_type").equals(v.get("video_type").getAsString())) continue;
                    if (query.containsKey("category_id") && !inCategory(v, Integer.parseInt(query.get("category_id")))) continue;
                    picked.add(v);
                }
                if (path.endsWith("/latest")) {
                    List<JsonElement> list = new ArrayList<>(picked.asList());
                    list.sort((a, b) -> b.getAsJsonObject().get("id").getAsInt() - a.getAsJsonObject().get("id").getAsInt());
                    picked = new JsonArray();
                    list.forEach(picked::add);
                }
                page(ex, picked, query);
            } else if (path.equals("/api/videos/status")) {
                json(ex, 200, "{\"status\":\"success\"}");
            } else if (path.startsWith("/api/download/")) {
                String url = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                        .getAsJsonObject().get("url").getAsString();
                JsonObject known = read("api/download/" + path.substring(14) + ".json").getAsJsonObject();
                if (known.has(url)) {
                    JsonObject answer = new JsonObject();
                    answer.add("data", known.get(url));
                    answer.addProperty("message", "success");
                    answer.addProperty("status", "success");
                    json(ex, 200, answer.toString());
                } else {
                    json(ex, 404, "{\"message\":\"unknown video\",\"status\":\"error\"}");
                }
            } else if (path.equals("/tikwm/api/")) {
                JsonObject known = read("tikwm.json").getAsJsonObject();
                String url = query.getOrDefault("url", "");
                JsonObject answer = new JsonObject();
                if (known.has(url)) {
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "success");
                    answer.add("data", known.get(url));
                } else {
                    answer.addProperty("code", -1);
                    answer.addProperty("msg", "Url parsing is failed! Please check url.");
                }
                answer.addProperty("processed_time", 0.1);
                json(ex, 200, answer.toString());
            } else {
                json(ex, 404, "{\"message\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            json(ex, 500, "{\"message\":" + new Gson().toJson(String.valueOf(e)) + "}");
        }
    }

    private static boolean inCategory(JsonObject video, int id) {
        for (JsonElement c : video.getAsJsonArray("category")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    /** The paging envelope of GetVideosModel / GetVideosCategoryModel; pages count from 1. */
    private void page(HttpExchange ex, JsonArray all, Map<String, String> query) throws IOException {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("pagination", "1")));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) results.add(all.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "success");
        answer.addProperty("next", page * PAGE_SIZE < all.size() ? String.valueOf(page + 1) : "");
        answer.addProperty("pagination", String.valueOf(page));
        if (page > 1) answer.addProperty("previous", String.valueOf(page - 1)); else answer.add("previous", null);
        answer.add("results", results);
        answer.addProperty("total_data", all.size());
        json(ex, 200, answer.toString());
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(name)).replace("{host}", host));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void json(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
