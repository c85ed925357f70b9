/*
 * Backend stand-in (see Backend): work streams. A work item ("work") holds its title and dates;
 * its steps ("work_step") form a tree: the creator's step is the root, each person an item is
 * handed to gets a child step. A step is open until its holder finishes it or every step handed
 * on from it is finished; then it closes (o_time) and its parent is checked the same way.
 * List rows are the signed-in member's steps: 1 to do, 2 handed on and waiting, 3 finished.
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class WorkRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(final Backend backend) {
        // 新建工作流: title, stime, etime, msg, json_names [{uid,name}], img1..imgN
        backend.route("work/post_add_work", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            String title = request.param("title");
            if (title == null || title.trim().isEmpty()) {
                return Backend.fail("请输入名称");
            }
            List<JsonObject> people = people(backend, request.param("json_names"), user);
            if (people == null) {
                return Backend.fail("请分派人员");
            }
            JsonObject work = new JsonObject();
            work.addProperty("cid", user.get("cid").getAsString());
            work.addProperty("uid", user.get("uid").getAsString());
            work.addProperty("name", user.get("name").getAsString());
            work.addProperty("title", title.trim());
            work.addProperty("stime", text(request.param("stime")));
            work.addProperty("etime", text(request.param("etime")));
            work.addProperty("time", Backend.now());
            backend.insert("work", work);
            JsonObject root = step(work, 0, 0, user);
            root.addProperty("msg", text(request.param("msg")));
            root.addProperty("img", images(request, "work_" + work.get("id").getAsInt()));
            backend.insert("work_step", root);
            handOn(backend, work, root, people);
            return Backend.ok();
        });

        // 我的工作流, newest first, paged by p
        backend.route("work/get_work_list", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            List<JsonObject> mine = new ArrayList<>(backend.where("work_step", "uid", user.get("uid").getAsString()));
            Collections.reverse(mine);
            JsonArray data = new JsonArray();
            for (JsonObject step : Backend.page(mine, request.intParam("p", 1), PAGE_SIZE)) {
                JsonObject work = backend.find("work", "id", step.get("wid").getAsString());
                int status = status(backend, step);
                JsonObject row = new JsonObject();
                row.addProperty("id", step.get("id").getAsInt());
                row.addProperty("wid", work.get("id").getAsInt());
                row.addProperty("cid", work.get("cid").getAsInt());
                row.addProperty("o_time", step.get("o_time").getAsLong());
                row.addProperty("s_time", step.get("s_time").getAsLong());
                row.addProperty("name", work.get("name").getAsString());
                row.addProperty("f_name", "");
                row.addProperty("stime", work.get("stime").getAsString());
                row.addProperty("etime", work.get("etime").getAsString());
                row.addProperty("title", work.get("title").getAsString());
                row.addProperty("msg", step.get("msg").getAsString());
                row.addProperty("img", step.get("img").getAsString());
                row.addProperty("fid", step.get("fid").getAsInt());
                row.addProperty("fids", "");
                row.addProperty("uid", step.get("uid").getAsInt());
                row.addProperty("status", status);
                row.addProperty("status_msg", status == 1 ? "主办" : status == 2 ? "待完成" : "已完成");
                row.addProperty("item", backend.where("work_step", "fid", step.get("id").getAsString()).size());
                data.add(row);
            }
            JsonObject reply = Backend.ok();
            reply.addProperty("count_num", mine.size());
            reply.addProperty("count_page", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            reply.add("data", data);
            return reply;
        });

        // the steps that led to this one (root first)
        backend.route("work/get_last_work", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject step = visibleStep(backend, request, user);
            if (step == null) {
                return Backend.fail("无权限查看");
            }
            JsonObject work = backend.find("work", "id", step.get("wid").getAsString());
            JsonArray data = new JsonArray();
            for (JsonObject above : chain(backend, step)) {
                if (above != step) {
                    data.add(textRow(work, above));
                }
            }
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });

        // this step with the ones above it, and the steps handed on from it
        backend.route("work/get_next_work", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject step = visibleStep(backend, request, user);
            if (step == null) {
                return Backend.fail("无权限查看");
            }
            JsonObject work = backend.find("work", "id", step.get("wid").getAsString());
            JsonArray top = new JsonArray();
            for (JsonObject above : chain(backend, step)) {
                JsonObject row = textRow(work, above);
                row.addProperty("o_time", above.get("o_time").getAsLong());
                top.add(row);
            }
            JsonArray xia = new JsonArray();
            for (JsonObject below : backend.where("work_step", "fid", step.get("id").getAsString())) {
                JsonObject row = textRow(work, below);
                row.addProperty("f_name", work.get("title").getAsString());
                row.addProperty("stime", epoch(work.get("stime").getAsString()));
                row.addProperty("etime", epoch(work.get("etime").getAsString()));
                row.addProperty("o_time", time(below.get("o_time").getAsLong()));
                xia.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("top_list", top);
            data.add("xia_list", xia);
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });

        // every step of the item, by level
        backend.route("work/get_work_process", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject step = visibleStep(backend, request, user);
            if (step == null) {
                return Backend.fail("无权限查看");
            }
            JsonObject work = backend.find("work", "id", step.get("wid").getAsString());
            List<JsonObject> all = new ArrayList<>(backend.where("work_step", "wid", work.get("id").getAsString()));
            Collections.sort(all, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int byLevel = Integer.compare(a.get("level").getAsInt(), b.get("level").getAsInt());
                    return byLevel != 0 ? byLevel : Integer.compare(a.get("id").getAsInt(), b.get("id").getAsInt());
                }
            });
            JsonArray data = new JsonArray();
            for (JsonObject each : all) {
                JsonObject row = textRow(work, each);
                JsonObject parent = backend.find("work_step", "id", each.get("fid").getAsString());
                row.addProperty("_child", !backend.where("work_step", "fid", each.get("id").getAsString()).isEmpty());
                row.addProperty("id", each.get("id").getAsInt());
                row.addProperty("f_name", parent == null ? "" : parent.get("name").getAsString());
                row.addProperty("level", each.get("level").getAsInt());
                row.addProperty("s_time", time(each.get("s_time").getAsLong()));
                row.addProperty("o_time", time(each.get("o_time").getAsLong()));
                data.add(row);
            }
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });

        // 转派 (with json_names) or 完成 (without) the signed-in member's open step: id, msg, img1..imgN
        backend.route("work/post_add_mywork", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject step = backend.find("work_step", "id", String.valueOf(request.intParam("id", 0)));
            if (step == null || !step.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                return Backend.fail("无权限操作");
            }
            if (status(backend, step) != 1) {
                return Backend.fail("该工作已处理");
            }
            String msg = request.param("msg");
            if (msg == null || msg.trim().isEmpty()) {
                return Backend.fail("请输入说明");
            }
            List<JsonObject> people = null;
            if (request.param("json_names") != null) {
                people = people(backend, request.param("json_names"), user);
                if (people == null) {
                    return Backend.fail("请分派人员");
                }
            }
            step.addProperty("msg", msg.trim());
            step.addProperty("img", images(request, "step_" + step.get("id").getAsInt()));
            JsonObject work = backend.find("work", "id", step.get("wid").getAsString());
            if (people != null) {
                handOn(backend, work, step, people);
            } else {
                close(backend, step);
            }
            return Backend.ok();
        });
    }

    /** The step of the query's id, if the member has a step in its work item; else null. */
    private static JsonObject visibleStep(Backend backend, Backend.Request request, JsonObject user) {
        JsonObject step = backend.find("work_step", "id", String.valueOf(request.intParam("id", 0)));
        if (step == null) {
            return null;
        }
        for (JsonObject mine : backend.where("work_step", "uid", user.get("uid").getAsString())) {
            if (mine.get("wid").getAsInt() == step.get("wid").getAsInt()) {
                return step;
            }
        }
        return null;
    }

    /** 1 to do, 2 handed on and waiting, 3 finished. */
    private static int status(Backend backend, JsonObject step) {
        if (step.get("o_time").getAsLong() != 0) {
            return 3;
        }
        return backend.where("work_step", "fid", step.get("id").getAsString()).isEmpty() ? 1 : 2;
    }

    /** The root ... this step. */
    private static List<JsonObject> chain(Backend backend, JsonObject step) {
        List<JsonObject> chain = new ArrayList<>();
        for (JsonObject s = step; s != null; s = backend.find("work_step", "id", s.get("fid").getAsString())) {
            chain.add(0, s);
        }
        return chain;
    }

    /** Closes the step, then its parent once every step handed on from that is closed, and up. */
    private static void close(Backend backend, JsonObject step) {
        long now = Backend.now();
        step.addProperty("o_time", now);
        JsonObject parent = backend.find("work_step", "id", step.get("fid").getAsString());
        while (parent != null) {
            for (JsonObject sibling : backend.where("work_step", "fid", parent.get("id").getAsString())) {
                if (sibling.get("o_time").getAsLong() == 0) {
                    return;
                }
            }
            parent.addProperty("o_time", now);
            parent = backend.find("work_step", "id", parent.get("fid").getAsString());
        }
    }

    private static void handOn(Backend backend, JsonObject work, JsonObject from, List<JsonObject> people) {
        for (JsonObject person : people) {
            JsonObject child = step(work, from.get("id").getAsInt(), from.get("level").getAsInt() + 1, person);
            child.addProperty("msg", "");
            child.addProperty("img", "");
            backend.insert("work_step", child);
        }
    }

    private static JsonObject step(JsonObject work, int fid, int level, JsonObject member) {
        JsonObject step = new JsonObject();
        step.addProperty("wid", work.get("id").getAsInt());
        step.addProperty("fid", fid);
        step.addProperty("uid", member.get("uid").getAsString());
        step.addProperty("name", member.get("name").getAsString());
        step.addProperty("level", level);
        step.addProperty("s_time", Backend.now());
        step.addProperty("o_time", 0L);
        return step;
    }

    /** The members of json_names [{uid,name}] in the user's company; null when none or unknown. */
    private static List<JsonObject> people(Backend backend, String json, JsonObject user) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(json);
        } catch (RuntimeException e) {
            return null;
        }
        if (!parsed.isJsonArray() || parsed.getAsJsonArray().size() == 0) {
            return null;
        }
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement each : parsed.getAsJsonArray()) {
            JsonElement uid = each.isJsonObject() ? each.getAsJsonObject().get("uid") : null;
            JsonObject member = uid == null ? null : backend.find("member", "uid", uid.getAsString());
            if (member == null || !member.get("cid").getAsString().equals(user.get("cid").getAsString())) {
                return null;
            }
            people.add(member);
        }
        return people;
    }

    /** Keeps the uploaded images (img1, img2, ...); returns their paths under /Upload/work/, comma-joined. */
    private static String images(Backend.Request request, String prefix) {
        List<String> keys = new ArrayList<>(request.files.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Integer.compare(a.length(), b.length()) != 0
                        ? Integer.compare(a.length(), b.length()) : a.compareTo(b);
            }
        });
        StringBuilder paths = new StringBuilder();
        for (String key : keys) {
            Backend.Upload upload = request.files.get(key);
            if (paths.length() > 0) {
                paths.append(',');
            }
            paths.append(request.keep("/Upload/work/" + prefix + '_' + key + '_' + upload.filename, upload));
        }
        return paths.toString();
    }

    /** A step in the all-text shape of WorkStreamListBean / WorkTopBean. */
    private static JsonObject textRow(JsonObject work, JsonObject step) {
        JsonObject row = new JsonObject();
        row.addProperty("id", step.get("id").getAsString());
        row.addProperty("wid", work.get("id").getAsString());
        row.addProperty("cid", work.get("cid").getAsString());
        row.addProperty("o_time", step.get("o_time").getAsString());
        row.addProperty("s_time", step.get("s_time").getAsString());
        row.addProperty("name", step.get("name").getAsString());
        row.addProperty("f_name", "");
        row.addProperty("stime", work.get("stime").getAsString());
        row.addProperty("etime", work.get("etime").getAsString());
        row.addProperty("title", work.get("title").getAsString());
        row.addProperty("msg", step.get("msg").getAsString());
        row.addProperty("img", step.get("img").getAsString());
        row.addProperty("fid", step.get("fid").getAsString());
        row.addProperty("fids", "");
        row.addProperty("uid", step.get("uid").getAsString());
        return row;
    }

    /** A step's time as the documented replies carry it: seconds as text, "" while unset. */
    private static String time(long seconds) {
        return seconds == 0 ? "" : String.valueOf(seconds);
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    /** "2024-5-15" as epoch seconds, 0 when it is no date. */
    private static long epoch(String date) {
        try {
            return new SimpleDateFormat("yyyy-M-d").parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
