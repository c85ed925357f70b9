/*
 * Backend stand-in (see Backend): safety snapshots (随手拍). type 0 lists all of the user's
 * reports, 1 those waiting (status 1), 2 the passed (status 2), 3 the refused (status 0).
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class SosoRoutes {

    private static final int[] STATUS_OF_TYPE = {-1, 1, 2, 0};

    static void register(final Backend backend) {
        backend.route("ssp/get_my_ssp", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            int type = request.intParam("type", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject row : backend.where("ssp", "jb_uid", member.get("uid").getAsString())) {
                if (type == 0 || row.get("status").getAsInt() == STATUS_OF_TYPE[type]) {
                    mine.add(0, row);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : Backend.page(mine, request.intParam("p", 1), 10)) {
                list.add(row);
            }
            JsonObject reply = Backend.ok();
            reply.add("list", list);
            return reply;
        });
        backend.route("ssp/post_ssp", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            String msg = request.param("msg");
            if (msg == null || msg.trim().isEmpty()) {
                return Backend.fail("请输入说明");
            }
            JsonObject row = new JsonObject();
            row.addProperty("cid", member.get("cid").getAsString());
            row.addProperty("status", 1);
            row.addProperty("addtime", Backend.now());
            row.addProperty("adress", request.param("adress"));
            row.addProperty("jb_name", member.get("name").getAsString());
            row.addProperty("jb_uid", member.get("uid").getAsString());
            row.addProperty("msg", msg);
            for (String part : request.files.keySet()) {
                Backend.Upload upload = request.files.get(part);
                row.addProperty(part, request.keep("/Upload/ssp/" + upload.filename, upload));
            }
            backend.insert("ssp", row);
            return Backend.reply(1, "提交成功");
        });
    }
}
