/*
 * Backend stand-in (see Backend): the Me tab's paths: version check and the file it names,
 * password change, feedback, the company introduction and the head picture.
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

class MeRoutes {

    static void register(final Backend backend) {
        backend.route("index/get_new_app_banben", request -> {
            JsonObject latest = null;
            for (JsonObject row : backend.where("app_version", "type", request.param("type"))) {
                if (latest == null || compare(row.get("num").getAsString(), latest.get("num").getAsString()) > 0) {
                    latest = row;
                }
            }
            if (latest == null || compare(latest.get("num").getAsString(), request.param("num")) <= 0) {
                return Backend.fail("已经是最新版本");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", backend.baseUrl() + "index/download_app?id=" + latest.get("id").getAsInt());
            data.addProperty("msg", latest.get("msg").getAsString());
            JsonObject reply = Backend.reply(1, "发现新版本");
            reply.add("data", data);
            return reply;
        });
        // the installation file a version names: its size in bytes, made from its number
        backend.route("index/download_app", request -> {
            JsonObject version = backend.find("app_version", "id", request.param("id"));
            if (version == null) {
                return Backend.fail("没有这个版本");
            }
            byte[] line = ("driverport " + version.get("num").getAsString() + "\n").getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (int i = 0; i < version.get("size").getAsInt(); i++) {
                file.write(line[i % line.length]);
            }
            return file.toByteArray();
        });
        backend.route("member/update_pass.html", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            if (!member.get("pass").getAsString().equals(request.param("old_pass"))) {
                return Backend.fail("原密码错误");
            }
            String newPass = request.param("new_pass");
            if (newPass == null || newPass.isEmpty()) {
                return Backend.fail("请输入新密码");
            }
            member.addProperty("pass", newPass);
            JsonObject reply = Backend.reply(1, "修改成功");
            reply.add("data", new JsonArray());
            return reply;
        });
        backend.route("member/save_fankui", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                return Backend.fail("反馈内容不能为空");
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", member.get("uid").getAsString());
            row.addProperty("content", content);
            row.addProperty("add_time", Backend.now());
            backend.insert("fankui", row);
            JsonObject reply = Backend.reply(1, "提交成功");
            reply.addProperty("url", "");
            return reply;
        });
        backend.route("member/get_company_about", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            JsonObject about = backend.find("company_about", "cid", member.get("cid").getAsString());
            if (about == null) {
                return Backend.fail("暂无介绍");
            }
            JsonObject reply = Backend.ok();
            reply.add("list", about.deepCopy());
            return reply;
        });
        // multipart: token and the picture as imgFile; info is the member's new icon path
        backend.route("member/save_member_icon", request -> {
            JsonObject member = request.user();
            if (member == null) {
                return Backend.notLoggedIn();
            }
            Backend.Upload image = request.files.get("imgFile");
            if (image == null || image.data.length == 0) {
                return Backend.fail("请选择头像");
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", member.get("uid").getAsString());
            row.addProperty("filename", image.filename);
            row.addProperty("size", image.data.length);
            row = backend.insert("member_icon", row);
            String icon = "/Upload/head/" + member.get("uid").getAsString() + "_" + row.get("id").getAsInt() + ".jpg";
            row.addProperty("path", icon);
            member.addProperty("icon", request.keep(icon, image));
            return Backend.reply(1, icon);
        });
    }

    /** Compares dotted version numbers part by part ("1.10" is after "1.9"); null counts as 0. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
