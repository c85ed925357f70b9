/*
 * Drives the Driving tab's screens under Robolectric against the backend that AppTest starts. Each
 * test signs in a seeded member and opens a screen with the same intent its tile sends. It then
 * checks lists, forms, paging, refresh, favourites and search, both on screen and in the backend's
 * tables. Setting MyApp.mToken or the saved token setting to "expired" makes the server refuse
 * calls, so the failure paths can be checked. The real token is put back before success is
 * expected again. Helpers at the end open screens and return to them, fill pickers and photos,
 * scroll rows into view and read their texts.
 */
package com.lanledex.driverport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.model.CarNumItemBean;
import com.lanledex.driverport.ui.activity.AccidentDetailActivity;
import com.lanledex.driverport.ui.activity.CarAccidentActivity;
import com.lanledex.driverport.ui.activity.CarFuelActivity;
import com.lanledex.driverport.ui.activity.CarNumSelectActivity;
import com.lanledex.driverport.ui.activity.FuelDetailActivity;
import com.lanledex.driverport.ui.activity.MaintainActivity;
import com.lanledex.driverport.ui.activity.NetPhotoActivity;
import com.lanledex.driverport.ui.activity.NewAccidentActivity;
import com.lanledex.driverport.ui.activity.NewFuelActivity;
import com.lanledex.driverport.ui.activity.NewMaintainActivity;
import com.lanledex.driverport.ui.activity.NewThroughActivity;
import com.lanledex.driverport.ui.activity.NoticeListActivity;
import com.lanledex.driverport.ui.activity.SafeCardActivity;
import com.lanledex.driverport.ui.activity.SafeCardDetailActivity;
import com.lanledex.driverport.ui.activity.SearchSafeActivity;
import com.lanledex.driverport.ui.activity.ThroughActivity;
import com.lanledex.driverport.ui.activity.ViolationActivity;
import com.lanledex.driverport.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Driving tab's screens, started with the intents its tiles send. */
public class DrivingTest extends AppTest {

    /** The colour of the pictures takePhoto sends. */
    private static final int PHOTO = 0xFFFF5722;

    /** Accidents: 新建 with a photo, then listed; its detail and the full photo show the picture sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void accidentDetailAndNewAccident() throws Exception {
        signIn("13800000001");
        // The controller is kept rather than the activity, so that back() can later resume this
        // list once the form has finished.
        ActivityController<CarAccidentActivity> list = tile(CarAccidentActivity.class);
        RecyclerView rv = list.get().findViewById(R.id.accident_rv);
        // The list loads asynchronously, so the count is polled until the two seeded rows arrive.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // New rows are listed first, as position 0 shows later, so the seeded car shows at
        // position 1.
        assertEquals("陕A12345", text(rv, 1, R.id.car_num));

        // The header's right text opens the new-accident form; next() then waits for that intent
        // and starts the form.
        click(list.get(), R.id.head_right_text);
        NewAccidentActivity form = next(list.get(), NewAccidentActivity.class);
        pickCar(form, R.id.car_num);
        pickTime(form, R.id.time);
        type(form, R.id.address, "西安市雁塔区");
        type(form, R.id.edit_instruction, "变道时与货车剐蹭");
        // The photo goes through the album and then the crop; the album file's name is what the
        // server must store, as checked below.
        String photoName = takePhoto(form, R.id.camera);
        click(form, R.id.commit);
        waitForToast("提交成功");
        // A successful commit finishes the form.
        assertTrue(form.isFinishing());
        // The row is found by its description, which only this test uses.
        JsonObject row = backend.find("accident", "msg", "变道时与货车剐蹭");
        assertEquals("/Upload/accident/" + photoName, row.get("img").getAsString());

        // Resuming the list makes it load again; three rows means the new accident was fetched.
        back(list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("西安市雁塔区", text(rv, 0, R.id.address));
        // Native graphics lets waitForPicture read real pixels, so the thumbnail must really show
        // PHOTO's colour from the uploaded file.
        waitForPicture(row(rv, 0).findViewById(R.id.img), PHOTO);
        row(rv, 0).performClick();
        AccidentDetailActivity detail = next(list.get(), AccidentDetailActivity.class);
        assertEquals("变道时与货车剐蹭", text(detail, R.id.miaoshu));
        waitForPicture(detail.findViewById(R.id.img), PHOTO);
        // Tapping the detail's image opens NetPhotoActivity, which must show the same picture full
        // size.
        click(detail, R.id.img);
        waitForPicture(next(detail, NetPhotoActivity.class).findViewById(R.id.photo_view), PHOTO);
    }

    /** The accident list pages by p (load more) and pull-to-refresh starts again from the first page. */
    @Test
    public void accidentListLoadsMoreAndRefreshes() throws Exception {
        signIn("13800000001");
        // Ten inserted rows plus the two seeded ones make twelve: the first page shows ten and the
        // second page brings the last two.
        for (int i = 0; i < 10; i++) {
            accident("陕A1000" + i);
        }
        CarAccidentActivity list = tile(CarAccidentActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.accident_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        // Scrolling far past the end triggers load more.
        rv.scrollBy(0, 100000);
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        // The older seeded accident ends up last, at index 11.
        assertEquals("陕A12345", text(rv, 11, R.id.car_num));

        // A row added after the first load can appear only after a refresh.
        accident("陕A99999");
        // row(rv, 0) scrolls back to the top, so the pull starts there.
        row(rv, 0);
        // pulled down at the top of the list
        long t = System.currentTimeMillis();
        // Only DOWN and UP are sent, straight to onTouchEvent, as one long jump from y = 10 to
        // near the bottom.
        rv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        rv.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, rv.getHeight() - 10, 0));
        // A refresh replaces the list with page one: ten rows again, with the newest car number at
        // the top.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10 && "陕A99999".equals(text(rv, 0, R.id.car_num)));
    }

    /** Accidents, tolls, fuel and maintenance: a page that fails to load more is asked for again, and a failed refresh ends its spinner. */
    @Test
    public void failedLoadMoreAndRefreshKeepThePage() throws Exception {
        signIn("13800000001");
        // Each call adds ten rows to its own table only, so the four screens do not change each
        // other's counts.
        retryFailedPage(CarAccidentActivity.class, R.id.accident_rv, "accident");
        retryFailedPage(ThroughActivity.class, R.id.through_rv, "through");
        retryFailedPage(CarFuelActivity.class, R.id.fuel_rv, "fuel");
        retryFailedPage(MaintainActivity.class, R.id.maintain_rv, "maintain");
    }

    /** Tolls listed; 新建 → NewThroughActivity, then listed. */
    @Test
    public void newTollShowsInList() throws Exception {
        signIn("13800000001");
        ActivityController<ThroughActivity> list = tile(ThroughActivity.class);
        RecyclerView rv = list.get().findViewById(R.id.through_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The ticket count is shown with the suffix 张.
        assertEquals("1张", text(rv, 0, R.id.piao_num));
        // the server's epoch seconds shown as a date
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1516881780L * 1000)),
                text(rv, 0, R.id.time));
        // The toll form has only typed fields, with no picker or photo.
        click(list.get(), R.id.head_right_text);
        NewThroughActivity form = next(list.get(), NewThroughActivity.class);
        type(form, R.id.start_station, "西安");
        type(form, R.id.end_station, "延安");
        type(form, R.id.piao_num, "2");
        type(form, R.id.total_money, "95.5");
        type(form, R.id.che_pai, "陕A12345");
        click(form, R.id.commit);
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        back(list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("延安", text(rv, 0, R.id.end_station));
        // The amount is shown as typed with 元 appended, without being padded to two decimals.
        assertEquals("95.5元", text(rv, 0, R.id.money));
    }

    /** Fuel listed → FuelDetailActivity; 新建 → NewFuelActivity, then listed. */
    @Test
    public void fuelDetailAndNewFuel() throws Exception {
        signIn("13800000001");
        ActivityController<CarFuelActivity> list = tile(CarFuelActivity.class);
        RecyclerView rv = list.get().findViewById(R.id.fuel_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // NumberAnimTextView counts up to the amount within a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After the count-up the list shows the final whole amount.
        assertEquals("1050元", text(rv, 0, R.id.money));
        row(rv, 1).performClick();
        FuelDetailActivity detail = next(list.get(), FuelDetailActivity.class);
        assertEquals("西安北三环加油站", text(detail, R.id.address));
        // The detail shows the amount of the row it was opened from, with two decimals.
        assertEquals("1260.50元", text(detail, R.id.money));

        // The detail's intent was already taken from the list by next(), so the next started
        // intent is the form's.
        click(list.get(), R.id.head_right_text);
        NewFuelActivity form = next(list.get(), NewFuelActivity.class);
        type(form, R.id.che_pai, "陕A12345");
        type(form, R.id.li_cheng, "121800");
        pickTime(form, R.id.fuel_time);
        type(form, R.id.fuel_liter, "120");
        type(form, R.id.fuel_price, "840");
        type(form, R.id.fuel_address, "延安加油站");
        click(form, R.id.commit);
        waitForToast("提交成功");
        // Resuming the list reloads it, and it then shows the new fuel row first.
        back(list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Litres are shown with 升, and the typed mileage appears in the through_num field.
        assertEquals("120升", text(rv, 0, R.id.fuel_num));
        assertEquals("121800", text(rv, 0, R.id.through_num));
    }

    /** MaintainActivity lists; 新建 → NewMaintainActivity with a photo, then listed. */
    @Test
    public void newMaintenanceShowsInList() throws Exception {
        signIn("13800000001");
        ActivityController<MaintainActivity> list = tile(MaintainActivity.class);
        RecyclerView rv = list.get().findViewById(R.id.maintain_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        click(list.get(), R.id.head_right_text);
        NewMaintainActivity form = next(list.get(), NewMaintainActivity.class);
        pickCar(form, R.id.car_fuel_num);
        type(form, R.id.total_through, "122000");
        ((Spinner) form.findViewById(R.id.fix_baoyang)).setSelection(1);
        pickTime(form, R.id.main_time);
        type(form, R.id.car_money, "600");
        String photoName = takePhoto(form, R.id.upload_picture);
        click(form, R.id.commit);
        waitForToast("提交成功");
        // The backend row is found by its amount, which only this test uses, and it keeps the
        // photo path in bg_img.
        assertEquals("/Upload/maintain/" + photoName, backend.find("maintain", "money", "600").get("bg_img").getAsString());
        back(list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Spinner position 1, chosen above, is listed as 保养.
        assertEquals("保养", text(rv, 0, R.id.type));
        assertEquals("600元", text(rv, 0, R.id.money));
    }

    /** The company's violations; a row without a driver shows 未知; a refused load says 加载失败. */
    @Test
    public void violationsOfTheCompany() throws Exception {
        signIn("13800000001");
        ViolationActivity list = tile(ViolationActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.violation_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The seeded row 0 has no driver, so the screen shows 未知.
        assertEquals("未知", text(rv, 0, R.id.violation_driving));
        assertEquals("张师傅", text(rv, 1, R.id.violation_driving));

        // This time the saved token setting is expired rather than MyApp.mToken, and the load of a
        // freshly opened screen is refused.
        SPUtils.setString("token", "expired");
        tile(ViolationActivity.class);
        waitForToast("加载失败");
    }

    /** Safety cards: favourites first; the star toggles shoucang; a card opens its detail; search by key word. */
    @Test
    public void safetyCardsStarDetailAndSearch() throws Exception {
        signIn("13800000001");
        SafeCardActivity list = tile(SafeCardActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.safe_card_rv);
        // Three cards are seeded; the member's one favourite, 甲醇, is listed first.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("甲醇", text(rv, 0, R.id.name));
        row(rv, 0).performClick();
        SafeCardDetailActivity detail = next(list, SafeCardDetailActivity.class);
        assertEquals("甲醇", text(detail, R.id.tv_title));
        // The danger text arrives after the title, so it is polled.
        waitUntil(() -> text(detail, R.id.danger_content).equals("易燃，有毒，误服可致失明"));

        // Row 2, 甲烷, is not yet a favourite.
        ImageView star = row(rv, 2).findViewById(R.id.shoucang);
        assertEquals("甲烷", text(rv, 2, R.id.name));
        star.performClick();
        // The star switches to the shoucang drawable once the server has accepted the change.
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.shoucang);
        // The member now has two safe_collect rows: the seeded favourite and this new one.
        assertEquals(2, backend.where("safe_collect", "uid", "2").size());
        // a new favourite goes to the top, one that stops being one to the end
        assertEquals("甲烷 甲醇 汽油", names(rv));
        // Row 1 is now 甲醇, moved below the new favourite; its star removes it.
        ImageView unstar = row(rv, 1).findViewById(R.id.shoucang);
        unstar.performClick();
        waitUntil(() -> shadowOf(unstar.getDrawable()).getCreatedFromResId() == R.drawable.quxiaoshoucang);
        // Removing the favourite leaves one safe_collect row and sends 甲醇 to the end of the list.
        assertEquals(1, backend.where("safe_collect", "uid", "2").size());
        assertEquals("甲烷 汽油 甲醇", names(rv));

        click(list, R.id.search);
        SearchSafeActivity search = next(list, SearchSafeActivity.class);
        RecyclerView found = search.findViewById(R.id.x_rv);
        EditText key = search.findViewById(R.id.car_edit_view);
        // An empty key is refused on the spot with a toast, so no wait is needed.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("未输入搜索关键字", ShadowToast.getTextOfLatestToast());
        key.setText("氯气");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A key with no match gives the not-found toast.
        waitForToast("未搜索到相关数据");
        key.setText("甲");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The key 甲 matches two of the three cards.
        waitUntil(() -> found.getAdapter().getItemCount() == 2);
        RecyclerView hot = search.findViewById(R.id.recycler_view);
        // The first hot-search row runs its own search, whose only result is 汽油.
        row(hot, 0).performClick();
        waitUntil(() -> found.getAdapter().getItemCount() == 1 && "汽油".equals(text(found, 0, R.id.name)));
    }

    /** Safety card search: a refused search, refresh or page says so; a failed page is asked again; a new search starts at page one. */
    @Test
    public void safetyCardSearchFailuresAndPaging() throws Exception {
        signIn("13800000001");
        String token = MyApp.mToken;
        // Ten copies of card 3 give the key 甲 twelve matches: ten on the first page and two on the
        // next.
        for (int i = 0; i < 10; i++) {
            backend.insert("safe_card", backend.find("safe_card", "id", "3").deepCopy());
        }
        SearchSafeActivity search = tile(SearchSafeActivity.class).get();
        RecyclerView found = search.findViewById(R.id.x_rv);
        EditText key = search.findViewById(R.id.car_edit_view);
        // A pull with an empty key is refused like an empty search.
        pullDown(found);
        assertEquals("未输入搜索关键字", ShadowToast.getTextOfLatestToast());
        MyApp.mToken = "expired";
        key.setText("甲");
        // With the token expired, the server refuses the search (请先登录) and then the refresh
        // (刷新失败).
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("请先登录");
        pullDown(found);
        waitForToast("刷新失败");

        MyApp.mToken = token;
        // The same key, retried with a valid token, loads the first page.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> found.getAdapter().getItemCount() == 10);
        MyApp.mToken = "expired";
        // A refused page also reports 请先登录.
        found.scrollBy(0, 100000);
        waitForToast("请先登录");
        MyApp.mToken = token;
        // Going back to the top lets the next scroll cross the end again, so load more asks for
        // the refused page once more.
        row(found, 0);
        found.scrollBy(0, 100000);
        // Twelve rows: only the missing second page was added, with nothing duplicated.
        waitUntil(() -> found.getAdapter().getItemCount() == 12);
        key.setText("汽油");
        // A new key starts again at page one, so the twelve rows are replaced by the single match.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> found.getAdapter().getItemCount() == 1 && "汽油".equals(text(found, 0, R.id.name)));
    }

    /** The bell's screen lists the member's own reminders. */
    @Test
    public void reminderListShowsOwnReminders() throws Exception {
        signIn("13800000001");
        NoticeListActivity notices = tile(NoticeListActivity.class).get();
        RecyclerView rv = notices.findViewById(R.id.notice_list_rv);
        // Two reminders are seeded for this member.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("驾驶证年审", text(rv, 0, R.id.tv_title));
        // each row spans the list
        assertEquals(rv.getWidth(), row(rv, 0).getWidth());
    }

    /** The forms refuse empty fields one by one, and keep their input when the server refuses. */
    @Test
    public void formsRefuseEmptyFieldsAndServerRefusal() throws Exception {
        signIn("13800000001");
        NewThroughActivity toll = tile(NewThroughActivity.class).get();
        // The arguments come in pairs: the toast expected while a field is empty, then that
        // field's id, in the order the form checks its fields.
        expectRefusals(toll, "请输入起点", R.id.start_station, "请输入终点", R.id.end_station,
                "请输入票据张数", R.id.piao_num, "请输入总金额", R.id.total_money, "请输入车牌号", R.id.che_pai);
        NewFuelActivity fuel = tile(NewFuelActivity.class).get();
        expectRefusals(fuel, "请输入车牌号", R.id.che_pai, "请输入里程数", R.id.li_cheng,
                "请选择加油时间", R.id.fuel_time, "请输入加油升数", R.id.fuel_liter, "请输入金额", R.id.fuel_price,
                "请输入加油地点", R.id.fuel_address);
        NewAccidentActivity accident = tile(NewAccidentActivity.class).get();
        // The picker-filled fields of the accident and maintenance forms are filled here by typing
        // text straight into them, and the forms accept that.
        expectRefusals(accident, "请选择车辆", R.id.car_num, "请选择事故时间", R.id.time,
                "请输入事故地点", R.id.address, "请输入事故描述", R.id.edit_instruction);
        NewMaintainActivity maintain = tile(NewMaintainActivity.class).get();
        expectRefusals(maintain, "请选择车辆", R.id.car_fuel_num, "请输入里程数", R.id.total_through,
                "请选择时间", R.id.main_time, "请输入金额", R.id.car_money);
        // a refused click posts nothing: one new row each, from the last click
        assertEquals(4, backend.table("through").size());
        assertEquals(4, backend.table("fuel").size());
        assertEquals(4, backend.table("accident").size());
        assertEquals(3, backend.table("maintain").size());

        // The token stays expired to the end of this test.
        MyApp.mToken = "expired";
        NewThroughActivity refused = tile(NewThroughActivity.class).get();
        for (int id : new int[]{R.id.start_station, R.id.end_station, R.id.piao_num, R.id.total_money, R.id.che_pai}) {
            type(refused, id, "1");
        }
        click(refused, R.id.commit);
        waitForToast("请先登录");
        // A refused commit leaves the form open with its input, so the user can try again.
        assertFalse(refused.isFinishing());
        assertEquals("1", text(refused, R.id.che_pai));
    }

    // ---- helpers

    /** Starts a screen with the intent DrivingFragment's tile sends (no extras). */
    private static <T extends Activity> ActivityController<T> tile(Class<T> type) {
        // setup() creates, starts, resumes and shows the activity, so the screen's first load has
        // already been started when this returns.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
    }

    /** The user comes back from the screen started on top of this one. */
    private static void back(ActivityController<?> controller) {
        // Pause, stop, restart and resume is the lifecycle a screen goes through when the activity
        // on top of it finishes.
        controller.pause().stop().restart().resume();
    }

    /**
     * Ten more rows than the seed's two: the second page fails once and comes on the next scroll;
     * a refresh fails, and the next one loads the first page again.
     */
    private void retryFailedPage(Class<? extends Activity> type, int listId, String table) throws Exception {
        for (int i = 0; i < 10; i++) {
            // Copies of a seeded row with uid 2 raise the total from two rows to twelve.
            backend.insert(table, backend.find(table, "uid", "2").deepCopy());
        }
        String token = MyApp.mToken;
        RecyclerView rv = tile(type).get().findViewById(listId);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        MyApp.mToken = "expired";
        // Load more while the token is expired.
        rv.scrollBy(0, 100000);
        waitForToast("加载失败");
        MyApp.mToken = token;
        // Scrolling back to the top first lets the next scroll cross the end again and trigger
        // load more.
        row(rv, 0);
        rv.scrollBy(0, 100000);
        // Twelve rows means only the refused page was added.
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);

        MyApp.mToken = "expired";
        // The pull must start from the top of the list.
        row(rv, 0);
        pullDown(rv);
        // startsWith is used because the toast may carry more text after 刷新失败.
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("刷新失败"));
        MyApp.mToken = token;
        pullDown(rv);
        // After a successful refresh only page one is shown: ten rows.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
    }

    /** Clicks commit with the form as it is, expects each message, then fills that field and goes on. */
    private void expectRefusals(Activity form, Object... messagesAndFields) throws Exception {
        // The arguments must come in message and field pairs; an odd count fails on i + 1.
        for (int i = 0; i < messagesAndFields.length; i += 2) {
            click(form, R.id.commit);
            // click() has already idled the looper, so the latest toast can be read at once.
            assertEquals(messagesAndFields[i], ShadowToast.getTextOfLatestToast());
            // Any non-empty text passes, so "1" is typed into each field.
            type(form, (Integer) messagesAndFields[i + 1], "1");
        }
        // Clears the recorded toasts, so later reads of the latest toast see only new ones.
        ShadowToast.reset();
        click(form, R.id.commit);
        // The final commit posts to the server, and the form finishes on success.
        waitUntil(() -> form.isFinishing());
    }

    private void accident(String chepai) {
        JsonObject row = new JsonObject();
        // The row belongs to uid 2 and has an empty img, so it carries no picture.
        row.addProperty("uid", "2");
        row.addProperty("cid", "6");
        row.addProperty("chepai", chepai);
        row.addProperty("img", "");
        row.addProperty("time", "2018-02-01 08:00");
        row.addProperty("msg", "刮擦");
        row.addProperty("adress", "西安");
        backend.insert("accident", row);
    }

    /** The vehicle picker hands back one vehicle as its "list". */
    private static void pickCar(Activity form, int shownIn) {
        // The select button starts CarNumSelectActivity for a result; the test answers in its
        // place.
        click(form, R.id.select_car_num);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CarNumSelectActivity.class.getName(), started.intent.getComponent().getClassName());
        CarNumItemBean.DataBean car = new CarNumItemBean.DataBean();
        car.chepai = "陕A12345";
        ArrayList<CarNumItemBean.DataBean> cars = new ArrayList<>();
        cars.add(car);
        // The result carries one car in the list extra, and the form must show its chepai in the
        // shownIn field.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("list", cars));
        assertEquals("陕A12345", text(form, shownIn));
    }

    private static void pickTime(Activity form, int id) {
        click(form, id);
        // The time control opens an AlertDialog, and its positive button accepts the time it
        // shows.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only a non-empty value is checked, not the exact time.
        assertFalse(text(form, id).isEmpty());
    }

    /** A picture (PHOTO's colour) from the album through the photo popup, then the crop; returns its file name. */
    private static String takePhoto(Activity form, int id) throws Exception {
        click(form, id);
        // The photo control opens a popup window, and its album entry must start an ACTION_PICK.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popu_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // A 64×64 PNG filled with PHOTO is written to a temporary file and returned as the album's
        // file Uri.
        File file = File.createTempFile("photo", ".png");
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                picture.setRGB(x, y, PHOTO);
            }
        }
        ImageIO.write(picture, "png", file);
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        // Request code 3 is the crop, which the form starts after the album result.
        assertEquals(3, crop.requestCode);
        // The crop hands back a blank 300×300 bitmap, yet later checks expect PHOTO's colour and
        // the album file's name, so the upload comes from the album file.
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        // The temporary file's name is what the server stores under its upload path.
        return file.getName();
    }

    /** The row's view, scrolled into sight. */
    private static View row(RecyclerView rv, int position) {
        // scrollToPosition followed by 20 ms of idling lets the row be laid out;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and itemView
        // would then throw.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names the rows show, top to bottom. */
    private static String names(RecyclerView rv) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Names are joined with single spaces, for example "甲烷 甲醇 汽油" for three rows.
            names.append(i == 0 ? "" : " ").append(text(rv, i, R.id.name));
        }
        return names.toString();
    }

    private static String text(RecyclerView rv, int position, int id) {
        // Each read scrolls its row into view first, so reading a row moves the list.
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
