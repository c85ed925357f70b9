/*
 * Backend stand-in (see Backend): login and the member's own data.
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonObject;

class AccountRoutes {

    static void register(final Backend backend) {
        backend.route("index/login.html", request -> {
            JsonObject member = backend.find("member", "phone", request.param("phone"));
            if (member == null || !member.get("pass").getAsString().equals(request.param("pass"))) {
                return Backend.fail("手机号或密码错误");
            }
            JsonObject reply = Backend.reply(1, "登录成功");
            reply.addProperty("token", backend.issueToken(member.get("uid").getAsString()));
            reply.add("member_info", publicMember(member));
            return reply;
        });
        backend.route("member/get_member_info", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            JsonObject reply = Backend.ok();
            reply.add("list", publicMember(member));
            return reply;
        });
    }

    /** The member's row without its password. */
    static JsonObject publicMember(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("pass");
        return copy;
    }
}
