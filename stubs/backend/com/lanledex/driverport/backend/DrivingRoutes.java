/*
 * Backend stand-in (see Backend): the Driving tab. Today's orders, reminders, accidents, tolls,
 * fuel, maintenance, violations and safety cards. Company records (accidents, maintenance,
 * violations, safety cards) are the member's company's (cid); tolls and fuel are the driver's own
 * (uid). Lists are newest first and paged by "p".
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class DrivingRoutes {

    static final int PAGE_SIZE = 10;

    static void register(final Backend backend) {
        // today's orders: rows of the waybill table where the member is one of its people and
        // the start time falls on today
        backend.route("company/order_list", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            String uid = user.get("uid").getAsString();
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            JsonArray data = new JsonArray();
            for (JsonObject row : backend.table("waybill")) {
                boolean mine = false;
                for (String field : new String[]{"uid", "name_id", "name2_id", "name3_id"}) {
                    mine |= row.has(field) && uid.equals(row.get(field).getAsString());
                }
                if (mine && row.has("start_time") && row.get("start_time").getAsString().startsWith(today)) {
                    data.add(row);
                }
            }
            if (data.size() == 0) {
                return Backend.fail("没有任务");
            }
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });
        backend.route("work/get_my_tixing", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject reply = Backend.ok();
            reply.add("list", backend.toJson(backend.where("tixing", "uid", user.get("uid").getAsString())));
            return reply;
        });

        backend.route("company/get_company_car_shigu", request -> list(backend, request, "accident", "cid"));
        backend.route("company/post_company_car_shigu", request ->
                post(backend, request, "accident", "img", "chepai", "time", "adress", "msg"));
        backend.route("company/get_siji_guolufei", request -> list(backend, request, "through", "uid"));
        backend.route("company/post_siji_guolufei", request ->
                post(backend, request, "through", null, "start", "end", "num", "price", "chepai"));
        backend.route("company/get_siji_jiayou", request -> list(backend, request, "fuel", "uid"));
        backend.route("company/post_siji_jiayou", request ->
                post(backend, request, "fuel", null, "chepai", "licheng", "time", "num", "price", "adress"));
        backend.route("company/get_weixiu_list", request -> list(backend, request, "maintain", "cid"));
        backend.route("company/post_weixiu", request ->
                post(backend, request, "maintain", "bg_img", "chepai", "lishu", "time", "type", "money"));

        backend.route("work/get_tixing_weizhang", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            List<JsonObject> rows = newestFirst(backend.where("violation", "cid", user.get("cid").getAsString()));
            JsonObject reply = Backend.ok();
            reply.addProperty("count", rows.size());
            reply.add("data", backend.toJson(rows));
            return reply;
        });

        // safety cards: querySafe and searchSafe (keystr) share the path; favourites come first
        backend.route("company/get_safe_code", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            String key = request.param("keystr");
            List<JsonObject> favourites = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject card : backend.where("safe_card", "cid", user.get("cid").getAsString())) {
                if (key != null && !matches(card, key)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "code_id", "code", "cn_name", "uid", "cid", "type", "en_name", "un_code"}) {
                    row.add(field, card.get(field));
                }
                int sc = isCollected(backend, user, card) ? 1 : 0;
                row.addProperty("is_sc", sc);
                (sc == 1 ? favourites : others).add(row);
            }
            favourites.addAll(others);
            JsonObject reply = Backend.ok();
            reply.addProperty("count_page", (favourites.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            reply.add("data", backend.toJson(Backend.page(favourites, request.intParam("p", 1), PAGE_SIZE)));
            return reply;
        });
        backend.route("company/get_safe_info", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject card = companyCard(backend, user, request.param("id"));
            if (card == null) {
                return Backend.fail("没有这张安全卡");
            }
            JsonObject data = card.deepCopy();
            data.addProperty("is_sc", isCollected(backend, user, card) ? 1 : 0);
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });
        // the star: collects the card, or drops it when it is collected already
        backend.route("company/post_safe_collect", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject card = companyCard(backend, user, request.param("id"));
            if (card == null) {
                return Backend.fail("没有这张安全卡");
            }
            String uid = user.get("uid").getAsString();
            for (JsonObject row : backend.where("safe_collect", "uid", uid)) {
                if (row.get("card_id").getAsString().equals(card.get("id").getAsString())) {
                    backend.table("safe_collect").remove(row);
                    return Backend.reply(1, "已取消收藏");
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.add("card_id", card.get("id"));
            backend.insert("safe_collect", row);
            return Backend.reply(1, "收藏成功");
        });
    }

    /** The member's rows of a table (by cid or uid), newest first, one page of them. */
    private static JsonObject list(Backend backend, Backend.Request request, String table, String owner) {
        JsonObject user = request.user();
        if (user == null) {
            return Backend.notLoggedIn();
        }
        List<JsonObject> rows = newestFirst(backend.where(table, owner, user.get(owner).getAsString()));
        JsonObject reply = Backend.ok();
        reply.addProperty("count_page", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        reply.add("data", backend.toJson(Backend.page(rows, request.intParam("p", 1), PAGE_SIZE)));
        return reply;
    }

    /**
     * Keeps a posted record with the member's uid and cid; the required fields must be filled.
     * The first uploaded picture (if any) is kept under imageField as its path on the image host.
     */
    private static JsonObject post(Backend backend, Backend.Request request, String table, String imageField,
                                   String... required) {
        JsonObject user = request.user();
        if (user == null) {
            return Backend.notLoggedIn();
        }
        JsonObject row = new JsonObject();
        row.add("uid", user.get("uid"));
        row.add("cid", user.get("cid"));
        for (String field : required) {
            String value = request.param(field);
            if (value == null || value.trim().isEmpty()) {
                return Backend.fail("请填写完整");
            }
            row.addProperty(field, value.trim());
        }
        for (String field : new String[]{"msg", "adress"}) {
            if (!row.has(field) && request.param(field) != null) {
                row.addProperty(field, request.param(field).trim());
            }
        }
        if (!row.has("time")) {
            // a toll's time is the server's: epoch seconds as text
            row.addProperty("time", String.valueOf(Backend.now()));
        }
        if (imageField != null) {
            row.addProperty(imageField, "");
            for (int i = 1; i <= 9; i++) {
                Backend.Upload upload = request.files.get("img" + i);
                if (upload != null) {
                    row.addProperty(imageField, request.keep("/Upload/" + table + "/" + upload.filename, upload));
                    break;
                }
            }
        }
        backend.insert(table, row);
        return Backend.reply(1, "提交成功");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    private static boolean matches(JsonObject card, String key) {
        for (String field : new String[]{"cn_name", "en_name", "type", "un_code"}) {
            if (card.has(field) && card.get(field).getAsString().contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject companyCard(Backend backend, JsonObject user, String id) {
        JsonObject card = backend.find("safe_card", "id", id);
        return card != null && card.get("cid").getAsString().equals(user.get("cid").getAsString()) ? card : null;
    }

    private static boolean isCollected(Backend backend, JsonObject user, JsonObject card) {
        for (JsonObject row : backend.where("safe_collect", "uid", user.get("uid").getAsString())) {
            if (row.get("card_id").getAsString().equals(card.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
