/*
 * Robolectric tests, run in the zh-rCN locale, that drive the work-stream tab of MainActivity
 * through creating a work item, handing it on, finishing it and viewing the finished item and its
 * flow chart, plus input checks and camera and gallery edge cases. Each test signs in as an
 * account, clicks real views, and answers every activity the screens start (camera, crop, people
 * picker, gallery) with a shadow result instead of running it. Results are checked through row
 * text, toasts, started intents and rows in the backend tables. The first test is a single ordered
 * story: each later sign-in switches the user, and pausing then resuming the main activity is what
 * the test relies on before waiting for the list to change.
 */
package com.lanledex.driverport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanledex.driverport.app.Conts;
import com.lanledex.driverport.ui.activity.MainActivity;
import com.lanledex.driverport.ui.activity.NetPhotoActivity;
import com.lanledex.driverport.ui.activity.NewCreateActivity;
import com.lanledex.driverport.ui.activity.PhotoViewActivity;
import com.lanledex.driverport.ui.activity.TaskPeopleActivity;
import com.lanledex.driverport.ui.activity.WorkFinishActivity;
import com.lanledex.driverport.ui.activity.WorkStreakPicActivity;
import com.lanledex.driverport.ui.activity.WorkStreamDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work stream: the 工作流 tab, new work items, handing on, finishing, finished items, flow chart. */
@Config(qualifiers = "zh-rCN")
public class WorkStreamTest extends AppTest {

    @Test
    public void createHandOnFinishAndSeeFinishedItem() throws Exception {
        // The first account starts with exactly one row in its list; later waits count up from
        // this baseline.
        signIn("13800000001");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        View tab = workTab(main);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);

        // 张师傅 starts a work item for 李师傅
        tab.findViewById(R.id.head_right_text).performClick();
        NewCreateActivity create = next(main, NewCreateActivity.class);
        type(create, R.id.edit_create_name, "油罐车季度检修");
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded, so month 3 gives
        // "3-" rather than "03-"; the date fields are expected to show the same unpadded form.
        String month = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-";
        pickDate(create, R.id.edit_start_time, "10");
        assertEquals(month + "10", text(create, R.id.edit_start_time));
        pickDate(create, R.id.edit_create_end, "20");
        type(create, R.id.edit_instruction, "检查阀门和静电接地");
        takePhoto(create);
        ((ViewGroup) create.findViewById(R.id.after_img_container)).getChildAt(0).performClick();
        assertTrue(next(create, PhotoViewActivity.class).getIntent().getStringExtra("file_path").endsWith(".jpg"));
        pickPeople(create, R.id.edit_create_task, "李师傅");
        assertEquals("李师傅", text(create, R.id.edit_create_task));
        click(create, R.id.task_commit);
        waitForToast("提交成功");
        assertTrue(create.isFinishing());
        // The list is expected to go from one row to two once the activity is resumed, with the
        // new item at position 0 in the 待完成 state.
        mainController.pause().resume();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("油罐车季度检修 待完成", row(list, 0));

        // 李师傅 hands it on with a photo: he picks himself, then picks again, 张师傅 in his place
        signIn("13800000002");
        mainController.pause().resume();
        // For the second account the same item shows as 主办 (in hand) rather than 待完成.
        waitUntil(() -> "油罐车季度检修 主办".equals(row(list, 0)));
        WorkStreamDetailActivity detail = openRow(main, list, 0, WorkStreamDetailActivity.class);
        RecyclerView steps = (RecyclerView) detail.findViewById(R.id.work_rv);
        waitUntil(() -> steps.getAdapter().getItemCount() == 1);
        type(detail, R.id.edit_instruction, "阀门已换，请复查");
        int his = backend.where("work_step", "uid", "3").size();
        // Picking one person and then another must leave only the last choice in the field, which
        // the next assertion checks.
        pickPeople(detail, R.id.task_allocation, "李师傅");
        pickPeople(detail, R.id.task_allocation, "张师傅");
        assertEquals("张师傅", text(detail, R.id.task_allocation));
        takePhoto(detail);
        click(detail, R.id.task_transform);
        waitForToast("转派成功");
        assertTrue(detail.isFinishing());
        assertEquals(his, backend.where("work_step", "uid", "3").size());

        // 张师傅 finishes his step, which finishes the whole item
        signIn("13800000001");
        mainController.pause().resume();
        // Back on the first account, the list must hold three rows with the handed-back item first
        // and in hand.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && "油罐车季度检修 主办".equals(row(list, 0)));
        detail = openRow(main, list, 0, WorkStreamDetailActivity.class);
        RecyclerView before = (RecyclerView) detail.findViewById(R.id.work_rv);
        // The detail screen now lists two earlier steps, one from creation and one from the
        // hand-on.
        waitUntil(() -> before.getAdapter().getItemCount() == 2);
        type(detail, R.id.edit_instruction, "复查合格");
        click(detail, R.id.complete);
        waitUntil(detail::isFinishing);
        mainController.pause().resume();
        // After finishing, the item moves to position 1 and reads 已完成.
        waitUntil(() -> "油罐车季度检修 已完成".equals(row(list, 1)));

        // the finished item: its steps with pictures, the people it went to, and the flow chart
        WorkFinishActivity finished = openRow(main, list, 1, WorkFinishActivity.class);
        assertEquals("完成", text(finished, R.id.work_status));
        RecyclerView top = (RecyclerView) finished.findViewById(R.id.work_rv);
        RecyclerView people = (RecyclerView) finished.findViewById(R.id.work_detail_rv);
        waitUntil(() -> top.getAdapter().getItemCount() == 1 && people.getAdapter().getItemCount() == 1);
        // Row views are laid out asynchronously, so the test waits for the holder before reading
        // its text.
        waitUntil(() -> people.findViewHolderForAdapterPosition(0) != null);
        assertEquals("已完成", ((TextView) people.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.over_date)).getText().toString());
        waitUntil(() -> top.findViewHolderForAdapterPosition(0) != null);
        ViewGroup pictures = (ViewGroup) top.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_container);
        assertEquals(1, pictures.getChildCount());
        pictures.getChildAt(0).performClick();
        // The intent is peeked before next() opens the photo screen so its extras can still be
        // read afterwards; the picture URL must point under the backend's /Upload/work/ path,
        // which shows the photo was uploaded.
        Intent photo = shadowOf(finished).peekNextStartedActivity();
        next(finished, NetPhotoActivity.class);
        assertTrue(photo.getStringExtra("net_photo").startsWith(backend.fileHost() + "/Upload/work/"));
        click(finished, R.id.head_right_text);
        WorkStreakPicActivity chart = next(finished, WorkStreakPicActivity.class);
        RecyclerView flow = (RecyclerView) chart.findViewById(R.id.flow_chart_rv);
        // The chart has three entries; the third, which belongs to the finishing step, shows its
        // end date as VISIBLE.
        waitUntil(() -> flow.getAdapter().getItemCount() == 3 && flow.findViewHolderForAdapterPosition(2) != null);
        assertEquals("张师傅", ((TextView) flow.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.start_name)).getText().toString());
        assertEquals(View.VISIBLE, flow.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.end_date).getVisibility());
    }

    @Test
    public void newWorkNeedsAPhotoAndPeople() throws Exception {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        workTab(main).findViewById(R.id.head_right_text).performClick();
        NewCreateActivity create = next(main, NewCreateActivity.class);
        type(create, R.id.edit_create_name, "油罐车季度检修");
        pickDate(create, R.id.edit_start_time, "10");
        pickDate(create, R.id.edit_create_end, "20");
        type(create, R.id.edit_instruction, "检查阀门");
        click(create, R.id.task_commit);
        // The photo is checked before the people: with neither given, only 请拍照 is shown.
        assertEquals("请拍照", ShadowToast.getTextOfLatestToast());
        takePhoto(create);
        assertEquals(1, ((ViewGroup) create.findViewById(R.id.after_img_container)).getChildCount());
        click(create, R.id.task_commit);
        assertEquals("请分派人员", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the button enabled, starts no activity and writes no new row, so
        // the work table keeps its single seeded item.
        assertTrue(create.findViewById(R.id.task_commit).isEnabled());
        assertNull(shadowOf(create).getNextStartedActivity());
        assertEquals(1, backend.table("work").size());
        click(create, R.id.iv_back);
        assertTrue(create.isFinishing());
    }

    @Test
    public void cancelledCameraTakesNoPhoto() throws Exception {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = workTab(main);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recycler_view);
        // Waits for the seeded item, which this account holds as 主办, to be laid out before opening
        // it.
        waitUntil(() -> "月度车辆安全检查 主办".equals(row(list, 0)));

        // 新建: the camera is closed without a picture, so no crop starts
        tab.findViewById(R.id.head_right_text).performClick();
        // Cancelling on the new-item screen must start nothing more; the screen is then left open
        // and not used again.
        cancelCamera(next(main, NewCreateActivity.class));

        // the item in hand: a cancelled camera, then a photo taken, which goes out as the first picture
        WorkStreamDetailActivity detail = openRow(main, list, 0, WorkStreamDetailActivity.class);
        cancelCamera(detail);
        takePhoto(detail);
        type(detail, R.id.edit_instruction, "已检查");
        pickPeople(detail, R.id.task_allocation, "李师傅");
        click(detail, R.id.task_transform);
        waitForToast("转派成功");
        // Step id "2" is the row this hand-on creates; its img value names the taken picture as
        // _img1_, showing that the cancelled camera used no picture number.
        assertTrue(backend.find("work_step", "id", "2").get("img").getAsString().contains("_img1_"));
    }

    @Test
    public void galleryPictureWithoutAFilePathGoesOnToTheCrop() throws Exception {
        // the app's file provider keeps the first storage it sees, and Conts the first test's (see MeTest)
        ShadowEnvironment.setExternalStorageDirectory(new File(Conts.SD_DIR).getParentFile().toPath());
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) workTab(main).findViewById(R.id.recycler_view);
        waitUntil(() -> "月度车辆安全检查 主办".equals(row(list, 0)));
        WorkStreamDetailActivity detail = openRow(main, list, 0, WorkStreamDetailActivity.class);
        click(detail, R.id.camera);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_album).performClick();
        // the gallery hands back a picture shared through a provider that has no file path column
        Uri shared = FileProvider.getUriForFile(detail, "com.lanledex.driverport.fileprovider",
                new File(Conts.SD_DIR_APK, "shared.jpg"));
        // The gallery request is the next started intent; answering it with a content URI from the
        // file provider tests the case where no file path column can be read, and the crop must
        // still start.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(shared));
        assertEquals("com.android.camera.action.CROP", shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void openStepsShowAsUnfinished() throws Exception {
        signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) workTab(main).findViewById(R.id.recycler_view);
        // The second account sees the seeded item as 待完成, meaning it was handed on and has not
        // come back.
        waitUntil(() -> "月度车辆安全检查 待完成".equals(row(list, 0)));

        // 李师傅 handed the item to 张师傅, who has not finished it yet
        WorkFinishActivity item = openRow(main, list, 0, WorkFinishActivity.class);
        RecyclerView people = (RecyclerView) item.findViewById(R.id.work_detail_rv);
        waitUntil(() -> people.findViewHolderForAdapterPosition(0) != null);
        assertEquals("未完成", ((TextView) people.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.over_date)).getText().toString());
        click(item, R.id.head_right_text);
        RecyclerView flow = (RecyclerView) next(item, WorkStreakPicActivity.class).findViewById(R.id.flow_chart_rv);
        waitUntil(() -> flow.findViewHolderForAdapterPosition(1) != null);
        View open = flow.findViewHolderForAdapterPosition(1).itemView;
        // An unfinished step in the chart shows 未办结, and its end date is INVISIBLE rather than
        // GONE, so it keeps its space in the row.
        assertEquals("未办结", ((TextView) open.findViewById(R.id.status)).getText().toString());
        assertEquals(View.INVISIBLE, open.findViewById(R.id.end_date).getVisibility());
    }

    /** Selects the 工作流 tab and returns its page. */
    private static View workTab(MainActivity main) {
        // Every tab whose text is 工作流 is selected; the loop has no break, so with duplicates the
        // last match wins. The page is then looked up by the fragment tag, which must equal the
        // tab text.
        TabLayout tabs = (TabLayout) main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("工作流".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        return main.getSupportFragmentManager().findFragmentByTag("工作流").getView();
    }

    /** A row's title and state as the list shows them, or null before it is laid out. */
    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        // Joins title and state with one space, e.g. "油罐车季度检修 待完成", which is the form the tests
        // compare against.
        return ((TextView) holder.itemView.findViewById(R.id.work_name)).getText() + " "
                + ((TextView) holder.itemView.findViewById(R.id.work_score)).getText();
    }

    private static <T extends Activity> T openRow(MainActivity main, RecyclerView list, int position, Class<T> type)
            throws Exception {
        // Throws a NullPointerException if the row is not laid out yet, so callers wait on row()
        // first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(main, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the date field's calendar and taps the day of the month it shows. */
    private static void pickDate(Activity activity, int id, String day) throws Exception {
        click(activity, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A one-element array is used because the lambda may only capture effectively final
        // locals; the wait both finds the day and keeps it.
        View[] found = new View[1];
        waitUntil(() -> (found[0] = shownDay(dialog.getWindow().getDecorView(), day)) != null);
        found[0].performClick();
        // Waiting until the dialog closes makes sure the picked date has been written back to the
        // field before the caller reads it.
        waitUntil(() -> !dialog.isShowing());
    }

    private static View shownDay(View view, String day) {
        // Days are matched by the simple class name DayView; a matching day must be shown, enabled
        // and have a visible area on screen, so a cell with the same number that is laid out but
        // hidden or disabled is not taken.
        if (view.getClass().getSimpleName().equals("DayView")) {
            boolean onScreen = view.isShown() && view.isEnabled() && view.getGlobalVisibleRect(new Rect());
            return onScreen && day.equals(((TextView) view).getText().toString()) ? view : null;
        }
        if (view instanceof ViewGroup) {
            // Depth-first search that returns the first match; null when no visible day has that
            // number.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownDay(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 拍照 in the photo popup: the camera writes its picture, then the crop comes back. */
    private static void takePhoto(Activity activity) throws Exception {
        click(activity, R.id.camera);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popu_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture request names its output file through EXTRA_OUTPUT; the test writes a 40 by
        // 30 bitmap there, PNG-compressed, so the file exists with image content when the result
        // arrives.
        File file = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A camera result with null data is still expected to lead straight into a crop request,
        // which is then answered with an empty intent.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    /** 拍照 in the photo popup, the camera closed without a picture: no crop may start. */
    private static void cancelCamera(Activity activity) throws Exception {
        click(activity, R.id.camera);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popu_camera).performClick();
        // A cancelled result with null data must start no activity, and no crop in particular.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the people picker from the field, ticks the person and confirms. */
    private static void pickPeople(Activity activity, int id, String name) throws Exception {
        click(activity, id);
        // The request is peeked before next() opens the picker, so the same intent can be answered
        // at the end with the picker's result.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        TaskPeopleActivity picker = next(activity, TaskPeopleActivity.class);
        ListView people = (ListView) picker.findViewById(R.id.task_people_list);
        // Waits until the adapter is set and every row has a view, so each item can be clicked by
        // position.
        waitUntil(() -> people.getAdapter() != null && people.getChildCount() == people.getCount());
        for (int i = 0; i < people.getCount(); i++) {
            // Each item whose text starts with the name is clicked, so a name that prefixes others
            // would select more than one.
            if (String.valueOf(people.getItemAtPosition(i)).startsWith(name)) {
                shadowOf(people).performItemClick(i);
            }
        }
        click(picker, R.id.head_right_text);
        assertTrue(picker.isFinishing());
        // Feeds the picker's result intent back to the calling screen as if the picker had
        // returned on its own.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }
}
