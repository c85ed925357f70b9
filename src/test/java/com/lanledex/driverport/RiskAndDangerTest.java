/*
 * Robolectric tests of the risk and danger tab on the main screen and the screens reached from it.
 * openTab signs in, selects the tab, chooses a month and stores the activity and tab view in main
 * and tab for the rest of the test. Each flow opens one of the four lists, opens a row's detail
 * screen and submits. returnResult then hands the detail's result back to the list, after which
 * the test checks the list row, the backend row and the tab's counts. Failures are produced by
 * pointing Conts.BASE_URL at a "down/" path, by an expired token, or by holding the backend's
 * monitor so its replies arrive late.
 */
package com.lanledex.driverport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.model.RiskAndDangerBean;
import com.lanledex.driverport.ui.activity.MainActivity;
import com.lanledex.driverport.ui.activity.NoticeListActivity;
import com.lanledex.driverport.ui.activity.rish.DangerCheckActivity;
import com.lanledex.driverport.ui.activity.rish.DangerCheckDescActivity;
import com.lanledex.driverport.ui.activity.rish.DangerManagerActivity;
import com.lanledex.driverport.ui.activity.rish.DangerManagerDescActivity;
import com.lanledex.driverport.ui.activity.rish.RiskCheckActivity;
import com.lanledex.driverport.ui.activity.rish.RiskCheckDescActivity;
import com.lanledex.driverport.ui.activity.rish.RiskManagerActivity;
import com.lanledex.driverport.ui.activity.rish.RiskManagerDesc2Activity;
import com.lanledex.driverport.ui.activity.rish.RiskManagerDescActivity;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.view.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The risk and danger tab, its four lists and the screens that post from them. */
public class RiskAndDangerTest extends AppTest {

    /**
     * Set by openTab; tab is the root view of the fragment tagged 风险 and is read by text, pie and
     * clickIn.
     */
    private MainActivity main;
    private View tab;

    @Test
    public void tabShowsCountsOfChosenMonthAndBellOpensNotices() throws Exception {
        openTab("2024", "05");
        // After choosing May 2024 the tab's date label and the three waiting counts reflect that
        // month's seeded rows.
        assertEquals("2024年05月", text(tab, R.id.risk_danger_statistics_date));
        assertEquals("2", text(tab, R.id.risk_danger_statistics_wait_manager));
        assertEquals("1", text(tab, R.id.risk_danger_statistics_wait_check));
        assertEquals("1", text(tab, R.id.risk_danger_statistics_wait_solve));
        // The pie charts expose their two values through the content description, which pie reads.
        assertEquals("待管控 2，已管控 1", pie(R.id.risk_danger_statistics_risk_manager));
        assertEquals("待排查 1，已排查 2", pie(R.id.risk_danger_statistics_danger_check));
        assertEquals("待治理 1，已治理 0", pie(R.id.risk_danger_statistics_danger_manager));

        chooseMonth("2024", "04");
        // The counts reload after the month changes, so the test waits for the new total before
        // reading the other counts.
        waitUntil(() -> "2".equals(text(tab, R.id.risk_danger_statistics_total)));
        assertEquals("1", text(tab, R.id.risk_danger_statistics_wait_manager));
        assertEquals("0", text(tab, R.id.risk_danger_statistics_wait_solve));

        clickIn(tab, R.id.iv_notice);
        assertEquals(NoticeListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void riskCheckLoadsMoreAndPostsResult() throws Exception {
        // Ten copies of row 2 make the list longer than one page.
        addTenLike("fk_jc", "2");
        openTab("2024", "05");
        clickIn(tab, R.id.risk_check);
        RiskCheckActivity list = next(main, RiskCheckActivity.class);
        // The waiting count covers all risks, not only the loaded page.
        assertEquals("12", text(list, R.id.risk_check_statistics_wait_num));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.refresh_recyclerview);
        // The first page is ten rows plus the footer at position 10, which is why the count is 11.
        waitLaidOut(() -> rv.getAdapter().getItemCount() == 11);
        // scrolling to the footer loads the next page
        rv.smoothScrollToPosition(10);
        // The second page brings the rows to 13, and the footer moves to position 13, giving 14.
        waitLaidOut(() -> rv.getAdapter().getItemCount() == 14);
        // a tap on the footer does nothing
        rv.scrollToPosition(13);
        waitLaidOut(() -> rv.findViewHolderForAdapterPosition(13) != null);
        // Position 13 is the footer in a 14-item list, so tapping it must start nothing.
        row(rv, 13).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());

        rv.scrollToPosition(0);
        waitLaidOut(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("待检查", text(row(rv, 0), R.id.risk_check_item_status));
        row(rv, 0).performClick();
        RiskCheckDescActivity desc = next(list, RiskCheckDescActivity.class);
        assertEquals("风险待检查", text(desc, R.id.risk_check_desc_status));
        click(desc, R.id.risk_check_desc_has);
        click(desc, R.id.risk_check_desc_submit);
        waitForToast("提交成功！");
        assertTrue(desc.isFinishing());
        // Choosing "has" and submitting stores jc_status 1 on fk_jc id 1.
        assertEquals(1, backend.find("fk_jc", "id", "1").get("jc_status").getAsInt());

        // Robolectric does not deliver results between screens on its own, so the list is handed
        // the detail's result explicitly.
        returnResult(list, desc);
        waitLaidOut(() -> "已检查（存在）".equals(text(row(rv, 0), R.id.risk_check_item_status)));
        // the broadcast reloads the tab: one risk less waits
        waitUntil(() -> "11".equals(text(tab, R.id.risk_danger_statistics_wait_manager)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void riskControlPostsResultAndMeasure() throws Exception {
        openTab("2024", "05");
        clickIn(tab, R.id.risk_manager);
        RiskManagerActivity list = next(main, RiskManagerActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.refresh_recyclerview);
        // Waiting for position 0's holder as well as the count ensures the row exists before row()
        // reads it; row() returns a null holder's view otherwise.
        waitLaidOut(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("待管控", text(row(rv, 0), R.id.risk_manager_item_status));

        // a risk without a control record: carried out or not
        row(rv, 0).performClick();
        RiskManagerDesc2Activity desc2 = next(list, RiskManagerDesc2Activity.class);
        // The row without a control record opens the second detail screen, where the choice is
        // whether the control was carried out.
        click(desc2, R.id.risk_manager_desc2_manager_status_has_work);
        click(desc2, R.id.risk_manager_desc2_submit);
        waitUntil(desc2::isFinishing);
        // Carrying out the control on this screen stores jc_status 2 for the row.
        assertEquals(2, backend.find("fk_jc", "id", "1").get("jc_status").getAsInt());
        returnResult(list, desc2);
        waitLaidOut(() -> "是（已落实）".equals(text(row(rv, 0), R.id.risk_manager_item_status)));
        // The row has no control time, so its time view stays hidden.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.risk_manager_item_manager_time).getVisibility());

        // a risk with a control record: the measure, its date and a file
        rv.scrollToPosition(2);
        waitLaidOut(() -> rv.findViewHolderForAdapterPosition(2) != null);
        row(rv, 2).performClick();
        RiskManagerDescActivity desc = next(list, RiskManagerDescActivity.class);
        click(desc, R.id.risk_manager_desc_new_do);
        // The measure picker is a dialog; the latest dialog shown is the one this click opened.
        Dialog measures = ShadowDialog.getLatestDialog();
        pick(measures, R.id.dialog_wheel_gkcs, "培训措施");
        sure(measures);
        assertEquals("培训措施", text(desc, R.id.risk_manager_desc_new_do));
        click(desc, R.id.risk_manager_desc_new_time);
        Dialog time = ShadowDialog.getLatestDialog();
        // Each wheel must show the exact text picked, so the month, hour and minute use two
        // digits.
        pick(time, R.id.dialog_wheel_year, "2024");
        pick(time, R.id.dialog_wheel_month, "05");
        pick(time, R.id.dialog_wheel_day, "20");
        pick(time, R.id.dialog_wheel_hour, "08");
        pick(time, R.id.dialog_wheel_min, "30");
        sure(time);
        // The chosen parts are joined as "yyyy-MM-dd HH:mm".
        assertEquals("2024-05-20 08:30", text(desc, R.id.risk_manager_desc_new_time));
        type(desc, R.id.risk_manager_desc_new_content, "更换轮胎并每周检查");
        type(desc, R.id.risk_manager_desc_new_money, "800");

        click(desc, R.id.risk_manager_desc_new_file);
        // No picker app exists under Robolectric, so the test writes a file in the cache directory
        // itself and returns it as a file Uri.
        Intent pickFile = shadowOf(desc).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pickFile.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("轮胎更换计划".getBytes("UTF-8"));
        }
        shadowOf(desc).receiveResult(pickFile, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        LinearLayout files = (LinearLayout) desc.findViewById(R.id.risk_manager_desc_enclosure_layout);
        // The chosen attachment is listed by its file name.
        assertEquals("plan.txt", ((TextView) files.getChildAt(0)).getText().toString());

        click(desc, R.id.risk_manager_desc_submit);
        waitUntil(desc::isFinishing);
        JsonObject risk = backend.find("fk_jc", "id", "3");
        assertEquals(1, risk.get("gk_status").getAsInt());
        assertEquals("更换轮胎并每周检查", risk.get("gk_cs3").getAsString());
        // The stored file is kept under /Upload/gk/ with a "1_" prefix on its original name.
        assertEquals("/Upload/gk/1_plan.txt", risk.get("gk_cs3_file").getAsString());
        assertEquals(file.length(), risk.get("gk_file_size").getAsLong());
        assertEquals("800", risk.get("money").getAsString());
        // gk_time is in seconds: the picked local time is parsed with the default time zone, and
        // its milliseconds are divided by 1000.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-05-20 08:30").getTime() / 1000,
                risk.get("gk_time").getAsLong());
        returnResult(list, desc);
        // After the result the row's control time becomes visible.
        waitLaidOut(() -> row(rv, 2).findViewById(R.id.risk_manager_item_manager_time).getVisibility() == View.VISIBLE);

        // reopened, the record shows the measure as posted, with its file
        RiskManagerDescActivity reopened = start(RiskManagerDescActivity.class, "fk_jc", "3");
        // The old measure shows the wheel choice and the typed content on two lines.
        assertEquals("培训措施\n更换轮胎并每周检查", text(reopened, R.id.risk_manager_desc_old_do));
        LinearLayout old = (LinearLayout) reopened.findViewById(R.id.risk_manager_desc_old_enclosure);
        // A stored non-picture file is listed by the last part of its stored path.
        assertEquals("1_plan.txt", ((TextView) old.getChildAt(0)).getText().toString());
        // a stored picture attachment shows the picture the server holds (seeded in its colour)
        risk.addProperty("gk_cs3_file", "/Upload/accident/1.jpg");
        reopened = start(RiskManagerDescActivity.class, "fk_jc", "3");
        old = (LinearLayout) reopened.findViewById(R.id.risk_manager_desc_old_enclosure);
        // Native graphics mode lets the picture fetched for the stored path be decoded and its
        // colour compared.
        waitForPicture(old.getChildAt(0), 0xFFC0CA33);
    }

    @Test
    public void dangerCheckPostsResult() throws Exception {
        openTab("2024", "05");
        clickIn(tab, R.id.danger_check);
        DangerCheckActivity list = next(main, DangerCheckActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.refresh_recyclerview);
        waitLaidOut(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("待检查", text(row(rv, 0), R.id.danger_check_item_status));

        row(rv, 0).performClick();
        DangerCheckDescActivity desc = next(list, DangerCheckDescActivity.class);
        click(desc, R.id.danger_check_desc_has);
        // The description typed with the "has" choice is stored in yhmsg.
        type(desc, R.id.danger_check_desc_tips_input, "压力表指针在红区");
        click(desc, R.id.danger_check_desc_submit);
        waitForToast("提交成功！");
        JsonObject danger = backend.find("yz_jc", "id", "1");
        assertEquals(1, danger.get("jc_status").getAsInt());
        assertEquals("压力表指针在红区", danger.get("yhmsg").getAsString());

        returnResult(list, desc);
        waitLaidOut(() -> "已检查（存在）".equals(text(row(rv, 0), R.id.danger_check_item_status)));
        // the danger found now waits to be put right
        waitUntil(() -> "2".equals(text(tab, R.id.risk_danger_statistics_wait_solve)));
        // The checked danger leaves the check queue: wait_check goes from 1 to 0 and wait_solve
        // from 1 to 2.
        assertEquals("0", text(tab, R.id.risk_danger_statistics_wait_check));
    }

    @Test
    public void dangerControlPostsMeasure() throws Exception {
        openTab("2024", "05");
        clickIn(tab, R.id.danger_manager);
        DangerManagerActivity list = next(main, DangerManagerActivity.class);
        // none of the dangers found is closed yet
        assertEquals("0", text(list, R.id.danger_manager_statistics_pass_num));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.refresh_recyclerview);
        // This month has one danger waiting for control.
        waitLaidOut(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("未整改", text(row(rv, 0), R.id.danger_manager_item_status));

        row(rv, 0).performClick();
        DangerManagerDescActivity desc = next(list, DangerManagerDescActivity.class);
        // The measure field starts filled from the danger row; removing yh_zlcs later leaves it
        // empty.
        assertEquals("更换门锁锁芯", text(desc, R.id.danger_manager_desc_new_content));
        type(desc, R.id.danger_manager_desc_new_money, "120");
        click(desc, R.id.danger_manager_desc_submit);
        waitUntil(desc::isFinishing);
        JsonObject danger = backend.find("yz_jc", "id", "2");
        assertEquals(1, danger.get("gk_status").getAsInt());
        // The posted measure goes to gk_cs5, and gk_status becomes 1.
        assertEquals("更换门锁锁芯", danger.get("gk_cs5").getAsString());
        assertEquals("120", danger.get("money").getAsString());

        returnResult(list, desc);
        waitLaidOut(() -> "待验收".equals(text(row(rv, 0), R.id.danger_manager_item_status)));
        // The controlled danger no longer counts as waiting, so wait_solve drops from 1 to 0.
        waitUntil(() -> "0".equals(text(tab, R.id.risk_danger_statistics_wait_solve)));
    }

    @Test
    public void postingScreensRefuseIncompleteResults() throws Exception {
        signIn("13800000001");
        // risk check and danger check: nothing chosen
        RiskCheckDescActivity riskCheck = start(RiskCheckDescActivity.class, "fk_jc", "1");
        // Each local check shows its toast synchronously, so it is read at once.
        click(riskCheck, R.id.risk_check_desc_submit);
        assertEquals("请确认结果", ShadowToast.getTextOfLatestToast());
        DangerCheckDescActivity dangerCheck = start(DangerCheckDescActivity.class, "yz_jc", "1");
        click(dangerCheck, R.id.danger_check_desc_submit);
        assertEquals("请确认结果", ShadowToast.getTextOfLatestToast());

        // risk control: nothing chosen, then not carried out without a reason
        RiskManagerDesc2Activity control = start(RiskManagerDesc2Activity.class, "fk_jc", "1");
        // Holding the backend's monitor blocks any reply, so a toast read inside the block can
        // only come from the screen's own check.
        synchronized (backend) { // the stand-in, held, answers nothing: the screen itself asks for a choice
            click(control, R.id.risk_manager_desc2_submit);
            assertEquals("请选择结果", ShadowToast.getTextOfLatestToast());
        }
        // Choosing "not carried out" without typing a reason must be refused.
        click(control, R.id.risk_manager_desc2_manager_status_not_work);
        click(control, R.id.risk_manager_desc2_submit);
        waitForToast("请填写未落实原因");
        assertFalse(control.isFinishing());
        // jc_time stays 0, so the refused submit wrote nothing.
        assertEquals(0, backend.find("fk_jc", "id", "1").get("jc_time").getAsLong());

        // measures: none typed, and a danger with no measure given
        RiskManagerDescActivity measure = start(RiskManagerDescActivity.class, "fk_jc", "3");
        // Submitting with no content typed is refused before anything is posted.
        click(measure, R.id.risk_manager_desc_submit);
        assertEquals("请输入管控措施内容", ShadowToast.getTextOfLatestToast());
        // Without yh_zlcs the danger's measure field starts empty, so submitting is refused.
        backend.find("yz_jc", "id", "2").remove("yh_zlcs");
        DangerManagerDescActivity dangerMeasure = start(DangerManagerDescActivity.class, "yz_jc", "2");
        click(dangerMeasure, R.id.danger_manager_desc_submit);
        assertEquals("请输入措施内容", ShadowToast.getTextOfLatestToast());
        // gk_status stays 0 because nothing was posted.
        assertEquals(0, backend.find("yz_jc", "id", "2").get("gk_status").getAsInt());
    }

    @Test
    public void riskCheckListEndsFailedLoadsAndShowsARiskWithoutLevel() throws Exception {
        addTenLike("fk_jc", "2");
        // Row 1 loses its level, and its detail screen must still open and show the status.
        backend.find("fk_jc", "id", "1").remove("level");
        openTab("2024", "05");
        clickIn(tab, R.id.risk_check);
        RiskCheckActivity list = next(main, RiskCheckActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.refresh_recyclerview);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.findViewById(R.id.refresh_refreshview);
        waitLaidOut(() -> rv.getAdapter().getItemCount() == 11 && rv.findViewHolderForAdapterPosition(0) != null);
        row(rv, 0).performClick();
        assertEquals("风险待检查", text(next(list, RiskCheckDescActivity.class), R.id.risk_check_desc_status));

        // the next page fails: the footer stops loading, and the next scroll asks for that page again
        String base = Conts.BASE_URL;
        // Requests under the changed base address fail with HTTP 404, whose message the screen
        // shows as a toast.
        Conts.BASE_URL = base + "down/";
        rv.smoothScrollToPosition(10);
        waitForToast("HTTP 404 Not Found");
        // The footer's text is cleared instead of staying in its loading state.
        assertEquals("", text(list, R.id.footer_view_text));
        Conts.BASE_URL = base;
        // Scrolling back up and down again lets the list ask for the failed page once more, and
        // this time it arrives.
        rv.scrollToPosition(0);
        waitLaidOut(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.smoothScrollToPosition(10);
        waitLaidOut(() -> rv.getAdapter().getItemCount() == 14);

        // a refresh that fails ends its spinner
        Conts.BASE_URL = base + "down/";
        // setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh
        // is called directly.
        refresh.setRefreshing(true);
        list.onRefresh();
        waitLaidOut(() -> !refresh.isRefreshing());
    }

    @Test
    public void dangerCheckRefreshWithoutAListEndsItsSpinner() throws Exception {
        openTab("2024", "05");
        clickIn(tab, R.id.danger_check);
        DangerCheckActivity list = next(main, DangerCheckActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.refresh_recyclerview);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.findViewById(R.id.refresh_refreshview);
        waitLaidOut(() -> rv.getAdapter().getItemCount() == 3);
        // the login has run out: the reply carries no list
        SPUtils.setString("token", "expired");
        refresh.setRefreshing(true);
        list.onRefresh();
        waitForToast("结果数据异常");
        waitLaidOut(() -> !refresh.isRefreshing());
        // With no list the empty view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.refresh_empty).getVisibility());
    }

    @Test
    public void riskControlListsRisksWithAMeasureAndEndsAFailedRefresh() throws Exception {
        // A blank cuoshi keeps risk row 2 out of the control list.
        backend.find("fk_jc", "id", "2").addProperty("cuoshi", "");
        openTab("2024", "05");
        clickIn(tab, R.id.risk_manager);
        RiskManagerActivity list = next(main, RiskManagerActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.refresh_recyclerview);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.findViewById(R.id.refresh_refreshview);
        waitLaidOut(() -> rv.getAdapter().getItemCount() > 0 && !refresh.isRefreshing());
        // Two rows remain of the three the list shows when no row is changed.
        assertEquals(2, rv.getAdapter().getItemCount());
        failedRefreshEmptiesTheList(list, refresh, rv);
    }

    @Test
    public void dangerControlLoadsMoreOnScrollAndEndsAFailedRefresh() throws Exception {
        // Ten copies of danger row 2 give the control list enough rows to load more.
        addTenLike("yz_jc", "2");
        openTab("2024", "05");
        clickIn(tab, R.id.danger_manager);
        DangerManagerActivity list = next(main, DangerManagerActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.refresh_recyclerview);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.findViewById(R.id.refresh_refreshview);
        waitLaidOut(() -> rv.getAdapter().getItemCount() == 10);
        rv.smoothScrollToPosition(9);
        // Scrolling to the last row loads the next page, raising the count from 10 to 11.
        waitLaidOut(() -> rv.getAdapter().getItemCount() == 11);
        failedRefreshEmptiesTheList(list, refresh, rv);
    }

    @Test
    public void listsLeftBeforeTheirPageArrivesStayQuiet() throws Exception {
        signIn("13800000001");
        // crashesDuring collects any failures during the block; an empty list prints as "[]".
        assertEquals("[]", crashesDuring(() -> {
            for (Class<? extends Activity> type : Arrays.asList(RiskCheckActivity.class, RiskManagerActivity.class,
                    DangerCheckActivity.class, DangerManagerActivity.class)) {
                // the stand-in answers one request at a time: holding it, the screen is gone before the page comes
                synchronized (backend) {
                    // Built and destroyed while the backend's monitor is held, so the screen is
                    // gone before its first page can be answered.
                    ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
                    screen.pause().stop().destroy();
                }
                // The pause lets the late reply arrive; idling then runs its callbacks on the main
                // looper against the destroyed screen.
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }).toString());
    }

    @Test
    public void listsScrolledWhileTheirFirstPageComesAgainShowNoDroppedRows() throws Exception {
        signIn("13800000001");
        addTenLike("fk_jc", "2");
        addTenLike("yz_jc", "2");
        for (Class<? extends Activity> type : Arrays.asList(RiskCheckActivity.class, RiskManagerActivity.class,
                DangerCheckActivity.class, DangerManagerActivity.class)) {
            Activity list = Robolectric.buildActivity(type).setup().get();
            RecyclerView rv = (RecyclerView) list.findViewById(R.id.refresh_recyclerview);
            // Every list is cast to SwipeRefreshLayout.OnRefreshListener below, so each of the
            // four screens must implement it.
            waitLaidOut(() -> rv.getAdapter().getItemCount() >= 10);
            // a pull down drops the rows; held, the stand-in sends page 1 again only after the scroll
            synchronized (backend) {
                ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh();
                rv.scrollBy(0, 100000);
            }
            // Once page 1 arrives again the list must be back to at least ten rows.
            waitLaidOut(() -> rv.getAdapter().getItemCount() >= 10);
        }
    }

    @Test
    public void refusedMeasuresGoAgainWithoutTheirStoredFile() throws Exception {
        signIn("13800000001");
        JsonObject danger = backend.find("yz_jc", "id", "2");
        // gk_status 2 together with a stored file marks a measure that was refused.
        danger.addProperty("gk_status", 2);
        danger.addProperty("gk_cs5", "更换门锁锁芯");
        danger.addProperty("gk_cs5_file", "/Upload/accident/1.jpg");
        DangerManagerDescActivity dangerMeasure = start(DangerManagerDescActivity.class, "yz_jc", "2");
        // The danger measure is resubmitted with its prefilled content and no new file, and goes
        // back to gk_status 1.
        click(dangerMeasure, R.id.danger_manager_desc_submit);
        waitUntil(dangerMeasure::isFinishing);
        assertEquals(1, danger.get("gk_status").getAsInt());

        JsonObject risk = backend.find("fk_jc", "id", "3");
        risk.addProperty("gk_status", 2);
        risk.addProperty("gk_cs3", "更换轮胎");
        risk.addProperty("gk_cs3_file", "/Upload/accident/1.jpg");
        RiskManagerDescActivity riskMeasure = start(RiskManagerDescActivity.class, "fk_jc", "3");
        // The risk measure needs new content typed; after submitting, it too goes back to
        // gk_status 1.
        type(riskMeasure, R.id.risk_manager_desc_new_content, "更换轮胎并每周检查");
        click(riskMeasure, R.id.risk_manager_desc_submit);
        waitUntil(riskMeasure::isFinishing);
        assertEquals(1, risk.get("gk_status").getAsInt());
    }

    @Test
    public void riskCheckRefusedByTheServerStaysOpen() throws Exception {
        signIn("13800000001");
        RiskCheckDescActivity desc = start(RiskCheckDescActivity.class, "fk_jc", "1");
        click(desc, R.id.risk_check_desc_has);
        // The token is expired only after the result is chosen, so the refusal comes from the
        // server.
        SPUtils.setString("token", "expired");
        click(desc, R.id.risk_check_desc_submit);
        waitForToast("请先登录");
        // A refused submit keeps the screen open.
        assertFalse(desc.isFinishing());
    }

    // ---- helpers ----

    /** Ten more rows of the table like the one with this id, each with its own jc_id. */
    private void addTenLike(String table, String id) {
        for (int i = 0; i < 10; i++) {
            // deepCopy makes each insert a separate object, so changing a copy leaves the source
            // row alone; jc_id runs from 100 to 109.
            JsonObject row = backend.find(table, "id", id).deepCopy();
            row.addProperty("jc_id", 100 + i);
            backend.insert(table, row);
        }
    }

    /** Signs in, opens the 风险 tab and chooses the month in its dialog. */
    private void openTab(String year, String month) throws Exception {
        signIn("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getText returns a CharSequence, so contentEquals compares it with the tab name.
            if ("风险".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // The fragment is found by its tag 风险 once its tab is selected.
        tab = main.getSupportFragmentManager().findFragmentByTag("风险").getView();
        // the current month's counts load first
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        chooseMonth(year, month);
        // The chosen month's loading dialog must close before the caller reads counts.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private void chooseMonth(String year, String month) {
        // Tapping the date opens the wheel dialog used to pick the month.
        clickIn(tab, R.id.risk_danger_statistics_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, R.id.dialog_wheel_year, year);
        pick(dialog, R.id.dialog_wheel_month, month);
        sure(dialog);
    }

    /** Taps the wheel's row that shows this text. */
    private static void pick(Dialog dialog, int wheelId, String text) {
        // A WheelView holds its rows in a LinearLayout as its first child, and each row shows its
        // value in tempValue.
        LinearLayout rows = (LinearLayout) ((WheelView) dialog.findViewById(wheelId)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(text(rows.getChildAt(i), R.id.tempValue))) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // If no row shows the text, the test fails here.
        fail("no row " + text);
    }

    private static void sure(Dialog dialog) {
        dialog.findViewById(R.id.dialog_wheel_sure).performClick();
        // Idling runs what the confirm button posted, such as the reload.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the detail screen as its list does, with the store's row as the bean. */
    private <T extends Activity> T start(Class<T> type, String table, String id) {
        // The backend row is turned into the bean with Gson and sent with position 0, as the list
        // would send it.
        RiskAndDangerBean bean = new Gson().fromJson(backend.find(table, "id", id), RiskAndDangerBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("position", 0).putExtra("bean", bean);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling lets the detail screen's posted start-up work finish before the test taps it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Hands the finished screen's result back to the list that started it. */
    private static void returnResult(Activity list, Activity finished) {
        // The finished screen's own intent is used as the request, so Robolectric finds the
        // request code the list started it with.
        shadowOf(list).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The server can't be reached: a refresh ends its spinner and leaves no stale rows to tap. */
    private static void failedRefreshEmptiesTheList(SwipeRefreshLayout.OnRefreshListener list,
                                                    SwipeRefreshLayout refresh, RecyclerView rv) throws Exception {
        // Pointing at the "down/" path makes the refresh fail.
        Conts.BASE_URL = Conts.BASE_URL + "down/";
        refresh.setRefreshing(true);
        list.onRefresh();
        waitLaidOut(() -> !refresh.isRefreshing());
        // After the failed refresh the list is hidden rather than left with stale rows.
        assertEquals(View.GONE, rv.getVisibility());
    }

    /** Like waitUntil, letting the clock run so lists lay out and scroll. */
    private static void waitLaidOut(Callable<Boolean> condition) throws Exception {
        waitUntil(() -> {
            // Each poll advances the clock by 100 ms so layout, smooth scrolling and posted work
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    private static View row(RecyclerView rv, int position) {
        // Returns the row view at that position; callers wait until the holder is laid out first,
        // since a missing holder would throw.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private String pie(int id) {
        // The pie's values are read from its content description.
        return tab.findViewById(id).getContentDescription().toString();
    }

    private static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window so views in any part of the screen are found.
        return text(activity.getWindow().getDecorView(), id);
    }
}
