/*
 * Backend stand-in (see Backend): the company's members, grouped by department, for the
 * people pickers (TaskPeopleActivity).
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class PeopleRoutes {

    static void register(final Backend backend) {
        backend.route("company/get_company_members", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject member : backend.where("member", "cid", user.get("cid").getAsString())) {
                String bumen = member.get("bumen").getAsString();
                JsonObject person = new JsonObject();
                person.addProperty("uid", member.get("uid").getAsString());
                person.addProperty("bumen", bumen);
                person.addProperty("name", member.get("name").getAsString());
                groups.computeIfAbsent(bumen, k -> new JsonArray()).add(person);
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("bumen", group.getKey());
                item.add("list", group.getValue());
                data.add(item);
            }
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });
    }
}
