/*
 * Robolectric tests that drive the waybill and transport-task screens end to end against the
 * in-memory backend from AppTest. Each test signs in, seeds or edits backend rows, then clicks
 * through screens and passes each child activity's result back by hand, since Robolectric starts
 * nothing on its own. Assertions read both the views and the backend rows. Helpers at the end
 * handle the shared steps: picking times, handing back results, taking photos and reopening the
 * list. Some tests change the static fields Conts.BASE_URL and MyApp.mToken, so later steps in the
 * same test see those values.
 */
package com.lanledex.driverport;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.ui.activity.BeforeDrivingCheckActivity;
import com.lanledex.driverport.ui.activity.CarNumSelectActivity;
import com.lanledex.driverport.ui.activity.DriverLogActivity;
import com.lanledex.driverport.ui.activity.EleTranDetailActivity;
import com.lanledex.driverport.ui.activity.EleTransportActivity;
import com.lanledex.driverport.ui.activity.NetPhotoActivity;
import com.lanledex.driverport.ui.activity.NewEleTransportAtivity;
import com.lanledex.driverport.ui.activity.StartTaskActivity;
import com.lanledex.driverport.ui.activity.SwapDriverActivity;
import com.lanledex.driverport.ui.activity.TaskPeopleActivity;
import com.lanledex.driverport.ui.activity.TransportDetailActivity;
import com.lanledex.driverport.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Electronic waybills and running a transport task. */
public class WaybillTest extends AppTest {

    // ---- waybills ----

    @Test
    public void newWaybillIsCreatedAcceptedAndAnotherCancelled() throws Exception {
        signIn("13800000001");
        ActivityController<EleTransportActivity> list = openList();
        // The backend starts with two waybills, so the list shows two rows before anything is
        // added.
        assertEquals(2, rows(list.get()).getAdapter().getItemCount());

        click(list.get(), R.id.head_right_text);
        NewEleTransportAtivity form = next(list.get(), NewEleTransportAtivity.class);
        type(form, R.id.goods_name, "汽油");
        type(form, R.id.num_weight, "18");
        type(form, R.id.start_dot, "西安");
        type(form, R.id.end_target, "延安");
        // DatePicker months are zero-based, so month 4 here becomes May, which is why the field
        // reads 2024-05-01 08:30.
        pickTime(form, R.id.start_time, 2024, 4, 1, 8, 30);
        pickTime(form, R.id.over_time, 2024, 4, 1, 17, 0);
        assertEquals("2024-05-01 08:30", text(form, R.id.start_time));

        // the vehicle: one ticked, then another searched, ticked and confirmed in its place
        click(form, R.id.make_car);
        // The vehicle screen is started for a result, so its intent has to be taken and the
        // activity built by hand.
        IntentForResult carRequest = startedFor(form);
        CarNumSelectActivity cars = open(carRequest.intent, CarNumSelectActivity.class);
        RecyclerView carRv = (RecyclerView) cars.findViewById(R.id.search_rv);
        // Three vehicles load at first; searching "A6" leaves one, and ticking it replaces the
        // tick on row 0.
        waitUntil(() -> carRv.getAdapter().getItemCount() == 3);
        clickRow(carRv, 0);
        type(cars, R.id.search_edit, "A6");
        click(cars, R.id.search_img);
        waitUntil(() -> carRv.getAdapter().getItemCount() == 1);
        clickRow(carRv, 0);
        click(cars, R.id.head_right_text);
        // The form only fills the vehicle field once the selection screen's result comes back
        // through giveResult.
        giveResult(form, carRequest, cars);
        assertEquals("陕A67890", text(form, R.id.make_car));

        // the second driver from the company's people
        click(form, R.id.divider_two);
        IntentForResult peopleRequest = startedFor(form);
        TaskPeopleActivity people = open(peopleRequest.intent, TaskPeopleActivity.class);
        ListView peopleList = (ListView) people.findViewById(R.id.task_people_list);
        // The list's children exist only after layout, so the wait needs both an adapter and two
        // shown rows.
        waitUntil(() -> peopleList.getAdapter() != null && peopleList.getChildCount() == 2);
        peopleList.performItemClick(peopleList.getChildAt(1), 1, 1);
        click(people, R.id.head_right_text);
        giveResult(form, peopleRequest, people);
        assertEquals("李师傅", text(form, R.id.divider_two));

        click(form, R.id.commit);
        waitUntil(form::isFinishing);
        // The new waybill is looked up as id 3 because the two seeded rows already hold ids 1 and
        // 2.
        JsonObject saved = backend.find("waybill", "id", "3");
        assertEquals("汽油", saved.get("wupin").getAsString());
        assertEquals("18", saved.get("num").getAsString());
        assertEquals("陕A67890", saved.get("chepai").getAsString());
        assertEquals("2", saved.get("name_id").getAsString());
        assertEquals("3", saved.get("name2_id").getAsString());
        assertEquals("1", saved.get("guize").getAsString());

        // back on the list the new waybill is first, waiting to be accepted
        back(list);
        RecyclerView rv = rows(list.get());
        waitUntil(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("汽油", ((TextView) first.findViewById(R.id.text_body)).getText().toString());
        assertEquals("18吨", ((TextView) first.findViewById(R.id.text_weight)).getText().toString());
        assertEquals("西安", ((TextView) first.findViewById(R.id.start_station)).getText().toString());

        first.performClick();
        EleTranDetailActivity detail = next(list.get(), EleTranDetailActivity.class);
        assertEquals("汽油", text(detail, R.id.tran_goods));
        click(detail, R.id.conform);
        waitUntil(detail::isFinishing);
        // This reads the same object find returned earlier, so it shows the status the accept step
        // wrote.
        assertEquals(2, saved.get("status").getAsInt());

        // the seeded waybill is refused with a reason
        back(list);
        // The rows are newest first (ids 3, 2, 1), so position 2 is the seeded waybill with id 1.
        waitUntil(() -> rv.getChildCount() == 3);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        EleTranDetailActivity refused = next(list.get(), EleTranDetailActivity.class);
        click(refused, R.id.cancel);
        Dialog reason = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason only shows a toast and keeps the dialog open, so it can
        // be filled and confirmed again.
        reason.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((TextView) reason.findViewById(R.id.dialog_edit)).setText("车辆检修");
        reason.findViewById(R.id.tv_sure).performClick();
        waitUntil(refused::isFinishing);
        JsonObject seeded = backend.find("waybill", "id", "1");
        assertEquals(1, seeded.get("status").getAsInt());
        assertEquals("车辆检修", seeded.get("msg").getAsString());
    }

    @Test
    public void listRefreshesAndLoadsMore() throws Exception {
        signIn("13800000001");
        for (int i = 0; i < 10; i++) {
            addWaybill("货物" + i);
        }
        ActivityController<EleTransportActivity> list = openList();
        RecyclerView rv = rows(list.get());
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 5000);
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);

        addWaybill("新货物");
        rv.scrollToPosition(0);
        // Scrolling to the top has to be laid out before the pull, or the pull would not start at
        // the first row.
        shadowOf(Looper.getMainLooper()).idle();
        pullDown(rv);
        // a refresh goes back to the first page, which now starts with the newest waybill
        waitUntil(() -> rv.getAdapter().getItemCount() == 10 && rv.findViewHolderForAdapterPosition(0) != null
                && "新货物".equals(((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.text_body)).getText().toString()));
    }

    @Test
    public void failedPageIsAskedForAgain() throws Exception {
        signIn("13800000001");
        for (int i = 0; i < 10; i++) {
            addWaybill("货物" + i);
        }
        String token = MyApp.mToken;
        RecyclerView rv = rows(openList().get());
        MyApp.mToken = "expired";
        rv.scrollBy(0, 5000);
        waitForToast("加载失败");
        // The real token is put back so the second attempt can succeed.
        MyApp.mToken = token;
        rv.scrollToPosition(0);
        // The idle lets the scroll to the top settle, so the later scroll to the end counts as
        // reaching the end again.
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollBy(0, 5000);
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void newWaybillFormRefusesMissingFields() throws Exception {
        signIn("13800000001");
        NewEleTransportAtivity form = Robolectric.buildActivity(NewEleTransportAtivity.class).setup().get();
        String[][] steps = {
                {"请输入货物名称", "goods"}, {"请输入数量/吨位", "weight"}, {"请输入出发地点", "start"},
                {"请输入目的地点", "end"}, {"请输入出发时间", "startTime"}, {"请输入到达时间", "overTime"},
                {"制定车辆不能为空", "car"}, {"请输入司机", null}};
        for (String[] step : steps) {
            click(form, R.id.commit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // The driver complaint is the last one checked, so the loop stops there without
            // filling the field.
            if (step[1] == null) {
                break;
            }
            switch (step[1]) {
                case "goods": type(form, R.id.goods_name, "汽油"); break;
                case "weight": type(form, R.id.num_weight, "5"); break;
                case "start": type(form, R.id.start_dot, "西安"); break;
                case "end": type(form, R.id.end_target, "延安"); break;
                case "startTime": pickTime(form, R.id.start_time, 2024, 0, 2, 9, 0); break;
                case "overTime": pickTime(form, R.id.over_time, 2024, 0, 2, 18, 0); break;
                // Here the vehicle is typed straight into its field instead of going through the
                // selection screen.
                default: type(form, R.id.make_car, "陕A12345"); break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The table still holds only the two seeded rows, so none of the refused commits reached
        // the backend.
        assertEquals(2, backend.table("waybill").size());
        assertFalse(form.isFinishing());

        // the vehicle search refuses an empty key and says when nothing matches
        CarNumSelectActivity cars = Robolectric.buildActivity(CarNumSelectActivity.class).setup().get();
        waitUntil(() -> ((RecyclerView) cars.findViewById(R.id.search_rv)).getAdapter().getItemCount() == 3);
        click(cars, R.id.search_img);
        assertEquals("请输入车牌号码", ShadowToast.getTextOfLatestToast());
        type(cars, R.id.search_edit, "京");
        click(cars, R.id.search_img);
        waitForToast("没有找到车牌含“京”的车辆");
        click(cars, R.id.head_right_text);
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        assertFalse(cars.isFinishing());
    }

    // ---- transport tasks ----

    @Test
    public void acceptedWaybillIsStartedCheckedLoggedAndEnded() throws Exception {
        signIn("13800000001");
        JsonObject waybill = addWaybill("液氨");
        waybill.addProperty("status", 2);
        // The two names split by "-" become the way points, shown in order before the destination.
        waybill.addProperty("center_adress", "咸阳-铜川");
        ActivityController<EleTransportActivity> list = openList();
        RecyclerView rv = rows(list.get());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        StartTaskActivity start = next(list.get(), StartTaskActivity.class);
        assertEquals("液氨", text(start, R.id.tran_goods));
        // The start screen opens with a dialog; committing before it closes would race the
        // screen's own loading.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(start, R.id.commit);

        BeforeDrivingCheckActivity check = next(start, BeforeDrivingCheckActivity.class);
        RecyclerView items = (RecyclerView) check.findViewById(R.id.listView);
        // All five seeded check items must be loaded and at least two rows laid out before rows
        // can be clicked.
        waitUntil(() -> items.getAdapter().getItemCount() == 5 && items.getChildCount() > 1);
        // the ticked items leave the list that is sent, an unticked one stays; the photo rule needs
        // a photo first
        for (int row : new int[]{0, 1, 2, 4, 4}) {
            clickRow(items, row);
        }
        click(check, R.id.commit);
        assertEquals("请先拍照再提交", ShadowToast.getTextOfLatestToast());
        takePhoto(check);
        assertEquals(1, ((LinearLayout) check.findViewById(R.id.image_container)).getChildCount());
        click(check, R.id.commit);

        DriverLogActivity log = next(check, DriverLogActivity.class);
        // The task row for this run is found through task_id, which equals the waybill's id.
        JsonObject task = backend.find("xingche", "task_id", waybill.get("id").getAsString());
        assertEquals("4,6", task.get("jiancha").getAsString());
        assertTrue(task.get("start_img").getAsString().startsWith("/Upload/xingche/start_"));
        assertEquals("运输中", waybill.get("status_msg").getAsString());

        // the location client stays silent here: the fix is handed to the listener it was given
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(36.6);
        fix.setLongitude(109.5);
        fix.setCountry("中国");
        fix.setProvince("陕西省");
        fix.setCity("延安市");
        fix.setDistrict("宝塔区");
        fix.setStreet("中心街");
        log.mLocationListener.onLocationChanged(fix);
        waitForToast("位置已上传");
        JsonObject place = backend.find("xingche_adress", "xclog_id", task.get("id").getAsString());
        // The uploaded address is the country, province, city, district and street joined with no
        // separator, and jd carries the longitude.
        assertEquals("中国陕西省延安市宝塔区中心街", place.get("now_adress").getAsString());
        assertEquals("109.5", place.get("jd").getAsString());

        // the second driver takes over
        click(log, R.id.head_right_text);
        SwapDriverActivity swap = next(log, SwapDriverActivity.class);
        ListView drivers = (ListView) swap.findViewById(R.id.swap_driver_list);
        waitUntil(() -> drivers.getChildCount() == 2);
        drivers.performItemClick(drivers.getChildAt(1), 1, 1);
        click(swap, R.id.swap_commit);
        waitForToast("轮换成功");
        List<JsonObject> shifts = backend.where("jslog", "task_id", waybill.get("id").getAsString());
        // The swap leaves two shift rows: the earlier one is closed with an end time above zero,
        // and the later one belongs to the other driver.
        assertEquals(2, shifts.size());
        assertEquals("李师傅", shifts.get(0).get("name").getAsString());
        assertEquals("张师傅", shifts.get(1).get("name").getAsString());
        assertTrue(shifts.get(0).get("etime").getAsLong() > 0);

        // two way points, then the destination; ending needs a photo
        assertEquals("咸阳", text(log, R.id.through_address));
        click(log, R.id.commit);
        assertEquals("出发去第2途径地", text(log, R.id.bg_btn));
        click(log, R.id.bg_btn);
        assertEquals("铜川", text(log, R.id.through_address));
        click(log, R.id.commit);
        assertEquals("到达目的地", text(log, R.id.commit));
        // The destination text comes from the seeded row that addWaybill copied, because only the
        // goods and guize are changed there.
        assertEquals("宝鸡", text(log, R.id.through_address));
        click(log, R.id.commit);
        // Committing at the destination without a photo is refused. Once a photo is taken, the
        // same commit ends the task and sets status 3.
        assertEquals("请拍照", ShadowToast.getTextOfLatestToast());
        takePhoto(log);
        click(log, R.id.commit);
        waitUntil(() -> waybill.get("status").getAsInt() == 3);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("任务完成", ((TextView) done.findViewById(R.id.dialog_content)).getText().toString());
        done.findViewById(R.id.tv_sure).performClick();
        // Confirming the completion dialog closes the log screen.
        assertTrue(log.isFinishing());
        assertTrue(task.get("end_img").getAsString().startsWith("/Upload/xingche/end_"));

        // the list now opens the finished waybill's transport detail
        back(list);
        // Reopening the list needs the dialog gone and the first row laid out before it can be
        // clicked.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && rv.getChildCount() > 0
                && rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        TransportDetailActivity detail = next(list.get(), TransportDetailActivity.class);
        // The detail loads in the background, so the wait ends when the task number matches the
        // orderid set by addWaybill.
        waitUntil(() -> waybill.get("orderid").getAsString().equals(text(detail, R.id.task_num)));
        assertEquals("完成", text(detail, R.id.head_right_text));
        assertEquals("主驾 : 李师傅", text(detail, R.id.name));
        assertEquals("中国陕西省延安市宝塔区中心街", text(detail, R.id.middle_station));
        assertEquals("前后轮胎", ((TextView) ((ViewGroup) detail.findViewById(R.id.text1)).getChildAt(0)).getText().toString());
        assertEquals("灯光", ((TextView) ((ViewGroup) detail.findViewById(R.id.text2)).getChildAt(0)).getText().toString());
        // Only two check items fill the labelled slots, so the third slot stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.text3).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.transport_detail_rv)).getAdapter().getItemCount());
        click(detail, R.id.before_container);
        // The before-driving container opens a dialog whose list has two items.
        RecyclerView checked = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_cancel);
        assertEquals(2, checked.getAdapter().getItemCount());
        ((LinearLayout) detail.findViewById(R.id.start_driver_img)).getChildAt(0).performClick();
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(NetPhotoActivity.class.getName(), photo.getComponent().getClassName());
        // Tapping a start photo opens NetPhotoActivity with the file host joined to the stored
        // relative path.
        assertEquals(backend.fileHost() + task.get("start_img").getAsString(), photo.getStringExtra("net_photo"));
    }

    @Test
    public void startWithoutAcceptedTaskIsRefused() throws Exception {
        // A second account is used, and the start screen gets the seeded waybill in its intent
        // directly, skipping the list.
        signIn("13800000002");
        JsonObject seeded = backend.find("waybill", "id", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartTaskActivity.class);
        intent.putExtra("data", new Gson().fromJson(seeded, EleTransportItermBean.DataBean.class));
        StartTaskActivity start = Robolectric.buildActivity(StartTaskActivity.class, intent).setup().get();
        // The refusal dialog comes after a background load, so the wait needs both the dialog and
        // its content view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) != null);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("当前没有待开始的任务", ((TextView) refusal.findViewById(R.id.dialog_content)).getText().toString());
        refusal.findViewById(R.id.tv_sure).performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void underwayWaybillOpenedFromTheListLogsToItsOwnTask() throws Exception {
        signIn("13800000001");
        JsonObject waybill = addWaybill("液氨");
        JsonObject task = new JsonObject();
        task.addProperty("task_id", waybill.get("id").getAsString());
        backend.insert("xingche", task);
        waybill.addProperty("status", 2);
        waybill.addProperty("status_msg", "运输中");
        waybill.addProperty("center_adress", "咸阳-铜川");
        waybill.addProperty("form_id", task.get("id").getAsInt());
        SPUtils.setString("che_pai", "陕A12345");
        // The saved plate and MyApp.form_id are set as they would be after a task had already
        // started.
        MyApp.form_id = 1;
        ActivityController<EleTransportActivity> list = openList();
        rows(list.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        DriverLogActivity log = next(list.get(), DriverLogActivity.class);
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setCity("咸阳市");
        log.mLocationListener.onLocationChanged(fix);
        waitForToast("位置已上传");
        assertEquals(1, backend.where("xingche_adress", "xclog_id", task.get("id").getAsString()).size());
    }

    @Test
    public void cancelledPhotosAreNeitherShownNorSent() throws Exception {
        signIn("13800000001");
        JsonObject waybill = addWaybill("液氨");
        waybill.addProperty("status", 2);
        ActivityController<EleTransportActivity> list = openList();
        rows(list.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        StartTaskActivity start = next(list.get(), StartTaskActivity.class);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(start, R.id.commit);

        BeforeDrivingCheckActivity check = next(start, BeforeDrivingCheckActivity.class);
        // The camera is cancelled, and the gallery picture's crop is cancelled too, so the check
        // still has no photo.
        cancelPhotos(check);
        click(check, R.id.commit);
        assertEquals("请先拍照再提交", ShadowToast.getTextOfLatestToast());
        takePhoto(check);
        click(check, R.id.commit);

        // at the destination the photo rule still wants a photo
        DriverLogActivity log = next(check, DriverLogActivity.class);
        cancelPhotos(log);
        // Two commits reach the point where a photo is needed; the status stays at 2, so the task
        // is not ended.
        click(log, R.id.commit);
        click(log, R.id.commit);
        assertEquals("请拍照", ShadowToast.getTextOfLatestToast());
        assertEquals(2, waybill.get("status").getAsInt());
    }

    @Test
    public void tickedCheckItemsKeepTheirTicksWhenScrolled() throws Exception {
        signIn("13800000001");
        JsonObject waybill = addWaybill("液氨");
        waybill.addProperty("status", 2);
        // the company checks all seventeen items, more than the screen shows at once
        String[] titles = {"工具箱", "前后保险杠", "车辆表面", "内勤物质", "安全必需品", "其他物品",
                "发动机", "油耗", "证件", "车辆牌照", "随车人员证件", "主副司机协调"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject item = new JsonObject();
            // The first added item gets n = 5 and the rest get i + 6, so 7 through 17. With the 5
            // seeded items that makes 17.
            item.addProperty("n", String.valueOf(i == 0 ? 5 : i + 6));
            item.addProperty("title", titles[i]);
            backend.insert("check_item", item);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartTaskActivity.class);
        intent.putExtra("data", new Gson().fromJson(waybill, EleTransportItermBean.DataBean.class));
        StartTaskActivity start = Robolectric.buildActivity(StartTaskActivity.class, intent).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(start, R.id.commit);
        BeforeDrivingCheckActivity check = next(start, BeforeDrivingCheckActivity.class);
        RecyclerView items = (RecyclerView) check.findViewById(R.id.listView);
        waitUntil(() -> items.getAdapter().getItemCount() == 17 && items.getChildCount() > 1);
        clickRow(items, 0);
        clickRow(items, 1);

        // down to the last rows, which show no tick, and back to the two ticked ones
        for (int dy : new int[]{5000, -5000}) {
            items.scrollBy(0, dy);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < items.getChildCount(); i++) {
                View shown = items.getChildAt(i);
                assertEquals(items.getChildAdapterPosition(shown) < 2,
                        ((CheckBox) shown.findViewById(R.id.safe_check)).isChecked());
            }
        }
    }

    @Test
    public void failedLoadsEndTheirSpinnerAndOpenNoEmptyCheck() throws Exception {
        signIn("13800000001");
        JsonObject waybill = addWaybill("液氨");
        waybill.addProperty("status", 2);
        // the server can't be reached
        Conts.BASE_URL = backend.baseUrl() + "offline/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartTaskActivity.class);
        intent.putExtra("data", new Gson().fromJson(waybill, EleTransportItermBean.DataBean.class));
        StartTaskActivity start = Robolectric.buildActivity(StartTaskActivity.class, intent).setup().get();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(start, R.id.commit);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        // A null next activity shows that the failed load did not go on to open the check screen.
        assertNull(shadowOf(start).getNextStartedActivity());

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), TransportDetailActivity.class);
        detail.putExtra("transport_id", 2);
        Robolectric.buildActivity(TransportDetailActivity.class, detail).setup();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // the server is back but the login has run out: the refusal shows no empty detail
        Conts.BASE_URL = backend.baseUrl();
        MyApp.mToken = "expired";
        // The token is expired both in memory and in SPUtils, so the reload cannot pick up the
        // valid one.
        SPUtils.setString("token", "expired");
        // crashesDuring gathers what failed while the block ran, and it must print as an empty
        // list.
        assertEquals("[]", crashesDuring(() -> {
            Robolectric.buildActivity(TransportDetailActivity.class, detail).setup();
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }).toString());
    }

    // ---- helpers ----

    /** The list as the Driving tab's tile opens it, loaded. */
    private ActivityController<EleTransportActivity> openList() throws Exception {
        // The list is built with an explicit intent, then the helper waits until rows are loaded
        // and laid out so callers can click them at once.
        ActivityController<EleTransportActivity> list = Robolectric.buildActivity(EleTransportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EleTransportActivity.class)).setup();
        RecyclerView rv = rows(list.get());
        waitUntil(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return list;
    }

    /** The list screen comes to the front again. */
    private static void back(ActivityController<EleTransportActivity> list) {
        // The list goes through the same lifecycle it gets when another screen closes over it, so
        // any reload it does on restart or resume runs.
        list.pause().stop().restart().resume();
    }

    /** A finger pulls the list down from its first row. */
    private static void pullDown(View view) {
        // Every event shares one down time. The event time is down time plus the y offset, so the
        // moves stay in time order.
        long now = SystemClock.uptimeMillis();
        // The down event is at y = 10, then six moves follow from 60 to 310 in steps of 50, which
        // drags the list 300 pixels.
        for (int y = 10, action = MotionEvent.ACTION_DOWN; y <= 310; y += 50, action = MotionEvent.ACTION_MOVE) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + y, action, 50, y, 0));
        }
        // The up event ends the gesture, and the idle lets the refresh request start.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 50, 310, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView rows(Activity list) {
        return (RecyclerView) list.findViewById(R.id.ele_rv);
    }

    private JsonObject addWaybill(String goods) {
        // The seeded row is deep-copied so the row with id 1 stays unchanged in the table.
        JsonObject row = backend.find("waybill", "id", "1").deepCopy();
        row.addProperty("wupin", goods);
        row.addProperty("guize", "1");
        backend.insert("waybill", row);
        // The orderid is added after insert because it is built from the id the row carries then;
        // for example, id 3 gives 180000000003.
        row.addProperty("orderid", "18000000000" + row.get("id").getAsString());
        return row;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickRow(RecyclerView rv, int position) {
        // Scrolling first makes sure a holder exists for the position; without it,
        // findViewHolderForAdapterPosition would return null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The idle after the click lets any tick or screen start from the click take effect before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the time picker of the field, sets the wheels and confirms. */
    private static void pickTime(Activity activity, int id, int year, int month, int day, int hour, int minute) {
        click(activity, id);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View content = picker.getWindow().getDecorView();
        // The pickers are found by type in the dialog's view tree, because the dialog layout is
        // searched without ids.
        DatePicker date = find(content, DatePicker.class);
        TimePicker time = find(content, TimePicker.class);
        date.updateDate(year, month, day);
        time.setHour(hour);
        time.setMinute(minute);
        // The positive button writes the picked date and time into the field, and the idle lets
        // that happen before the field is read.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search checks the view itself first, then each child depth-first in order, and
        // returns the first match or null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static IntentForResult startedFor(Activity from) throws Exception {
        // A lambda cannot assign a local variable, so a one-item array carries the found start out
        // of the wait.
        final IntentForResult[] started = new IntentForResult[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        // the same start also waits in the queue that next() reads
        assertEquals(started[0].intent, shadowOf(from).getNextStartedActivity());
        return started[0];
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Checking the target class first means a wrong screen fails here, not later with a
        // confusing cast or view lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands what the finished child set as its result back to the screen that asked. */
    private static void giveResult(Activity parent, IntentForResult request, Activity child) throws Exception {
        // The child's result code and intent are set once it finishes, so they are read only after
        // it is finishing.
        waitUntil(child::isFinishing);
        // receiveResult calls the parent's onActivityResult with the request it made, just as the
        // system would.
        shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Camera through the photo popup: the camera writes its file, then the crop returns. */
    private static void takePhoto(Activity activity) throws Exception {
        click(activity, R.id.camera);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.popu_camera).performClick();
        IntentForResult camera = startedFor(activity);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent's output Uri tells where the app expects the picture, so a real 40x40
        // PNG is written there before reporting success.
        File file = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        IntentForResult crop = startedFor(activity);
        // After the camera succeeds, the activity starts a crop with request code 3, and an empty
        // OK intent completes it.
        assertEquals(3, crop.requestCode);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The camera cancelled, then a gallery picture whose crop is cancelled: no crop follows the
     * camera and no thumbnail is shown.
     */
    private static void cancelPhotos(Activity activity) throws Exception {
        click(activity, R.id.camera);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_camera).performClick();
        // After the camera is cancelled, no crop may be started, which the null check below
        // confirms.
        shadowOf(activity).receiveResult(startedFor(activity).intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.camera);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_album).performClick();
        // The gallery result points at an empty temporary file, and the crop that follows is
        // cancelled.
        shadowOf(activity).receiveResult(startedFor(activity).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(File.createTempFile("photo", ".jpg"))));
        shadowOf(activity).receiveResult(startedFor(activity).intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // None of the three cancelled steps may add a thumbnail, so the image container stays
        // empty.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.image_container)).getChildCount());
    }
}
