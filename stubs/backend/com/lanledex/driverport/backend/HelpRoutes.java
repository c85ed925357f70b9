/*
 * Backend stand-in (see Backend): one-step help. A driver's helps (text, or a photo alarm with its
 * address) are kept in "baojing" and listed back to that driver, newest first, paged by p.
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

class HelpRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(final Backend backend) {
        backend.route("company/get_siji_baojing", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            List<JsonObject> mine = new ArrayList<>(backend.where("baojing", "uid", member.get("uid").getAsString()));
            Collections.reverse(mine);
            JsonArray data = new JsonArray();
            for (JsonObject row : Backend.page(mine, request.intParam("p", 1), PAGE_SIZE)) {
                data.add(row);
            }
            JsonObject reply = Backend.ok();
            reply.addProperty("count_page", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            reply.add("data", data);
            return reply;
        });
        backend.route("company/post_siji_baojing", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            String msg = request.param("msg") == null ? "" : request.param("msg").trim();
            Backend.Upload picture = request.files.get("img1");
            if (msg.isEmpty() && picture == null) {
                return Backend.fail("求助内容不能为空");
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", member.get("uid").getAsString());
            row.addProperty("cid", member.get("cid").getAsString());
            row.addProperty("msg", msg);
            row.addProperty("adress", request.param("adress") == null ? "" : request.param("adress"));
            row.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Backend.now() * 1000)));
            row.addProperty("img", "");
            backend.insert("baojing", row);
            if (picture != null) {
                String path = "/Upload/baojing/" + row.get("id").getAsString() + "_" + picture.filename;
                row.addProperty("img", request.keep(path, picture));
            }
            return Backend.ok();
        });
    }
}
