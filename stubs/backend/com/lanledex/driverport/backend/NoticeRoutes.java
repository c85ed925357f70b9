/*
 * Backend stand-in (see Backend): the company's notices (公告), newest first, ten a page.
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class NoticeRoutes {

    static final int PAGE_SIZE = 10;

    static void register(final Backend backend) {
        backend.route("index/get_gonggao_list", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            List<JsonObject> notices = backend.where("gonggao", "cid", member.get("cid").getAsString());
            notices.sort((a, b) -> Long.compare(b.get("updatetime").getAsLong(), a.get("updatetime").getAsLong()));
            JsonArray data = new JsonArray();
            for (JsonObject notice : Backend.page(notices, request.intParam("p", 1), PAGE_SIZE)) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "thumb", "title", "description", "adduser", "type", "updatetime"}) {
                    item.add(key, notice.get(key));
                }
                data.add(item);
            }
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });
        backend.route("index/get_gonggao_info", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            JsonObject notice = backend.find("gonggao", "id", request.param("id"));
            if (notice == null || !notice.get("cid").getAsString().equals(member.get("cid").getAsString())) {
                return Backend.fail("公告不存在");
            }
            JsonObject data = notice.deepCopy();
            data.addProperty("addtime", notice.get("addtime").getAsString());
            data.addProperty("updatetime", notice.get("updatetime").getAsString());
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });
    }
}
