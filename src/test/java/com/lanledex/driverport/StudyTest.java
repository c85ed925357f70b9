/*
 * Tests daily study and online training under Robolectric: the daily quiz and its result, the
 * training list whose rows open behind a face photo, the training exam and its posting, and the
 * face comparison a failed exam requires before the training opens again. FaceCamera shadows the
 * old Camera API: it records which cameras are open and hands the test's chosen picture to
 * takePicture, so the comparison sees either a drawn face or a blank one. Several tests run
 * screens through pause, stop, restart or recreate to check that tabs, tapped rows, answers, held
 * cameras and pending requests survive.
 */
package com.lanledex.driverport;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.trainonline.ComparisonActivity;
import com.lanledex.driverport.trainonline.TrainDetailInfoNewActivity;
import com.lanledex.driverport.trainonline.TrainLineBean;
import com.lanledex.driverport.trainonline.TrainOnLineActivity;
import com.lanledex.driverport.trainonline.TrainTestActivity;
import com.lanledex.driverport.ui.activity.DayStusyActivity;
import com.lanledex.driverport.ui.activity.TestResultActivity;
import com.lanledex.driverport.ui.activity.TopicTestActivity;
import com.lanledex.driverport.ui.weight.DialogSure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily study and online training. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StudyTest.FaceCamera.class)
public class StudyTest extends AppTest {

    /**
     * The phone's camera: a picture it takes shows what is put before it (sPicture); sHeld lists
     * the cameras opened and not yet released.
     */
    @Implements(Camera.class)
    public static class FaceCamera extends ShadowCamera {
        /**
         * Static, so it carries over between tests; each test that takes a picture sets it first.
         */
        static byte[] sPicture;
        /**
         * open adds and release removes, so its size is the number of cameras open right now;
         * being static, it must be cleared before a count is checked.
         */
        static final List<Camera> sHeld = new ArrayList<>();
        /**
         * The Camera this shadow belongs to, removed from sHeld on release and passed to the
         * picture callback.
         */
        @RealObject
        Camera real;

        @Implementation
        protected static Camera open(int cameraId) {
            // Recording after ShadowCamera.open keeps only cameras that opened in sHeld.
            Camera camera = ShadowCamera.open(cameraId);
            sHeld.add(camera);
            return camera;
        }

        @Implementation
        @Override
        protected void release() {
            super.release();
            sHeld.remove(real);
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Shutter and raw callbacks are never called; jpeg gets sPicture at once, on the
            // caller's thread.
            jpeg.onPictureTaken(sPicture, real);
        }
    }

    /**
     * Two right answers and one wrong give the result screen's counts and score; the study screen
     * opened afterwards must show the day's result instead of the test button.
     */
    @Test
    public void dailyTestIsAnsweredAndItsResultShown() throws Exception {
        signIn("13800000001");
        DayStusyActivity study = startStudy();
        assertEquals("当前培训课程：出车前检查", text(study, R.id.tv_study_project));
        // Progress starts at 0 of the 3 questions.
        assertEquals("进度：0 / 3", text(study, R.id.tv_score_status));
        click(study, R.id.btn_go_test);
        TopicTestActivity test = next(study, TopicTestActivity.class);
        // each answer turns to the next question
        clickText(test, "A、气压和磨损");
        assertEquals("正在测试中...2/3", text(test, R.id.tv_title_ceshi));
        clickText(test, "A、可以");
        clickText(test, "C、补齐后出车");
        // Submitting asks for confirmation in an AlertDialog; its positive button hands the paper
        // in.
        click(test, R.id.tv_submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestResultActivity result = next(test, TestResultActivity.class);
        assertEquals("共 2 题", text(result, R.id.tv_ok));
        assertEquals("共 1 题", text(result, R.id.tv_fail));
        // 2 right of 3 is 66.67%, shown as 66%: cut off, not rounded.
        assertEquals("66%", text(result, R.id.tv_ok_rate));
        assertEquals("成绩：7分", text(result, R.id.tv_report));

        // the day's log is kept: the study screen now shows today's result
        final DayStusyActivity again = Robolectric.buildActivity(DayStusyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DayStusyActivity.class)).setup().get();
        waitUntil(() -> again.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertEquals("2题", text(again, R.id.tv_ok));
        // 3 points lost plus the 7 scored make the full 10.
        assertEquals("3分", text(again, R.id.tv_koufen));
        assertEquals("7分", text(again, R.id.tv_myscore));
        assertEquals(" / 10分", text(again, R.id.tv_allscore));
        assertEquals("进度：3 / 3", text(again, R.id.tv_score_status));
        // With the day's test done, the button to take it is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.btn_go_test).getVisibility());
    }

    /**
     * With two of three answered the submit is refused: no confirmation, no result screen, nothing
     * written to dati_log.
     */
    @Test
    public void unansweredQuestionStopsTheSubmit() throws Exception {
        signIn("13800000001");
        DayStusyActivity study = startStudy();
        click(study, R.id.btn_go_test);
        TopicTestActivity test = next(study, TopicTestActivity.class);
        clickText(test, "A、气压和磨损");
        clickText(test, "B、不可以");
        click(test, R.id.tv_submit);
        assertEquals("请先完成当前所有培训课题再交卷！", ShadowToast.getTextOfLatestToast());
        // The instanceof check also passes when no dialog has been shown at all.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(shadowOf(test).getNextStartedActivity());
        assertTrue(backend.table("dati_log").isEmpty());
    }

    /**
     * Tapping the first ongoing training starts the system camera; a face photo in its output file
     * lets the detail open, and passing the exam moves the training to the finished tab with 100
     * points.
     */
    @Test
    public void trainingOpensPastItsPhotoCheckAndItsTestIsPosted() throws Exception {
        signIn("13800000001");
        final TrainOnLineActivity list = Robolectric.buildActivity(TrainOnLineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainOnLineActivity.class)).setup().get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("危险货物运输安全培训", text(rows.getChildAt(0), R.id.tv_desc));
        assertEquals("进行中", text(rows.getChildAt(0), R.id.tv_status));
        assertEquals("未开始", text(rows.getChildAt(1), R.id.tv_status));
        rows.getChildAt(0).performClick();
        // Idling runs what the row click posted, so the camera intent has been started before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the camera app photographs the driver's face into the file it was given
        Intent camera = shadowOf(list).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(new File(out.getPath()))) {
            file.write(picture(true));
        }
        // OK with no data: with EXTRA_OUTPUT the camera app leaves its picture in the file.
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK, null);
        final TrainDetailInfoNewActivity detail = next(list, TrainDetailInfoNewActivity.class);
        // The start button reads "开始测试" only once the detail has loaded.
        waitUntil(() -> "开始测试".equals(text(detail, R.id.btn_start)));
        assertEquals("危险货物运输安全培训", text(detail, R.id.tv_title_content));
        click(detail, R.id.btn_start);
        TrainTestActivity test = next(detail, TrainTestActivity.class);
        final RecyclerView questions = test.findViewById(R.id.recycler_view);
        waitUntil(() -> questions.getChildCount() == 2);
        clickText(test, "B、危险品标志");
        clickText(test, "C、不可以");
        click(test, R.id.btn_post);
        DialogSure dialog = waitForDialog("学习成功完成");
        dialog.getTvSure().performClick();
        assertTrue(test.isFinishing());

        // the passed training moves to the finished list with its score
        click(list, R.id.tv_right);
        waitUntil(() -> rows.getChildCount() == 1 && "100".equals(text(rows.getChildAt(0), R.id.tv_score)));
        assertEquals("已完成", text(rows.getChildAt(0), R.id.tv_status));

        // and its test opens read-only with the answers given
        final TrainDetailInfoNewActivity done = Robolectric.buildActivity(TrainDetailInfoNewActivity.class,
                detail.getIntent()).setup().get();
        waitUntil(() -> "查看测试".equals(text(done, R.id.btn_start)));
        assertEquals("100分", text(done, R.id.tv_score));
        click(done, R.id.btn_start);
        TrainTestActivity finished = next(done, TrainTestActivity.class);
        final RecyclerView answered = finished.findViewById(R.id.recycler_view);
        waitUntil(() -> answered.getChildCount() == 2);
        // Review hides the post button; the given answer stays checked but disabled, with the
        // right answer printed under the question.
        assertEquals(View.GONE, finished.findViewById(R.id.btn_post).getVisibility());
        TextView chosen = findText(answered.getChildAt(0), "B、危险品标志");
        assertTrue(((android.widget.RadioButton) chosen).isChecked());
        assertFalse(chosen.isEnabled());
        assertEquals("正确答案：B", text(answered.getChildAt(0), R.id.tv_ok_answer));
    }

    /**
     * One right and one wrong answer fail the exam; its dialog starts ComparisonActivity, which
     * must refuse a blank picture and, given the face, reopen the detail at 50 points against the
     * 100 for two right answers above.
     */
    @Test
    public void failedTestChecksTheFaceAgainAndAnotherFaceIsRefused() throws Exception {
        signIn("13800000001");
        // Back camera 0 and front camera 1 are registered for the photo check to choose from.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // the detail as the list opens it past the photo check
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrainDetailInfoNewActivity.class);
        // The extra is the row's bean, parsed from JSON in the shape the list passes.
        open.putExtra("type_train", new Gson().fromJson("{\"px_id\":\"1\",\"title\":\"危险货物运输安全培训\"}", TrainLineBean.DataBean.class));
        final TrainDetailInfoNewActivity detail = Robolectric.buildActivity(TrainDetailInfoNewActivity.class, open).setup().get();
        waitUntil(() -> "开始测试".equals(text(detail, R.id.btn_start)));
        click(detail, R.id.btn_start);
        TrainTestActivity test = next(detail, TrainTestActivity.class);
        final RecyclerView questions = test.findViewById(R.id.recycler_view);
        waitUntil(() -> questions.getChildCount() == 2);
        clickText(test, "B、危险品标志");
        clickText(test, "A、可以");
        click(test, R.id.btn_post);
        waitForDialog("成绩不合格，需要重新学习").getTvSure().performClick();
        Intent check = shadowOf(test).getNextStartedActivity();
        assertEquals(ComparisonActivity.class.getName(), check.getComponent().getClassName());

        // someone else before the camera: the comparison fails and the training stays closed
        FaceCamera.sPicture = picture(false);
        ComparisonActivity comparison = photograph(check);
        waitForToast("头像比对失败，无法进行培训");
        // A refused comparison finishes the check and starts nothing.
        assertTrue(comparison.isFinishing());
        assertNull(shadowOf(comparison).getNextStartedActivity());

        // the driver's own face opens the detail again, now showing the failed score
        FaceCamera.sPicture = picture(true);
        // The same check intent is used again with a new ComparisonActivity.
        final TrainDetailInfoNewActivity again = next(photograph(check), TrainDetailInfoNewActivity.class);
        waitUntil(() -> "50分".equals(text(again, R.id.tv_score)));
        assertEquals("未通过", text(again, R.id.tv_status));
    }

    /**
     * One answer is given, the quiz screen is recreated, and the remaining two are given on the
     * new instance; two right and one wrong must still be counted, so the first answer survives
     * the rebuild.
     */
    @Test
    public void dailyTestGoesOnWhenItsScreenIsRebuilt() throws Exception {
        signIn("13800000001");
        DayStusyActivity study = startStudy();
        click(study, R.id.btn_go_test);
        ActivityController<TopicTestActivity> controller = Robolectric.buildActivity(TopicTestActivity.class,
                shadowOf(study).getNextStartedActivity()).setup();
        clickText(controller.get(), "A、气压和磨损");
        // the system rebuilds the screen, and its pages, e.g. after a configuration change
        TopicTestActivity test = controller.recreate().get();
        clickText(test, "A、可以");
        clickText(test, "C、补齐后出车");
        click(test, R.id.tv_submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestResultActivity result = next(test, TestResultActivity.class);
        assertEquals("共 2 题", text(result, R.id.tv_ok));
        assertEquals("共 1 题", text(result, R.id.tv_fail));
    }

    /**
     * The finished tab must stay selected across a stop and restart, and a row tapped before the
     * camera opened must still open its detail when the result reaches a recreated list.
     */
    @Test
    public void trainingListKeepsItsTabAndTheTappedRowWhenShownAgain() throws Exception {
        signIn("13800000001");
        ActivityController<TrainOnLineActivity> controller = Robolectric.buildActivity(TrainOnLineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainOnLineActivity.class)).setup();
        TrainOnLineActivity list = controller.get();
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() == 2);
        // the finished tab, empty so far, is still the one shown when the list comes back
        click(list, R.id.tv_right);
        waitForToast("暂无培训");
        // Clearing toasts lets the next wait, with zero rows below, prove the finished tab was
        // loaded again after the restart.
        ShadowToast.reset();
        controller.pause().stop().restart().start().resume();
        waitForToast("暂无培训");
        assertEquals(0, rows.getChildCount());

        // a training tapped, and the list rebuilt while the camera app is in front
        click(list, R.id.tv_left);
        waitUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Uri out = shadowOf(list).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(new File(out.getPath()))) {
            file.write(picture(true));
        }
        list = controller.recreate().get();
        // The result goes straight to the new instance under the list's CODE_PHOTO request code;
        // the detail opens only if the tapped training was kept across the rebuild.
        shadowOf(list).callOnActivityResult(list.CODE_PHOTO, Activity.RESULT_OK, null);
        final TrainDetailInfoNewActivity detail = next(list, TrainDetailInfoNewActivity.class);
        waitUntil(() -> "危险货物运输安全培训".equals(text(detail, R.id.tv_title_content)));
    }

    /**
     * The exam keeps a camera preview on a SurfaceView: across leaving and coming back exactly one
     * camera must stay open, and answers survive a hand-in that fails with a 404, so a second tap
     * posts them.
     */
    @Test
    public void examScreenHoldsOneCameraAndHandsInItsAnswersAgainAfterAFailedPost() throws Exception {
        signIn("13800000001");
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        FaceCamera.sPicture = picture(true);
        // Cameras left in the static list by other tests are cleared before counting.
        FaceCamera.sHeld.clear();
        ActivityController<TrainTestActivity> controller = Robolectric.buildActivity(TrainTestActivity.class, exam()).setup();
        TrainTestActivity test = controller.get();
        SurfaceView surface = test.findViewById(R.id.mian_sfv_id);
        SurfaceHolder holder = surface.getHolder();
        // The screen's preview callback is the first one on the fake holder; the test calls
        // surfaceCreated and surfaceDestroyed on it by hand around the lifecycle.
        SurfaceHolder.Callback preview = shadowOf(surface).getFakeSurfaceHolder().getCallbacks().iterator().next();
        preview.surfaceCreated(holder);
        // the driver looks at another app and comes back: the preview's surface is made again
        controller.pause().stop();
        preview.surfaceDestroyed(holder);
        controller.restart().start().resume();
        preview.surfaceCreated(holder);
        // One held camera: the first was released before the second open, or no second camera was
        // opened.
        assertEquals(1, FaceCamera.sHeld.size());

        final RecyclerView questions = test.findViewById(R.id.recycler_view);
        waitUntil(() -> questions.getChildCount() == 2);
        clickText(test, "B、危险品标志");
        clickText(test, "C、不可以");
        // the hand-in fails: the server does not answer that path for a moment
        Conts.BASE_URL = backend.fileHost() + "/down/";
        click(test, R.id.btn_post);
        waitForToast("HTTP 404 Not Found");
        Conts.BASE_URL = backend.baseUrl();
        click(test, R.id.btn_post);
        // The retry succeeds without answering again, so the chosen answers were kept.
        waitForDialog("学习成功完成");
    }

    /**
     * The exam screen is destroyed while its question request is still pending; the answer
     * arriving later must not crash anything.
     */
    @Test
    public void examLeftWhileItsQuestionsLoad() throws Exception {
        signIn("13800000001");
        Intent exam = exam();
        // The crashes collected are expected to print as an empty list.
        assertEquals("[]", crashesDuring(() -> {
            // the stand-in answers nothing while it is held: the driver goes back before the questions arrive
            synchronized (backend) {
                // The whole lifecycle, up to destroy, runs while the backend's monitor is held.
                Robolectric.buildActivity(TrainTestActivity.class, exam).setup().pause().stop().destroy();
            }
            // Once the lock is released the request can complete; the pause and idle then deliver
            // its callbacks to the destroyed screen.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        }).toString());
    }

    /**
     * The check is left two seconds into its countdown and stays stopped for seven; seven seconds
     * after coming back, the picture must have been taken and the detail started.
     */
    @Test
    public void photoCheckLeftDuringItsCountdownTakesThePhotoWhenBack() throws Exception {
        signIn("13800000001");
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        FaceCamera.sPicture = picture(true);
        Intent check = new Intent(RuntimeEnvironment.getApplication(), ComparisonActivity.class);
        check.putExtra("type_train", new Gson().fromJson("{\"px_id\":\"1\",\"title\":\"危险货物运输安全培训\"}", TrainLineBean.DataBean.class));
        ActivityController<ComparisonActivity> controller = Robolectric.buildActivity(ComparisonActivity.class, check).setup();
        TextureView preview = controller.get().findViewById(R.id.mTextureView);
        // The TextureView gets a texture and its listener is called by hand, as if the surface had
        // become available at 480x640.
        SurfaceTexture texture = new SurfaceTexture(0);
        preview.setSurfaceTexture(texture);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 480, 640);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the driver switches to another app during the countdown; the preview keeps its surface
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        next(controller.get(), TrainDetailInfoNewActivity.class);
    }

    /** The exam of training 1, as its detail screen opens it. */
    private static Intent exam() throws Exception {
        // Builds the detail for training 1, waits for its title, taps start and returns the intent
        // that started, without building the exam itself.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrainDetailInfoNewActivity.class);
        open.putExtra("type_train", new Gson().fromJson("{\"px_id\":\"1\",\"title\":\"危险货物运输安全培训\"}", TrainLineBean.DataBean.class));
        final TrainDetailInfoNewActivity detail = Robolectric.buildActivity(TrainDetailInfoNewActivity.class, open).setup().get();
        waitUntil(() -> "危险货物运输安全培训".equals(text(detail, R.id.tv_title_content)));
        click(detail, R.id.btn_start);
        return shadowOf(detail).getNextStartedActivity();
    }

    private DayStusyActivity startStudy() throws Exception {
        // the 全天候教学 tile's intent
        final DayStusyActivity study = Robolectric.buildActivity(DayStusyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DayStusyActivity.class)).setup().get();
        // The test button shows only once the study data has loaded.
        waitUntil(() -> study.findViewById(R.id.btn_go_test).getVisibility() == View.VISIBLE);
        return study;
    }

    /** Starts the photo check; its preview comes up and the picture is taken after the countdown. */
    private static ComparisonActivity photograph(Intent check) {
        // A new ComparisonActivity per call; a fresh texture at 480x640 starts its preview, and
        // seven seconds of idling cover the countdown and the picture.
        ComparisonActivity comparison = Robolectric.buildActivity(ComparisonActivity.class, check).setup().get();
        TextureView preview = comparison.findViewById(R.id.mTextureView);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return comparison;
    }

    /**
     * Registers a camera with the given facing, mounted at 270 degrees, under the given id.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 270;
        ShadowCamera.addCameraInfo(id, info);
    }

    /** A photo: a light picture, with a dark face in its middle when face is true. */
    private static byte[] picture(boolean face) {
        // 160x160, light gray 230 all over; with face, a dark gray 40 circle of radius 48 centred
        // at (80, 80); encoded as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 230, 230));
        if (face) {
            Paint paint = new Paint();
            paint.setColor(Color.rgb(40, 40, 40));
            canvas.drawCircle(80, 80, 48, paint);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static DialogSure waitForDialog(final String content) throws Exception {
        // Only a showing DialogSure whose content text equals the message ends the wait.
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof DialogSure && dialog.isShowing()
                    && content.equals(text(dialog.findViewById(R.id.dialog_content)));
        });
        return (DialogSure) ShadowDialog.getLatestDialog();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) view).getText().toString();
    }

    private static void clickText(Activity activity, String text) {
        // The text must be on screen, since findText returns null otherwise; idling then runs what
        // the click posted.
        findText(activity.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView findText(View view, String text) {
        // Depth-first in child order: the view itself is checked before its children, and the
        // first match is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
