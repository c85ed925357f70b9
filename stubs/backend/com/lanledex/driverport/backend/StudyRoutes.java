/*
 * Backend stand-in (see Backend): daily study (全天候教学) and online training (在线培训): the
 * company's study texts and their questions, each member's daily answer log, the trainings with
 * their tests, the members' test papers and scores, and the face check of posted photos.
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class StudyRoutes {

    /** A test is passed with at least this share (in percent) of its points. */
    private static final int PASS_PERCENT = 60;
    /** A photo matches the stored face when their 64-bit average hashes differ in at most this many bits. */
    private static final int FACE_TOLERANCE = 10;

    static void register(final Backend backend) {
        backend.route("xue/get_company_peixun", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            String uid = user.get("uid").getAsString();
            JsonObject plan = backend.find("xuexi", "cid", user.get("cid").getAsString());
            if (plan == null) {
                return noStudy("暂无培训");
            }
            String planId = plan.get("id").getAsString();
            JsonObject todayLog = null;
            int doneText = 0;
            for (JsonObject log : logs(backend, uid, planId)) {
                doneText = Math.max(doneText, log.get("text_id").getAsInt());
                if (isToday(log.get("stime").getAsLong())) {
                    todayLog = log;
                }
            }
            JsonObject text = null;
            if (todayLog != null) {
                text = backend.find("xuexi_text", "id", todayLog.get("text_id").getAsString());
            } else {
                // the next text after the last one studied
                for (JsonObject row : backend.where("xuexi_text", "xuexi_id", planId)) {
                    int id = row.get("id").getAsInt();
                    if (id > doneText && (text == null || id < text.get("id").getAsInt())) {
                        text = row;
                    }
                }
                if (text == null) {
                    return noStudy("培训已全部完成");
                }
            }
            String textId = text.get("id").getAsString();
            JsonArray shiti = new JsonArray();
            for (JsonObject row : backend.where("xuexi_shiti", "text_id", textId)) {
                shiti.add(row.deepCopy());
            }
            JsonObject log = todayLog;
            if (log == null) {
                log = new JsonObject();
                log.addProperty("cid", user.get("cid").getAsString());
                log.addProperty("uid", uid);
                log.addProperty("text_id", text.get("id").getAsInt());
                log.addProperty("xuexi_id", planId);
                log.addProperty("stime", 0);
                log.addProperty("cnum", 0);
                log.addProperty("timu", shiti.size());
                for (String key : new String[]{"k_fen", "k_num", "d_fen", "d_num"}) {
                    log.addProperty(key, 0);
                }
            }
            JsonObject reply = Backend.reply(1, todayLog != null ? "今日培训已完成" : "今日培训");
            reply.addProperty("xuexi_id", planId);
            reply.addProperty("last_id", textId);
            reply.addProperty("name", text.get("name").getAsString());
            reply.add("list", text.get("list"));
            reply.add("shiti", shiti);
            reply.add("log", log);
            return reply;
        });
        backend.route("xue/save_dati_log", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            String uid = user.get("uid").getAsString();
            JsonObject plan = backend.find("xuexi", "id", String.valueOf(request.param("xuexi_id")));
            JsonObject text = backend.find("xuexi_text", "id", String.valueOf(request.param("last_id")));
            if (plan == null || !plan.get("cid").getAsString().equals(user.get("cid").getAsString())
                    || text == null || !text.get("xuexi_id").getAsString().equals(plan.get("id").getAsString())) {
                return Backend.fail("培训不存在");
            }
            for (JsonObject log : logs(backend, uid, plan.get("id").getAsString())) {
                if (isToday(log.get("stime").getAsLong())) {
                    return Backend.fail("今日培训已完成");
                }
            }
            JsonObject log = new JsonObject();
            log.addProperty("cid", user.get("cid").getAsString());
            log.addProperty("uid", uid);
            log.addProperty("text_id", text.get("id").getAsInt());
            log.addProperty("xuexi_id", plan.get("id").getAsString());
            log.addProperty("stime", Backend.now());
            log.addProperty("cnum", request.intParam("cnum", 0));
            log.addProperty("timu", backend.where("xuexi_shiti", "text_id", text.get("id").getAsString()).size());
            for (String key : new String[]{"k_fen", "k_num", "d_fen", "d_num"}) {
                log.addProperty(key, request.intParam(key, 0));
            }
            backend.insert("dati_log", log);
            return Backend.reply(1, "提交成功");
        });

        backend.route("xue/get_my_peixun_list", request -> trainList(backend, request, false));
        backend.route("xue/get_my_over_list", request -> trainList(backend, request, true));
        backend.route("xue/get_peixun_info", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject train = training(backend, user, request.param("px_id"));
            if (train == null) {
                return Backend.fail("培训不存在");
            }
            JsonObject data = trainItem(backend, user, train);
            data.addProperty("content", train.get("content").getAsString());
            data.addProperty("st_id", train.get("st_id").getAsString());
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });
        backend.route("xue/post_peixun_image", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            if (training(backend, user, request.param("px_id")) == null) {
                return Backend.fail("培训不存在");
            }
            Backend.Upload img = request.files.get("img");
            JsonObject face = backend.find("face", "uid", user.get("uid").getAsString());
            BufferedImage image = img == null ? null : ImageIO.read(new ByteArrayInputStream(img.data));
            if (image == null || face == null || Long.bitCount(faceHash(image)
                    ^ Long.parseUnsignedLong(face.get("hash").getAsString(), 16)) > FACE_TOLERANCE) {
                return Backend.fail("比对失败");
            }
            return Backend.reply(1, "比对成功");
        });
        backend.route("xue/get_peixun_shiti", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return withData(Backend.notLoggedIn(), new JsonArray());
            }
            JsonObject train = training(backend, user, request.param("px_id"));
            if (train == null || !train.get("st_id").getAsString().equals(request.param("st_id"))) {
                return withData(Backend.fail("试卷不存在"), new JsonArray());
            }
            JsonArray data = new JsonArray();
            for (JsonObject question : backend.where("peixun_shiti", "st_id", request.param("st_id"))) {
                JsonObject copy = question.deepCopy();
                // the answers stay on the server until the paper is handed in
                copy.remove("ok");
                data.add(copy);
            }
            return withData(Backend.ok(), data);
        });
        backend.route("xue/get_my_ceshi", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return withData(Backend.notLoggedIn(), new JsonArray());
            }
            JsonObject paper = lastPaper(backend, user.get("uid").getAsString(), String.valueOf(request.param("px_id")));
            if (paper == null || !paper.get("st_id").getAsString().equals(request.param("st_id"))) {
                return withData(Backend.fail("暂无测试记录"), new JsonArray());
            }
            Map<String, String> answers = answers(paper.get("over_obj").getAsJsonArray());
            JsonArray data = new JsonArray();
            for (JsonObject question : backend.where("peixun_shiti", "st_id", request.param("st_id"))) {
                JsonObject copy = question.deepCopy();
                copy.addProperty("over", answers.get(question.get("id").getAsString()));
                data.add(copy);
            }
            return withData(Backend.ok(), data);
        });
        backend.route("xue/post_peixun_juan", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            JsonObject train = training(backend, user, request.param("px_id"));
            if (train == null || !train.get("st_id").getAsString().equals(request.param("st_id"))) {
                return Backend.fail("试卷不存在");
            }
            JsonArray over = new JsonParser().parse(String.valueOf(request.param("over_obj"))).getAsJsonArray();
            Map<String, String> answers = answers(over);
            int total = 0;
            int score = 0;
            for (JsonObject question : backend.where("peixun_shiti", "st_id", request.param("st_id"))) {
                int fen = question.get("fen").getAsInt();
                total += fen;
                if (question.get("ok").getAsString().equals(answers.get(question.get("id").getAsString()))) {
                    score += fen;
                }
            }
            boolean pass = score * 100 >= total * PASS_PERCENT;
            JsonObject paper = new JsonObject();
            paper.addProperty("uid", user.get("uid").getAsString());
            paper.addProperty("px_id", train.get("id").getAsString());
            paper.addProperty("st_id", request.param("st_id"));
            paper.add("over_obj", over);
            paper.addProperty("d_fen", score);
            paper.addProperty("pass", pass);
            paper.addProperty("time", Backend.now());
            backend.insert("peixun_juan", paper);
            return Backend.reply(1, pass ? "提交成功" : "不合格");
        });
    }

    private static JsonObject noStudy(String info) {
        JsonObject reply = Backend.reply(1, info);
        reply.addProperty("xuexi_id", "0");
        return reply;
    }

    private static JsonObject withData(JsonObject reply, JsonArray data) {
        reply.add("data", data);
        return reply;
    }

    private static List<JsonObject> logs(Backend backend, String uid, String planId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject log : backend.where("dati_log", "uid", uid)) {
            if (log.get("xuexi_id").getAsString().equals(planId)) {
                result.add(log);
            }
        }
        return result;
    }

    private static boolean isToday(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    /** The training with this id if it belongs to the member's company, or null. */
    private static JsonObject training(Backend backend, JsonObject user, String pxId) {
        JsonObject train = backend.find("peixun", "id", String.valueOf(pxId));
        return train != null && train.get("cid").getAsString().equals(user.get("cid").getAsString()) ? train : null;
    }

    /** The member's latest paper for the training, or null. */
    private static JsonObject lastPaper(Backend backend, String uid, String pxId) {
        JsonObject last = null;
        for (JsonObject paper : backend.where("peixun_juan", "uid", uid)) {
            if (paper.get("px_id").getAsString().equals(pxId)) {
                last = paper;
            }
        }
        return last;
    }

    /** The member's best passing paper for the training, or null. */
    private static JsonObject passedPaper(Backend backend, String uid, String pxId) {
        JsonObject best = null;
        for (JsonObject paper : backend.where("peixun_juan", "uid", uid)) {
            if (paper.get("px_id").getAsString().equals(pxId) && paper.get("pass").getAsBoolean()
                    && (best == null || paper.get("d_fen").getAsInt() > best.get("d_fen").getAsInt())) {
                best = paper;
            }
        }
        return best;
    }

    private static Map<String, String> answers(JsonArray over) {
        Map<String, String> answers = new HashMap<>();
        for (JsonElement item : over) {
            JsonObject answer = item.getAsJsonObject();
            if (answer.has("id") && answer.has("over")) {
                answers.put(answer.get("id").getAsString(), answer.get("over").getAsString());
            }
        }
        return answers;
    }

    /** One training as the lists show it; its status follows the member's papers and its dates. */
    private static JsonObject trainItem(Backend backend, JsonObject user, JsonObject train) {
        String uid = user.get("uid").getAsString();
        String pxId = train.get("id").getAsString();
        JsonObject passed = passedPaper(backend, uid, pxId);
        JsonObject last = lastPaper(backend, uid, pxId);
        String status;
        if (passed != null) {
            status = "4";
        } else if (last != null) {
            status = "3";
        } else if (Backend.now() < train.get("stime").getAsLong()) {
            status = "0";
        } else {
            status = "1";
        }
        JsonObject paper = passed != null ? passed : last;
        JsonObject item = new JsonObject();
        item.addProperty("px_id", pxId);
        item.addProperty("title", train.get("title").getAsString());
        item.addProperty("shipin", train.get("shipin").getAsString());
        item.addProperty("stime", train.get("stime").getAsString());
        item.addProperty("etime", train.get("etime").getAsString());
        item.addProperty("d_fen", paper == null ? null : paper.get("d_fen").getAsString());
        item.addProperty("status", status);
        return item;
    }

    /** The member's trainings, the passed ones (over) or the others, ten a page. */
    private static JsonObject trainList(Backend backend, Backend.Request request, boolean over) {
        JsonObject user = request.user();
        if (user == null) {
            return Backend.notLoggedIn();
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject train : backend.where("peixun", "cid", user.get("cid").getAsString())) {
            JsonObject item = trainItem(backend, user, train);
            if (over == "4".equals(item.get("status").getAsString())) {
                items.add(item);
            }
        }
        List<JsonObject> page = Backend.page(items, request.intParam("p", 1), 10);
        if (page.isEmpty()) {
            return Backend.fail("暂无培训");
        }
        JsonObject reply = Backend.ok();
        reply.add("data", backend.toJson(page));
        return reply;
    }

    /** 64-bit average hash: the picture in 8 x 8 cells, a bit set where a cell is lighter than the mean. */
    static long faceHash(BufferedImage image) {
        double[] sum = new double[64];
        int[] count = new int[64];
        int w = image.getWidth();
        int h = image.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                int cell = (y * 8 / h) * 8 + x * 8 / w;
                sum[cell] += 0.299 * (rgb >> 16 & 0xff) + 0.587 * (rgb >> 8 & 0xff) + 0.114 * (rgb & 0xff);
                count[cell]++;
            }
        }
        double mean = 0;
        for (int i = 0; i < 64; i++) {
            sum[i] /= Math.max(1, count[i]);
            mean += sum[i] / 64;
        }
        long hash = 0;
        for (int i = 0; i < 64; i++) {
            if (sum[i] > mean) {
                hash |= 1L << (63 - i);
            }
        }
        return hash;
    }
}
