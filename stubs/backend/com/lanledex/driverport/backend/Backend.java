/*
 * Stand-in for the transport company's server, which can't be had here. A small HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the app's paths under one base URL,
 * <base>/api/<path>. It checks the token that login issued, keeps what is posted in memory so a
 * later list shows it, pages lists by "p" and is seeded from stubs/seed.jsonl (one JSON row a
 * line, its "table" key naming the table). It keeps the bytes of every file it is sent and serves
 * them, and the seeded pictures under stubs/Upload/, at their /Upload/... paths (Conts.IMG_URL).
 * Every reply is computed from the request and the store.
 * Each area of the app registers its paths in its own *Routes class.
 */
package com.lanledex.driverport.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

public class Backend {

    /** One path's handler: returns the reply to send as JSON, or a byte[] to send as a file. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A file part of a multipart post. */
    public static class Upload {
        public final String filename;
        public final byte[] data;

        Upload(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    /** The request: query, form and multipart text fields in one map, file parts in another. */
    public class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Upload> files = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String param(String key) {
            return params.get(key);
        }

        public int intParam(String key, int defValue) {
            String value = params.get(key);
            try {
                return value == null || value.isEmpty() ? defValue : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        /** Keeps the file's bytes, so that a GET of this path answers with them; returns the path. */
        public String keep(String path, Upload upload) {
            served.put(path, upload.data);
            return path;
        }

        /** The member that the request's token belongs to, or null. */
        public JsonObject user() {
            String uid = tokens.get(params.get("token"));
            return uid == null ? null : find("member", "uid", uid);
        }
    }

    private static Backend sInstance;

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    /** The files the server holds, by the path it serves them under (/Upload/...). */
    private final Map<String, byte[]> served = new HashMap<>();
    public final Gson gson = new GsonBuilder().serializeNulls().create();

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        AccountRoutes.register(this);
        SosoRoutes.register(this);
        HelpRoutes.register(this);
        NoticeRoutes.register(this);
        StudyRoutes.register(this);
        RiskRoutes.register(this);
        DrivingRoutes.register(this);
        PeopleRoutes.register(this);
        WorkRoutes.register(this);
        MeRoutes.register(this);
        WaybillRoutes.register(this);
    }

    /** The running stand-in, started on first use; its store is reloaded from the seed. */
    public static synchronized Backend start() throws IOException {
        if (sInstance == null) {
            sInstance = new Backend();
        }
        sInstance.reset();
        return sInstance;
    }

    /** The base URL the app's setting (Conts.BASE_URL) is pointed at. */
    public String baseUrl() {
        return fileHost() + "/api/";
    }

    /** The host that serves the files, which the app's setting Conts.IMG_URL is pointed at. */
    public String fileHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void reset() throws IOException {
        tables.clear();
        tokens.clear();
        lastIds.clear();
        served.clear();
        Path seeded = Paths.get("stubs/Upload");
        try (Stream<Path> walk = Files.walk(seeded)) {
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                served.put("/Upload/" + seeded.relativize(file).toString().replace(File.separatorChar, '/'),
                        Files.readAllBytes(file));
            }
        }
        for (String line : Files.readAllLines(Paths.get("stubs/seed.jsonl"), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) {
                continue;
            }
            JsonObject row = new JsonParser().parse(line).getAsJsonObject();
            String table = row.remove("table").getAsString();
            table(table).add(row);
            if (row.has("id")) {
                lastIds.put(table, Math.max(lastIds.getOrDefault(table, 0), row.get("id").getAsInt()));
            }
        }
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    // ---- store ----

    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** Adds the row with the next id of its table and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int id = lastIds.getOrDefault(table, 0) + 1;
        lastIds.put(table, id);
        row.addProperty("id", id);
        table(table).add(row);
        return row;
    }

    /** The first row whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The rows whose field equals value (compared as text). */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                result.add(row);
            }
        }
        return result;
    }

    public String issueToken(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

    // ---- replies ----

    public static <T> List<T> page(List<T> all, int p, int size) {
        int from = Math.max(0, (p - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static JsonObject reply(int status, String info) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("info", info);
        return reply;
    }

    public static JsonObject ok() {
        return reply(1, "成功");
    }

    public static JsonObject fail(String info) {
        return reply(0, info);
    }

    public static JsonObject notLoggedIn() {
        return fail("请先登录");
    }

    public JsonElement toJson(Object value) {
        return gson.toJsonTree(value);
    }

    // ---- HTTP ----

    private synchronized void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        int code = 200;
        String type = "application/json; charset=utf-8";
        try {
            String uri = exchange.getRequestURI().getPath();
            Request request = new Request(uri.startsWith("/api/") ? uri.substring(5) : uri.substring(1));
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            parseBody(exchange, request);
            Route route = routes.get(request.path);
            if (served.containsKey(uri)) {
                out = served.get(uri);
                type = "application/octet-stream";
            } else if (route == null) {
                code = 404;
                out = gson.toJson(fail("no such path: " + request.path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object reply = route.handle(request);
                if (reply instanceof byte[]) {
                    out = (byte[]) reply;
                    type = "application/octet-stream";
                } else {
                    out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, boundary.getBytes(StandardCharsets.UTF_8), request);
        }
    }

    /** Splits a multipart body on its boundary; each part is headers, a blank line, then data. */
    private static void parseMultipart(byte[] body, byte[] boundary, Request request) {
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int partStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                request.files.put(name, new Upload(filename, data));
            } else if (name != null) {
                request.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }
}
