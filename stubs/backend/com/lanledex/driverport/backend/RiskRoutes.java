/*
 * Backend stand-in (see Backend): the risk and danger tab. Table fk_jc holds the member's risk
 * items (risk check; those with a control measure, cuoshi, also risk control), yz_jc the danger
 * items (danger check; a danger found, jc_status 1, is also a danger to put right). Lists and
 * counts keep to the member's own rows added in the asked year and month.
 */
package com.lanledex.driverport.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class RiskRoutes {

    private static final int PAGE_SIZE = 10;

    static void register(final Backend backend) {
        backend.route("fk/indexCount", request -> {
            JsonObject user = request.user();
            if (user == null) {
                return Backend.notLoggedIn();
            }
            int year = request.intParam("fkyear", 0);
            int month = request.intParam("fkmonth", 0);
            List<JsonObject> risks = rows(backend, "fk_jc", user, year, month);
            List<JsonObject> dangers = rows(backend, "yz_jc", user, year, month);
            JsonObject data = new JsonObject();
            data.add("fkuser", checkCounts(risks));
            data.add("yhuser", checkCounts(dangers));
            data.add("yhstatus", gkCounts(found(dangers)));
            data.add("gkstatus", gkCounts(withGk(risks)));
            JsonObject reply = Backend.ok();
            reply.add("data", data);
            return reply;
        });
        backend.route("fk/getJcList", request -> list(backend, request, "fk_jc", false));
        backend.route("yz/getJcList", request -> list(backend, request, "yz_jc", false));
        backend.route("fk/getGkList", request -> list(backend, request, "fk_jc", true));
        backend.route("yz/getGkList", request -> list(backend, request, "yz_jc", true));
        backend.route("fk/postJc", request -> postJc(backend, request, "fk_jc"));
        backend.route("yz/postJc", request -> postJc(backend, request, "yz_jc"));
        backend.route("fk/postGkYs", request -> postGkYs(backend, request, "fk_jc"));
        backend.route("yz/postGkYs", request -> postGkYs(backend, request, "yz_jc"));
    }

    /** The member's rows of the table added in the year and month (0 leaves that key unfiltered). */
    private static List<JsonObject> rows(Backend backend, String table, JsonObject user, int year, int month) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : backend.where(table, "uid", user.get("uid").getAsString())) {
            ZonedDateTime added = Instant.ofEpochSecond(row.get("addtime").getAsLong()).atZone(ZoneId.systemDefault());
            if ((year == 0 || added.getYear() == year) && (month == 0 || added.getMonthValue() == month)) {
                result.add(row);
            }
        }
        return result;
    }

    /** Dangers found (checked with jc_status 1): those are to be put right. */
    private static List<JsonObject> found(List<JsonObject> rows) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get("jc_time").getAsLong() > 0 && row.get("jc_status").getAsInt() == 1) {
                result.add(row);
            }
        }
        return result;
    }

    /** Risks with a control measure (cuoshi): those are to be controlled. */
    private static List<JsonObject> withMeasure(List<JsonObject> rows) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.has("cuoshi") && !row.get("cuoshi").getAsString().isEmpty()) {
                result.add(row);
            }
        }
        return result;
    }

    private static List<JsonObject> withGk(List<JsonObject> rows) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.has("gk_id")) {
                result.add(row);
            }
        }
        return result;
    }

    private static int gkStatus(JsonObject row) {
        return row.has("gk_status") ? row.get("gk_status").getAsInt() : 0;
    }

    /** Checks: wait unchecked, over checked, of those yes found (1) and no not found (2). */
    private static JsonObject checkCounts(List<JsonObject> rows) {
        int wait = 0, over = 0, yes = 0, no = 0, clear = 0;
        for (JsonObject row : rows) {
            if (row.get("jc_time").getAsLong() <= 0) {
                wait++;
                continue;
            }
            over++;
            int status = row.get("jc_status").getAsInt();
            yes += status == 1 ? 1 : 0;
            no += status == 2 ? 1 : 0;
            clear += gkStatus(row) == 3 ? 1 : 0;
        }
        return counts(wait, over, yes, no, clear, 0, 0);
    }

    /**
     * Putting right, by gk_status: 0 not begun and 2 refused wait (wait_gk), 1 waits for
     * acceptance (ys), 3 accepted and closed (clear); over counts 1 and 3. yes counts, as in
     * checkCounts, those their check found (jc_status 1).
     */
    private static JsonObject gkCounts(List<JsonObject> rows) {
        int[] byStatus = new int[4];
        int yes = 0;
        for (JsonObject row : rows) {
            byStatus[gkStatus(row)]++;
            yes += row.get("jc_status").getAsInt() == 1 ? 1 : 0;
        }
        int waitGk = byStatus[0] + byStatus[2];
        return counts(waitGk, byStatus[1] + byStatus[3], yes, byStatus[2], byStatus[3], waitGk, byStatus[1]);
    }

    private static JsonObject counts(int wait, int over, int yes, int no, int clear, int waitGk, int ys) {
        JsonObject counts = new JsonObject();
        counts.addProperty("no", no);
        counts.addProperty("yes", yes);
        counts.addProperty("wait", wait);
        counts.addProperty("over", over);
        // the share done as a percentage string, as the documented sample sends it ("44.44%")
        counts.addProperty("rate", String.format(Locale.ROOT, "%.2f%%", wait + over == 0 ? 0f : over * 100f / (wait + over)));
        counts.addProperty("clear", clear);
        counts.addProperty("wait_gk", waitGk);
        counts.addProperty("ys", ys);
        return counts;
    }

    private static Object list(Backend backend, Backend.Request request, String table, boolean toPutRight) {
        JsonObject user = request.user();
        if (user == null) {
            return Backend.notLoggedIn();
        }
        List<JsonObject> rows = rows(backend, table, user, request.intParam("year", 0), request.intParam("month", 0));
        if (toPutRight) {
            rows = table.equals("fk_jc") ? withMeasure(rows) : found(rows);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : Backend.page(rows, request.intParam("p", 1), PAGE_SIZE)) {
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.add("list", list);
        JsonObject reply = Backend.ok();
        reply.add("data", data);
        return reply;
    }

    /** The member's row of the table whose field has this value, or null. */
    private static JsonObject own(Backend backend, String table, String field, String value, JsonObject user) {
        for (JsonObject row : backend.where(table, field, value == null ? "" : value)) {
            if (row.get("uid").getAsString().equals(user.get("uid").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * A check's result: jc_status 1 (found; for a risk control: not carried out) or 2. A risk
     * control not carried out needs its reason (yhmsg); a danger found gets a record to put it right.
     */
    private static Object postJc(Backend backend, Backend.Request request, String table) {
        JsonObject user = request.user();
        if (user == null) {
            return Backend.notLoggedIn();
        }
        JsonObject row = own(backend, table, "jc_id", request.param("jc_id"), user);
        if (row == null) {
            return Backend.fail("记录不存在");
        }
        int status = request.intParam("jc_status", 0);
        if (status != 1 && status != 2) {
            return Backend.fail("请选择结果");
        }
        String reason = request.param("yhmsg");
        boolean control = table.equals("fk_jc") && reason != null;
        if (control && status == 1 && reason.trim().isEmpty()) {
            return Backend.fail("请填写未落实原因");
        }
        row.addProperty("jc_status", status);
        row.addProperty("jc_time", Backend.now());
        if (control) {
            row.addProperty("msg", reason);
        } else if (reason != null) {
            row.addProperty("yhmsg", reason);
        }
        if (table.equals("yz_jc") && status == 1 && !row.has("gk_id")) {
            row.addProperty("gk_id", row.get("id").getAsString());
            row.addProperty("gk_status", 0);
        }
        return Backend.ok();
    }

    /**
     * The measure taken to put a risk or danger right (eid is its gk_id): kept as gk_cs1..5 by
     * cuoshi_type, with its time, cost and file; gk_jindu becomes its gk_status.
     */
    private static Object postGkYs(Backend backend, Backend.Request request, String table) {
        JsonObject user = request.user();
        if (user == null) {
            return Backend.notLoggedIn();
        }
        JsonObject row = own(backend, table, "gk_id", request.param("eid"), user);
        if (row == null) {
            return Backend.fail("管控记录不存在");
        }
        int status = gkStatus(row);
        if (status == 1 || status == 3) {
            return Backend.fail("已填报，不能重复提交");
        }
        String cuoshi = request.param("cuoshi");
        int type = request.intParam("cuoshi_type", 0);
        if (cuoshi == null || cuoshi.trim().isEmpty() || type < 1 || type > 5) {
            return Backend.fail("请填写管控措施");
        }
        long time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(request.param("gk_time")).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return Backend.fail("时间格式不正确");
        }
        for (int i = 1; i <= 5; i++) {
            row.remove("gk_cs" + i);
            row.remove("gk_cs" + i + "_file");
        }
        row.addProperty("gk_cs" + type, cuoshi);
        Backend.Upload file = request.files.get("file");
        if (file != null) {
            String path = "/Upload/gk/" + row.get("gk_id").getAsString() + "_" + file.filename;
            row.addProperty("gk_cs" + type + "_file", request.keep(path, file));
            row.addProperty("gk_file_size", file.data.length);
        }
        row.addProperty("money", request.param("money"));
        row.addProperty("gk_time", time);
        row.addProperty("gk_status", request.intParam("gk_jindu", 1));
        return Backend.ok();
    }

    private RiskRoutes() {
    }
}
