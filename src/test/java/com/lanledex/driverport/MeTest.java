/*
 * Robolectric tests that drive the Me tab's screens: settings, version check and download,
 * password change, feedback, about, log out, account, score, company introduction and head picture
 * upload. Each test signs in, starts a screen with its plain intent through start, then taps and
 * types through helpers inherited from AppTest. It checks the screen's text, toasts and started
 * intents, and the rows in the shared backend. Replies come back off the main thread, so results
 * that depend on them are polled with waitUntil or waitForToast rather than asserted at once.
 */
package com.lanledex.driverport;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.service.UpdateService;
import com.lanledex.driverport.ui.activity.AboutUs;
import com.lanledex.driverport.ui.activity.AccountAcrivity;
import com.lanledex.driverport.ui.activity.ChangePwdActivity;
import com.lanledex.driverport.ui.activity.FeedBackActivity;
import com.lanledex.driverport.ui.activity.LoginActivity;
import com.lanledex.driverport.ui.activity.MainActivity;
import com.lanledex.driverport.ui.activity.PersonalIntroduce;
import com.lanledex.driverport.ui.activity.ScoreActivity;
import com.lanledex.driverport.ui.activity.SettingActivity;
import com.lanledex.driverport.ui.activity.UploadHeadActivity;
import com.lanledex.driverport.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's screens, each started with the plain intent MeFragment sends. */
public class MeTest extends AppTest {

    /** The colour of the head pictures writePicture writes. */
    private static final int HEAD = Color.rgb(233, 30, 99);

    @Test
    public void versionCheckOffersNewerVersionAndDownloadsIt() throws Exception {
        // Robolectric gives each test new external storage, but Conts keeps the first one's path
        ShadowEnvironment.setExternalStorageDirectory(new File(Conts.SD_DIR).getParentFile().toPath());
        signIn("13800000001");
        SettingActivity setting = start(SettingActivity.class);
        // The installed version is shown as "1.0" before any check is made.
        assertEquals("1.0", text(setting, R.id.setting_version_new));
        click(setting, R.id.setting_version);
        // The offer dialog only appears once the version reply is handled, so the test polls until
        // one exists rather than asserting right after the click.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().startsWith("发现新版本"));
        // Idling the main looper after the tap runs the work the button posted, so the service
        // start is recorded before it is read.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric only records the service intent and does not run the service. The test
        // therefore builds UpdateService from that same intent and calls startCommand with flags 0
        // and start id 1.
        Intent started = shadowOf(setting).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
        UpdateService service = Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1).get();
        // A one-element array lets the lambda keep the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] install = new Intent[1];
        waitUntil(() -> (install[0] = shadowOf(service).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(Conts.SD_DIR_APK, "yat.apk");
        // Checking both the full size and the opening text makes a truncated or different download
        // fail, not just a missing one.
        assertEquals(20480, apk.length());
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("driverport 1.1\n"));
    }

    @Test
    public void versionCheckOfTheSameVersionSaysLatest() throws Exception {
        signIn("13800000001");
        // Setting the offered version to the installed "1.0" makes the check find nothing newer.
        backend.find("app_version", "id", "1").addProperty("num", "1.0");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_version);
        waitForToast("已经是最新版本");
        // Same version means no dialog at all, only the toast.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void changedPasswordIsNeededToLogIn() throws Exception {
        signIn("13800000001");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_changepwd);
        ChangePwdActivity change = next(setting, ChangePwdActivity.class);
        // "123456" is the seeded password of member uid 2, the row read back in the next test.
        type(change, R.id.change_pwd_old, "123456");
        type(change, R.id.change_pwd_new, "abc789");
        type(change, R.id.change_pwd_new_again, "abc789");
        click(change, R.id.change_pwd_submit);
        waitForToast("修改成功,请重新登录");
        // A successful change sends the user to LoginActivity, where the old password must now
        // fail and the new one must reach MainActivity.
        LoginActivity login = next(change, LoginActivity.class);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.login_commit);
        waitForToast("手机号或密码错误");
        type(login, R.id.login_pwd, "abc789");
        click(login, R.id.login_commit);
        next(login, MainActivity.class);
    }

    @Test
    public void changePasswordRefusesMissingMismatchedAndWrongOldPassword() throws Exception {
        signIn("13800000001");
        ChangePwdActivity change = start(ChangePwdActivity.class);
        // The screen checks the fields in order (old, new, confirm, match) before any request, so
        // each toast is read at once. Filling one more field per step moves the refusal to the
        // next check.
        click(change, R.id.change_pwd_submit);
        assertEquals("请输入旧密码！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.change_pwd_old, "000000");
        click(change, R.id.change_pwd_submit);
        assertEquals("请输入新密码！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.change_pwd_new, "abc789");
        click(change, R.id.change_pwd_submit);
        assertEquals("请输入确认密码！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.change_pwd_new_again, "abc788");
        click(change, R.id.change_pwd_submit);
        assertEquals("新密码和确认密码不同！", ShadowToast.getTextOfLatestToast());
        // matching new passwords, but the old one is wrong: the server refuses
        type(change, R.id.change_pwd_new_again, "abc789");
        click(change, R.id.change_pwd_submit);
        // Only this refusal comes from the server, so it is waited for, unlike the local checks
        // above.
        waitForToast("修改失败,请重新确认您输入的信息");
        // The refused change leaves the stored password untouched.
        assertEquals("123456", backend.find("member", "uid", "2").get("pass").getAsString());
        // A refusal neither goes back to login nor opens any other screen.
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void feedbackAboutUsAndLogOut() throws Exception {
        signIn("13800000001");
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_feedback);
        FeedBackActivity feedback = next(setting, FeedBackActivity.class);
        type(feedback, R.id.feedback_content, "刹车有异响");
        click(feedback, R.id.commit);
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
        // The newest insert is the last row for uid 2, so that is the one compared.
        List<JsonObject> rows = backend.where("fankui", "uid", "2");
        assertEquals("刹车有异响", rows.get(rows.size() - 1).get("content").getAsString());

        // The settings screen is still usable after the feedback screen finished on its own.
        click(setting, R.id.setting_aboutus);
        assertEquals("关于我们", text(next(setting, AboutUs.class), R.id.tv_title));

        click(setting, R.id.setting_login_out);
        next(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        // Logging out clears the token kept in SPUtils as well as the in-memory one.
        assertNull(SPUtils.getString("token"));
        // the login state the Me tab reads is gone too
        assertNull(MyApp.mToken);
    }

    @Test
    public void feedbackRefusesEmptyText() throws Exception {
        signIn("13800000001");
        FeedBackActivity feedback = start(FeedBackActivity.class);
        click(feedback, R.id.commit);
        assertEquals("反馈意见不能为空", ShadowToast.getTextOfLatestToast());
        // Blank text is refused like an empty field, so the content must be trimmed before the
        // check.
        type(feedback, R.id.feedback_content, "   ");
        click(feedback, R.id.commit);
        assertEquals("反馈意见不能为空", ShadowToast.getTextOfLatestToast());
        // Neither refused submit reaches the backend, and the screen stays open for another try.
        assertTrue(backend.table("fankui").isEmpty());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void accountScoreAndIntroductionOpen() throws Exception {
        signIn("13800000001");
        AccountAcrivity account = start(AccountAcrivity.class);
        assertEquals("我的账户", text(account, R.id.tv_title));
        // A fresh account shows a zero balance formatted with two decimals.
        assertEquals("0.00", text(account, R.id.account_balance));
        ScoreActivity score = start(ScoreActivity.class);
        assertEquals("我的积分", text(score, R.id.tv_title));
        PersonalIntroduce introduce = start(PersonalIntroduce.class);
        // The introduction loads after the screen starts, so the test waits for its name to appear
        // before comparing the body with the company_about row for cid 6.
        waitUntil(() -> "蓝里运输公司".equals(text(introduce, R.id.introduce_name)));
        assertEquals(backend.find("company_about", "cid", "6").get("content").getAsString(),
                text(introduce, R.id.introduce_content));
    }

    /** The head picture taken, cropped and uploaded then shows on the Me tab. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void headPictureIsTakenCroppedAndUploaded() throws Exception {
        signIn("13800000001");
        // Both permissions are granted up front so the screen's permission checks pass when the
        // picture is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadHeadActivity upload = start(UploadHeadActivity.class);
        click(upload, R.id.upload_head_img);
        Intent camera = shadowOf(upload).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera runs under Robolectric, so the test writes a 400×400 picture where the capture
        // intent asked. The result carries null data, so the screen must find the photo through
        // its own EXTRA_OUTPUT path.
        writePicture(photo.getPath(), 400);
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(upload).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // Cropping is asked for on the photo just taken, by its Uri.
        assertEquals(photo, crop.getData());
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop result is a smaller 200×200 picture, so the uploaded size below tells the two
        // files apart.
        writePicture(cropped.getPath(), 200);
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent());

        click(upload, R.id.upload_commit);
        MainActivity main = next(upload, MainActivity.class);
        JsonObject member = backend.find("member", "uid", "2");
        // The icon saved locally matches the member's stored icon.
        assertEquals(member.get("icon").getAsString(), SPUtils.getString("icon"));
        // The upload's size equals the cropped file's length, showing the crop and not the
        // original photo was sent.
        assertEquals(new File(cropped.getPath()).length(),
                backend.find("member_icon", "uid", "2").get("size").getAsLong());
        select(main, "我的");
        // The Me tab's head view must end up showing the uploaded colour; native graphics mode
        // lets the JPEG be decoded for that check.
        waitForPicture(main.findViewById(R.id.personal_head), HEAD);
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views and first
        // requests exist when this returns.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes a square JPEG of side pixels filled with HEAD at quality 90, creating missing parent
     * folders first so the path an intent named can be written.
     */
    private static void writePicture(String path, int side) throws Exception {
        new File(path).getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(HEAD);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
