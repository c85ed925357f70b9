/*
 * Backend stand-in (see Backend): electronic waybills and the transport task that runs one.
 *
 * Table "waybill" holds one row a waybill with the fields EleTransportItermBean parses. Its state:
 * status 0 waits for the driver (status_str 待接单), 1 refused (已拒绝, the reason in "msg"),
 * 2 accepted; while status is 2 an empty status_msg means not started yet (已接单) and
 * "运输中" means running, with form_id naming its "xingche" row; 3 done (已完成).
 * Other tables: "company_car" (id, cid, chepai), "check_item" (n, title), "xingche" (the started
 * task: check result, photos, times), "xingche_adress" (location fixes of a task by xclog_id),
 * "jslog" (who drove a waybill when: task_id is the waybill id, etime 0 while driving).
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class WaybillRoutes {

    private static final String RUNNING = "运输中";
    private static final String[] LINES = {"普通路线", "快速路线", "经济路线"};
    /** Fields a new waybill must have, with the refusal for each. */
    private static final String[][] REQUIRED = {
            {"wupin", "请输入货物名称"}, {"num", "请输入数量/吨位"}, {"from_adress", "请输入出发地点"},
            {"to_adress", "请输入目的地点"}, {"start_time", "请输入出发时间"}, {"end_time", "请输入到达时间"},
            {"chepai", "请选择车辆"}, {"name_id", "请选择主驾驶"}, {"name2_id", "请选择司机"}};

    static void register(final Backend backend) {
        backend.route("company/get_company_car", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            String sou = request.param("sou");
            JsonArray data = new JsonArray();
            for (JsonObject car : backend.where("company_car", "cid", text(user, "cid"))) {
                if (sou == null || text(car, "chepai").contains(sou.trim())) {
                    data.add(car);
                }
            }
            if (data.size() == 0) {
                return Backend.fail(sou == null ? "公司暂无车辆" : "没有找到车牌含“" + sou.trim() + "”的车辆");
            }
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });

        backend.route("company/post_xingche_task", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            for (String[] field : REQUIRED) {
                if (blank(request.param(field[0]))) {
                    return Backend.fail(field[1]);
                }
            }
            int line = request.intParam("luxian", 1);
            JsonObject row = new JsonObject();
            row.addProperty("uid", text(user, "uid"));
            row.addProperty("cid", text(user, "cid"));
            for (String key : new String[]{"wupin", "num", "concat", "concat_tel", "from_adress", "to_adress",
                    "start_time", "end_time", "chepai", "name", "name_id", "name2", "name2_id", "name3", "name3_id",
                    "center_adress", "xianlu_code", "code_stime", "guize"}) {
                row.addProperty(key, value(request.param(key)));
            }
            row.addProperty("luxian", line >= 1 && line <= LINES.length ? LINES[line - 1] : "");
            for (String key : new String[]{"code_etime", "wxdengji", "wtf", "paizhao", "beizhu", "fu_name", "fu_name2",
                    "fu_name3", "status_msg", "msg"}) {
                row.addProperty(key, "");
            }
            row.addProperty("ystype", 1);
            row.addProperty("ystype_str", "道路危险货物运输");
            row.addProperty("form_id", 0);
            setStatus(row, 0, "待接单");
            backend.insert("waybill", row);
            row.addProperty("orderid", Backend.now() + String.format(Locale.US, "%04d", row.get("id").getAsInt()));
            return Backend.ok();
        });

        backend.route("company/get_task_by_uid", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject row : backend.table("waybill")) {
                if (takesPart(row, text(user, "uid"))) {
                    mine.add(row);
                }
            }
            Collections.reverse(mine);
            JsonObject reply = Backend.ok();
            reply.add("data", backend.toJson(Backend.page(mine, request.intParam("p", 1), 10)));
            return reply;
        });

        backend.route("company/set_order_status", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject row = backend.find("waybill", "id", value(request.param("id")));
            if (row == null || !takesPart(row, text(user, "uid"))) {
                return Backend.fail("运单不存在");
            }
            if (row.get("status").getAsInt() != 0) {
                return Backend.fail("运单已处理");
            }
            int status = request.intParam("status", -1);
            if (status == 2) {
                setStatus(row, 2, "已接单");
                return Backend.reply(1, "接单成功");
            }
            if (status == 1) {
                if (blank(request.param("msg"))) {
                    return Backend.fail("请输入原因");
                }
                row.addProperty("msg", request.param("msg").trim());
                setStatus(row, 1, "已拒绝");
                return Backend.reply(1, "已取消");
            }
            return Backend.fail("状态有误");
        });

        backend.route("company/order_info", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            for (JsonObject row : backend.table("waybill")) {
                if (takesPart(row, text(user, "uid")) && row.get("status").getAsInt() == 2
                        && text(row, "status_msg").isEmpty()) {
                    JsonObject reply = Backend.ok();
                    reply.add("jc_obj", backend.toJson(backend.table("check_item")));
                    return reply;
                }
            }
            return Backend.fail("当前没有待开始的任务");
        });

        backend.route("company/add_xingche_start", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject row = backend.find("waybill", "id", value(request.param("task_id")));
            if (row == null || !takesPart(row, text(user, "uid"))) {
                return Backend.fail("运单不存在");
            }
            if (row.get("status").getAsInt() != 2 || !text(row, "status_msg").isEmpty()) {
                return Backend.fail("运单不能开始");
            }
            String images = saveImages(request, "start");
            if ("1".equals(text(row, "guize")) && images.isEmpty()) {
                return Backend.fail("请先拍照再提交");
            }
            JsonObject task = new JsonObject();
            task.addProperty("task_id", text(row, "id"));
            task.addProperty("cid", text(row, "cid"));
            task.addProperty("uid", text(user, "uid"));
            task.addProperty("name", value(request.param("name")));
            task.addProperty("ystype", request.intParam("ystype", 0));
            for (String key : new String[]{"wupin", "from_adress", "to_adress", "num", "chepai", "fu_name", "jiancha"}) {
                task.addProperty(key, value(request.param(key)));
            }
            task.addProperty("start_img", images);
            task.addProperty("end_img", "");
            task.addProperty("start_time", Backend.now());
            task.addProperty("end_time", 0);
            backend.insert("xingche", task);
            row.addProperty("status_msg", RUNNING);
            row.addProperty("status_str", RUNNING);
            row.addProperty("form_id", task.get("id").getAsInt());
            startDriving(backend, row, text(row, "name"), text(row, "name_id"), "出发");
            JsonObject reply = Backend.reply(1, "发车成功");
            reply.addProperty("from_id", task.get("id").getAsInt());
            reply.addProperty("task_id", row.get("id").getAsInt());
            return reply;
        });

        backend.route("company/post_xingche_adress.html", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject task = backend.find("xingche", "id", value(request.param("from_id")));
            JsonObject row = task == null ? null : backend.find("waybill", "id", text(task, "task_id"));
            if (row == null || !RUNNING.equals(text(row, "status_msg")) || row.get("status").getAsInt() != 2) {
                return Backend.fail("任务不在运输中");
            }
            if (blank(request.param("now_adress"))) {
                return Backend.fail("位置信息有误");
            }
            JsonObject fix = new JsonObject();
            fix.addProperty("xclog_id", text(task, "id"));
            fix.addProperty("now_adress", request.param("now_adress"));
            fix.addProperty("jd", value(request.param("jd")));
            fix.addProperty("wd", value(request.param("wd")));
            fix.addProperty("addtime", Backend.now());
            backend.insert("xingche_adress", fix);
            return Backend.reply(1, "位置已上传");
        });

        backend.route("company/add_xingche_end", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject task = backend.find("xingche", "id", value(request.param("from_id")));
            JsonObject row = backend.find("waybill", "id", value(request.param("task_id")));
            if (task == null || row == null || !text(task, "task_id").equals(text(row, "id"))
                    || !RUNNING.equals(text(row, "status_msg")) || row.get("status").getAsInt() != 2) {
                return Backend.fail("任务不在运输中");
            }
            String images = saveImages(request, "end");
            if ("1".equals(text(row, "guize")) && images.isEmpty()) {
                return Backend.fail("请拍照");
            }
            task.addProperty("end_img", images);
            task.addProperty("end_time", Backend.now());
            stopDriving(backend, row);
            setStatus(row, 3, "已完成");
            return Backend.reply(1, "任务完成");
        });

        backend.route("company/save_huanlog", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject row = backend.find("waybill", "id", value(request.param("task_id")));
            if (row == null || !RUNNING.equals(text(row, "status_msg")) || row.get("status").getAsInt() != 2) {
                return Backend.fail("运单不在运输中");
            }
            String uid = value(request.param("uid"));
            if (uid.isEmpty() || !(uid.equals(text(row, "name_id")) || uid.equals(text(row, "name2_id"))
                    || uid.equals(text(row, "name3_id")))) {
                return Backend.fail("该司机不在本运单中");
            }
            for (JsonObject log : backend.where("jslog", "task_id", text(row, "id"))) {
                if (log.get("etime").getAsLong() == 0 && uid.equals(text(log, "uid"))) {
                    return Backend.fail("该司机正在驾驶");
                }
            }
            stopDriving(backend, row);
            startDriving(backend, row, value(request.param("name")), uid, "轮换");
            return Backend.reply(1, "轮换成功");
        });

        backend.route("work/get_xingche_info", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject row = backend.find("waybill", "id", value(request.param("id")));
            JsonObject task = row == null ? null : backend.find("xingche", "task_id", text(row, "id"));
            if (task == null || !takesPart(row, text(user, "uid"))) {
                return Backend.fail("没有运输记录");
            }
            JsonObject info = row.deepCopy();
            info.addProperty("start_time", seconds(text(row, "start_time")));
            info.addProperty("end_time", seconds(text(row, "end_time")));
            JsonObject data = new JsonObject();
            data.add("task_info", task);
            data.add("info", info);
            data.add("jslog", backend.toJson(backend.where("jslog", "task_id", text(row, "id"))));
            data.add("adressArr", backend.toJson(backend.where("xingche_adress", "xclog_id", text(task, "id"))));
            JsonObject reply = Backend.reply(1, "运输详情");
            reply.add("data", data);
            return reply;
        });
    }

    /** The user created the waybill or drives on it. */
    private static boolean takesPart(JsonObject row, String uid) {
        return uid.equals(text(row, "uid")) || uid.equals(text(row, "name_id"))
                || uid.equals(text(row, "name2_id")) || uid.equals(text(row, "name3_id"));
    }

    private static void setStatus(JsonObject row, int status, String text) {
        row.addProperty("status", status);
        row.addProperty("status_str", text);
    }

    private static void startDriving(Backend backend, JsonObject row, String name, String uid, String note) {
        JsonObject member = backend.find("member", "uid", uid);
        JsonObject log = new JsonObject();
        log.addProperty("cid", text(row, "cid"));
        log.addProperty("task_id", text(row, "id"));
        log.addProperty("uid", uid);
        log.addProperty("name", name);
        log.addProperty("phone", member == null ? "" : text(member, "phone"));
        log.addProperty("note", note);
        log.addProperty("stime", Backend.now());
        log.addProperty("etime", 0);
        backend.insert("jslog", log);
    }

    private static void stopDriving(Backend backend, JsonObject row) {
        for (JsonObject log : backend.where("jslog", "task_id", text(row, "id"))) {
            if (log.get("etime").getAsLong() == 0) {
                log.addProperty("etime", Backend.now());
            }
        }
    }

    /** Keeps the uploaded photos, and returns the server's paths of them joined by commas. */
    private static String saveImages(Backend.Request request, String kind) {
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, Backend.Upload> file : request.files.entrySet()) {
            if (file.getValue().data.length > 0) {
                String path = "/Upload/xingche/" + kind + "_" + Backend.now() + "_" + file.getValue().filename;
                paths.add(request.keep(path, file.getValue()));
            }
        }
        Collections.sort(paths);
        return String.join(",", paths);
    }

    /** A picked time ("yyyy-MM-dd HH:mm") as epoch seconds, 0 when it is no such time. */
    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String value(String param) {
        return param == null ? "" : param.trim();
    }

    private static boolean blank(String param) {
        return param == null || param.trim().isEmpty();
    }
}
