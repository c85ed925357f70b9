/*
 * Tests the safety-report list and the new-report form under Robolectric, checking both what the
 * screens show and the rows the backend's "ssp" table received. A new report gets its description
 * typed, a location handed straight to the form's onLocationChanged, and a photo added through the
 * popup: a camera intent whose EXTRA_OUTPUT file the test writes itself, then a crop intent
 * answered by hand. The private helpers find a tab's RecyclerView by fragment class, so counts and
 * row text come from what each tab's adapter holds.
 */
package com.lanledex.driverport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.lanledex.driverport.ui.activity.NewSosoPaiActivity;
import com.lanledex.driverport.ui.activity.SosoRecorderListActivity;
import com.lanledex.driverport.ui.fragment.TabAllFragment;
import com.lanledex.driverport.ui.fragment.TabWaitFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Safety snapshots: the four status lists and a new report. */
public class SosoTest extends AppTest {

    /**
     * Before the report, All is expected to hold two rows and Waiting none; afterwards three and
     * one, with the new report as the top row of both.
     */
    @Test
    public void newReportWithPhotoAndAddressIsListedUnderAllAndWaiting() throws Exception {
        signIn("13800000001");
        // The controller is kept so the list can be stopped while the form covers it and resumed
        // after, which is what makes it reload.
        ActivityController<SosoRecorderListActivity> controller =
                Robolectric.buildActivity(SosoRecorderListActivity.class).setup();
        SosoRecorderListActivity list = controller.get();
        // count gives -1 until a tab has an adapter, so the wait cannot pass on a list that has
        // not loaded yet.
        waitUntil(() -> count(list, TabAllFragment.class) == 2 && count(list, TabWaitFragment.class) == 0);
        assertEquals("路口反光镜破损", rowText(list, TabAllFragment.class, 0));

        click(list, R.id.head_right_text);
        controller.pause().stop();
        NewSosoPaiActivity report = next(list, NewSosoPaiActivity.class);
        type(report, R.id.et_introduce, "隧道口限高牌歪斜");
        // Error code 0 is the AMap success code; the address parts set here are what the form
        // joins into the posted address.
        AMapLocation fix = new AMapLocation("");
        fix.setErrorCode(0);
        fix.setCountry("中国");
        fix.setProvince("陕西省");
        fix.setCity("西安市");
        fix.setDistrict("雁塔区");
        fix.setStreet("科技路");
        // Called directly, as the location client would; the posted row's adress is expected to be
        // the five parts joined with no separator, "中国"+"陕西省"+"西安市"+"雁塔区"+"科技路".
        report.onLocationChanged(fix);
        takePhoto(report);
        assertEquals(1, ((LinearLayout) report.findViewById(R.id.ll_soso_photo)).getChildCount());
        click(report, R.id.commit);
        waitForToast("提交成功");
        assertTrue(report.isFinishing());

        controller.restart().start().resume();
        waitUntil(() -> count(list, TabAllFragment.class) == 3 && count(list, TabWaitFragment.class) == 1);
        assertEquals("隧道口限高牌歪斜", rowText(list, TabAllFragment.class, 0));
        assertEquals("隧道口限高牌歪斜", rowText(list, TabWaitFragment.class, 0));
        com.google.gson.JsonObject posted = backend.find("ssp", "msg", "隧道口限高牌歪斜");
        assertEquals("中国陕西省西安市雁塔区科技路", posted.get("adress").getAsString());
        // The image field is checked only by its .jpg ending.
        assertTrue(posted.get("img1").getAsString().endsWith(".jpg"));
    }

    /**
     * Whitespace-only text counts as empty: the refusal toast is read at once, the form stays open
     * and the table keeps its three rows.
     */
    @Test
    public void emptyDescriptionIsRefusedAndNoAddressIsNoBar() throws Exception {
        signIn("13800000001");
        NewSosoPaiActivity report = Robolectric.buildActivity(NewSosoPaiActivity.class).setup().get();
        type(report, R.id.et_introduce, "   ");
        click(report, R.id.commit);
        assertEquals("请输入说明", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        assertEquals(3, backend.table("ssp").size());

        // without a location fix the report goes out with an empty address
        type(report, R.id.et_introduce, "护栏缺失");
        click(report, R.id.commit);
        waitForToast("提交成功");
        // No photo was taken either, so a report with neither address nor photo is still accepted.
        assertEquals("", backend.find("ssp", "msg", "护栏缺失").get("adress").getAsString());
    }

    /**
     * Neither a closed camera nor a cancelled crop may leave a thumbnail or an image field behind.
     */
    @Test
    public void cancelledCameraOrCropKeepsNoPhoto() throws Exception {
        signIn("13800000001");
        NewSosoPaiActivity report = Robolectric.buildActivity(NewSosoPaiActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(report);
        // the camera is closed without a picture: no crop follows
        popup(report, R.id.popu_camera);
        // The camera intent is answered RESULT_CANCELED with no data; the null that follows shows
        // no crop was started.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());
        // a gallery picture whose crop is cancelled
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        popup(report, R.id.popu_album);
        // The gallery returns the picked file's Uri, which makes the form start a crop; the next
        // receiveResult cancels that crop.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // the photo then taken is the only one shown, opened and sent
        takePhoto(report);
        LinearLayout photos = (LinearLayout) report.findViewById(R.id.ll_soso_photo);
        assertEquals(1, photos.getChildCount());
        photos.getChildAt(0).performClick();
        assertTrue(shadow.getNextStartedActivity().getStringExtra("file_path").endsWith(".jpg"));
        type(report, R.id.et_introduce, "井盖缺失");
        click(report, R.id.commit);
        waitForToast("提交成功");
        JsonObject posted = backend.find("ssp", "msg", "井盖缺失");
        assertTrue(posted.get("img1").getAsString().endsWith(".jpg"));
        // No img2 key: the single photo fills img1 only.
        assertFalse(posted.has("img2"));
    }

    /**
     * Ten inserted reports plus the two already listed make twelve; the first load is expected to
     * show ten, and the helper is told the list must reach twelve once the refused refresh and
     * load-more are asked again.
     */
    @Test
    public void refusedRefreshAndLoadMoreKeepTheListAndAskForThePageAgain() throws Exception {
        signIn("13800000001");
        for (int i = 1; i <= 10; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("cid", "6");
            row.addProperty("status", 1);
            row.addProperty("addtime", 1733300000 + i);
            row.addProperty("adress", "");
            row.addProperty("jb_name", "张师傅");
            row.addProperty("jb_uid", "2");
            row.addProperty("msg", "隐患" + i);
            row.addProperty("img1", "");
            backend.insert("ssp", row);
        }
        SosoRecorderListActivity list = Robolectric.buildActivity(SosoRecorderListActivity.class).setup().get();
        RecyclerView all = listOf(list, TabAllFragment.class);
        waitUntil(() -> count(list, TabAllFragment.class) == 10 && all.getChildCount() > 0);
        refusedPagesComeAgain(all, () -> count(list, TabAllFragment.class) == 12);
    }

    /** Opens the photo popup and taps one of its choices. */
    private static void popup(Activity activity, int choice) {
        click(activity, R.id.soso_img4);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(choice).performClick();
    }

    /** The camera writes its picture where the popup asked, then the crop returns. */
    private static void takePhoto(Activity activity) throws Exception {
        click(activity, R.id.soso_img4);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_camera).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The form names its output file through EXTRA_OUTPUT; the test writes a 40x30 JPEG there,
        // as a camera app would.
        File file = new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera answers OK with no data because the picture is already in the file; the crop
        // the form starts next is answered OK with an empty intent.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }

    private static RecyclerView listOf(SosoRecorderListActivity activity, Class<? extends Fragment> tab) {
        // The first fragment of the given class wins; its view must already exist, or getView()
        // returns null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.sosopai_rv);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static int count(SosoRecorderListActivity activity, Class<? extends Fragment> tab) {
        RecyclerView.Adapter adapter = listOf(activity, tab).getAdapter();
        // -1 marks a tab with no adapter yet, apart from an empty adapter's 0.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static String rowText(SosoRecorderListActivity activity, Class<? extends Fragment> tab, int row) {
        RecyclerView list = listOf(activity, tab);
        // Measuring and laying out at 480x800 makes the RecyclerView bind its visible rows, so
        // getChildAt(row) returns a row view; row must be one of those on screen.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_soso_detail)).getText().toString();
    }
}
