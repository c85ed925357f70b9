/*
 * Checks the main screen and its first tab as a driver uses them. The tests cover switching among
 * the five tabs, the Me tab before and after logging in, and the Driving tab's orders for today.
 * Each check acts on the real screens, then waits for data loaded from the test backend before it
 * asserts.
 */
package com.lanledex.driverport;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanledex.driverport.model.EleTransportItermBean;
import com.lanledex.driverport.ui.activity.EleTranDetailActivity;
import com.lanledex.driverport.ui.activity.LoginActivity;
import com.lanledex.driverport.ui.activity.MainActivity;
import com.lanledex.driverport.ui.activity.NoticeListActivity;
import com.lanledex.driverport.ui.activity.PersonalIntroduce;
import com.lanledex.driverport.ui.activity.SettingActivity;
import com.lanledex.driverport.ui.activity.SosoRecorderListActivity;
import com.lanledex.driverport.ui.activity.UploadHeadActivity;
import com.lanledex.driverport.ui.fragment.DrivingFragment;
import com.lanledex.driverport.ui.fragment.MeFragment;
import com.lanledex.driverport.ui.fragment.NewNoticeFragment;
import com.lanledex.driverport.ui.fragment.RiskAndDangerFragment;
import com.lanledex.driverport.ui.fragment.WorkStreamFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, the Me tab, the driving tab. */
public class MainTest extends AppTest {

    @Test
    public void tabsSwitchBetweenTheFiveScreens() {
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        String[] titles = {"行车", "公告", "风险", "工作流", "我的"};
        Class<?>[] screens = {DrivingFragment.class, NewNoticeFragment.class, RiskAndDangerFragment.class,
                WorkStreamFragment.class, MeFragment.class};
        assertEquals(titles.length, tabs.getTabCount());
        // Selects the tabs from last to first, so each selection moves away from a different tab
        // than the one shown at start.
        for (int i = titles.length - 1; i >= 0; i--) {
            assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));
            tabs.getTabAt(i).select();
            // Runs the pending main-thread work so the fragment transaction for the selected tab
            // is committed before visibility is checked.
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                // Each added fragment must be visible exactly when it is the selected tab's
                // screen. For example, after tab 4, "我的", only the MeFragment may be visible.
                assertEquals(screens[i].isInstance(fragment), fragment.isVisible());
            }
        }
    }

    @Test
    public void meTabOffersLoginThenShowsThePhoneAndOpensItsScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no one signed in, opening the main screen starts the login screen, and that intent
        // is taken here before the Me tab is checked.
        next(main, LoginActivity.class);
        select(main, "我的");
        View login = main.findViewById(R.id.personal_login);
        assertTrue(login.isShown());
        assertFalse(main.findViewById(R.id.personal_phone).isShown());

        click(main, R.id.personal_login);
        LoginActivity screen = next(main, LoginActivity.class);
        type(screen, R.id.login_phone, "13800000001");
        type(screen, R.id.login_pwd, "123456");
        click(screen, R.id.login_commit);
        // A successful login starts a new main screen, and the phone shown there is checked.
        MainActivity loggedIn = next(screen, MainActivity.class);
        select(loggedIn, "我的");
        TextView phone = loggedIn.findViewById(R.id.personal_phone);
        // The phone number is filled in after it loads, so the test waits for it instead of
        // checking at once.
        waitUntil(() -> "13800000001".contentEquals(phone.getText()));
        assertFalse(loggedIn.findViewById(R.id.personal_login).isShown());

        click(loggedIn, R.id.personal_head);
        next(loggedIn, UploadHeadActivity.class);
        click(loggedIn, R.id.personal_setting);
        next(loggedIn, SettingActivity.class);
        click(loggedIn, R.id.personal_soso_pai);
        next(loggedIn, SosoRecorderListActivity.class);
        click(loggedIn, R.id.personal_introduce);
        next(loggedIn, PersonalIntroduce.class);
    }

    @Test
    public void drivingTabListsTodaysOrdersAndReminders() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Moves the start time of waybill 1 to today, so it is the one order the Driving tab lists
        // as today's.
        backend.find("waybill", "id", "1").addProperty("start_time", today + " 08:00");
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView orders = main.findViewById(R.id.driving_rv);
        TextView count = main.findViewById(R.id.tv_num);
        // "2条" is the reminder count shown beside the list. The test waits for both it and the
        // single order to load.
        waitUntil(() -> orders.getAdapter().getItemCount() == 1 && "2条".contentEquals(count.getText()));

        // Measures and lays out the list at 480 by 800, so it creates child views that can be
        // clicked.
        orders.measure(0, 0);
        orders.layout(0, 0, 480, 800);
        orders.getChildAt(0).performClick();
        EleTranDetailActivity detail = next(main, EleTranDetailActivity.class);
        // The detail screen gets the tapped order as a serializable extra named "data", and its
        // order id shows that it is waybill 1.
        EleTransportItermBean.DataBean order = (EleTransportItermBean.DataBean) detail.getIntent().getSerializableExtra("data");
        assertEquals("17000000000001", order.orderid);

        click(main, R.id.iv_notice);
        NoticeListActivity notices = next(main, NoticeListActivity.class);
        RecyclerView rows = notices.findViewById(R.id.notice_list_rv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
    }
}
