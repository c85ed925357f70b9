/*
 * Drives the one-step help screen through the same steps a signed-in driver would take. It sends a
 * text help, runs a photo alarm through CameraActivity, and checks that both appear in the history
 * list, newest first, and open their detail screens. It also checks that an empty help and an
 * alarm without a photo are refused, and that a refused refresh or load-more asks for the page
 * again. The last test checks that leaving the alarm screen stops locating. Each test signs in as
 * the same driver first, because the history and the sent alarms are read back by that driver's
 * uid.
 */
package com.lanledex.driverport;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.JsonObject;
import com.iflytek.cloud.SynthesizerListener;
import com.lanledex.driverport.ui.activity.CameraActivity;
import com.lanledex.driverport.ui.activity.NetPhotoActivity;
import com.lanledex.driverport.ui.activity.OneStepHelpActivity;
import com.lanledex.driverport.ui.activity.PicDetailActivity;
import com.lanledex.driverport.ui.activity.RecordDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One-step help: history, text help, photo alarm, record and picture details. */
public class HelpTest extends AppTest {

    /**
     * Starts the help screen and waits until its history holds the two helps seeded for the
     * signed-in driver. The controller is returned so a test can pause, stop and restart the
     * screen later.
     */
    private ActivityController<OneStepHelpActivity> openHelp() throws Exception {
        // the Driving tab's 一键求助 tile sends this plain intent
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<OneStepHelpActivity> controller =
                Robolectric.buildActivity(OneStepHelpActivity.class, new Intent(app, OneStepHelpActivity.class)).setup();
        // the user's own two seeded helps, not the other driver's
        waitUntil(() -> rows(controller.get()).getAdapter().getItemCount() == 2);
        return controller;
    }

    private static RecyclerView rows(Activity help) {
        return (RecyclerView) help.findViewById(R.id.help_history_rv);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void textHelpAndPhotoAlarmAreListedAndOpenTheirDetails() throws Exception {
        signIn("13800000001");
        ActivityController<OneStepHelpActivity> controller = openHelp();
        OneStepHelpActivity help = controller.get();
        RecyclerView rows = rows(help);

        // The surrounding spaces are sent on purpose: the record read aloud later must be the
        // trimmed text.
        type(help, R.id.help_msg, " 前方事故，需要拖车 ");
        click(help, R.id.help_send);
        waitForToast("求助成功");
        // The history grows from 2 to 3 once the help is accepted, and the input box is cleared
        // after a send.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("", text(help, R.id.help_msg));

        // the photo alarm: the user allows the permissions, a location fix comes, a photo is taken
        click(help, R.id.help_camera);
        CameraActivity camera = next(help, CameraActivity.class);
        // Stops the help screen as Android would when the camera screen covers it, so the later
        // restart can reload the history.
        controller.pause().stop();
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zero-filled array is an all-granted result, because PackageManager.PERMISSION_GRANTED
        // is 0.
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setAddress("陕西省西安市未央区凤城八路");
        // A fix with error code 0 counts as a success, so its address becomes the address sent
        // with the alarm.
        camera.onLocationChanged(fix);
        click(camera, R.id.camera);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_camera).performClick();
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Writes a real JPEG at the path the capture intent named, so the screen finds a photo
        // file when the result comes back.
        try (FileOutputStream out = new FileOutputStream(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The data intent is null because a capture that uses EXTRA_OUTPUT hands its picture back
        // through the file, not the result.
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The crop succeeds with an empty intent, which leaves the captured file as the photo to
        // send.
        shadowOf(camera).receiveResult(crop, Activity.RESULT_OK, new Intent());
        click(camera, R.id.commit);
        waitForToast("报警成功");
        assertTrue(camera.isFinishing());

        // Restarting and resuming the help screen reloads the history, which now holds 2 seeded +
        // 1 text help + 1 alarm = 4 rows.
        controller.restart().resume();
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        // The last alarm stored for uid 2 is the one just sent, and its address field is spelled
        // "adress" as the backend stores it.
        List<JsonObject> sent = backend.where("baojing", "uid", "2");
        JsonObject alarm = sent.get(sent.size() - 1);
        assertEquals("陕西省西安市未央区凤城八路", alarm.get("adress").getAsString());
        assertTrue(alarm.get("img").getAsString().endsWith(".jpg"));

        // newest first: the photo alarm opens its picture detail, the picture its full view
        waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        PicDetailActivity pic = next(help, PicDetailActivity.class);
        assertEquals("陕西省西安市未央区凤城八路", text(pic, R.id.address));
        assertEquals(alarm.get("time").getAsString(), text(pic, R.id.time));
        click(pic, R.id.image);
        NetPhotoActivity big = next(pic, NetPhotoActivity.class);
        // The full-view screen gets a URL that ends with the stored image name, so only the suffix
        // is compared.
        assertTrue(big.getIntent().getStringExtra("net_photo").endsWith(alarm.get("img").getAsString()));

        // the text help opens its record, which is read aloud
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecordDetailActivity record = next(help, RecordDetailActivity.class);
        // Uses a one-element array so the lambda below can record a value while the local variable
        // stays effectively final.
        final String[] spoken = new String[1];
        Field field = RecordDetailActivity.class.getDeclaredField("mSynListener");
        field.setAccessible(true);
        final Object listener = field.get(record);
        // Wraps the screen's synthesizer listener in a proxy. The proxy records the fourth
        // argument of onBufferProgress and then forwards every call, so the screen behaves as
        // before while the test sees the text being spoken.
        field.set(record, Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{SynthesizerListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onBufferProgress")) {
                        spoken[0] = (String) args[3];
                    }
                    return method.invoke(listener, args);
                }));
        click(record, R.id.luyin);
        waitUntil(() -> "前方事故，需要拖车".equals(spoken[0]));
    }

    @Test
    public void emptyHelpAndAlarmWithoutPhotoAreRefused() throws Exception {
        // Runs the same screens but with no successful input, to check that both are refused at
        // once.
        signIn("13800000001");
        OneStepHelpActivity help = openHelp().get();
        // Input made only of spaces counts as empty, so the help is refused.
        type(help, R.id.help_msg, "   ");
        click(help, R.id.help_send);
        assertEquals("求助内容不能为空", ShadowToast.getTextOfLatestToast());

        click(help, R.id.help_camera);
        CameraActivity camera = next(help, CameraActivity.class);
        click(camera, R.id.commit);
        assertEquals("请拍照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedRefreshAndLoadMoreKeepTheHistoryAndAskForThePageAgain() throws Exception {
        signIn("13800000001");
        for (int i = 1; i <= 10; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", "2");
            row.addProperty("cid", "6");
            row.addProperty("msg", "求助" + i);
            row.addProperty("adress", "");
            row.addProperty("time", "2018-07-" + (10 + i) + " 08:00");
            row.addProperty("img", "");
            backend.insert("baojing", row);
        }
        // The plain builder is used here because openHelp waits for exactly two rows, which is no
        // longer true with the extra helps.
        OneStepHelpActivity help = Robolectric.buildActivity(OneStepHelpActivity.class).setup().get();
        RecyclerView rows = rows(help);
        // Waits until rows are also laid out, since refreshing and loading more act on a list that
        // has children on screen.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
        // After the refused attempts are retried, the list must reach all 12 rows, so nothing was
        // lost or listed twice.
        refusedPagesComeAgain(rows, () -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void cancelledAlarmPhotoIsNotSentAndLeavingStopsLocating() throws Exception {
        signIn("13800000001");
        OneStepHelpActivity help = openHelp().get();
        // the permissions were allowed on an earlier alarm
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        click(help, R.id.help_camera);
        // Builds the camera screen from the intent the help screen started, through a controller,
        // so the test can destroy it at the end.
        ActivityController<CameraActivity> controller =
                Robolectric.buildActivity(CameraActivity.class, shadowOf(help).getNextStartedActivity()).setup();
        CameraActivity camera = controller.get();

        // the camera cancelled: nothing is cropped
        click(camera, R.id.camera);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_camera).performClick();
        Intent shot = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // A cancelled capture must not start a crop, so no intent follows it.
        shadowOf(camera).receiveResult(shot, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(camera).getNextStartedActivity());
        // a gallery picture whose crop is cancelled, then one whose crop hands back no picture
        for (int cropResult : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            click(camera, R.id.camera);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.popu_album).performClick();
            Intent album = shadowOf(camera).getNextStartedActivity();
            shadowOf(camera).receiveResult(album, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(File.createTempFile("photo", ".jpg"))));
            Intent crop = shadowOf(camera).getNextStartedActivity();
            shadowOf(camera).receiveResult(crop, cropResult, new Intent());
        }
        click(camera, R.id.commit);
        assertEquals("请拍照", ShadowToast.getTextOfLatestToast());

        // leaving the alarm screen stops locating
        Field field = CameraActivity.class.getDeclaredField("mlocationClient");
        field.setAccessible(true);
        // Reads the private location client to check that it is running before the screen is left.
        AMapLocationClient client = (AMapLocationClient) field.get(camera);
        assertTrue(client.isStarted());
        // Destroying the screen must stop the client. The check waits because the stop may not be
        // seen at once.
        controller.pause().stop().destroy();
        waitUntil(() -> !client.isStarted());
    }
}
