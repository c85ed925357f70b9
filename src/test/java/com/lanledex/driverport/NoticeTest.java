package com.lanledex.driverport;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.backend.Backend;
import com.lanledex.driverport.ui.activity.MainActivity;
import com.lanledex.driverport.ui.activity.NewsDetailActivity;
import com.lanledex.driverport.ui.fragment.NewNoticeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The notice tab's four pages, refresh, load more and a notice's detail. */
public class NoticeTest extends AppTest {

    private MainActivity mMain;

    /** Signs in, starts the main screen and taps its 公告 tab; returns the first page's list. */
    private RecyclerView openNoticeTab() throws Exception {
        signIn("13800000001");
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = mMain.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The tab is tapped through its view in the strip, the TabLayout's first child, as a
            // finger would.
            if ("公告".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            }
        }
        // The fragment's tag is its tab title.
        NewNoticeFragment notice = (NewNoticeFragment) mMain.getSupportFragmentManager().findFragmentByTag("公告");
        // The pager's pages are created after the tab shows, so wait for the first page's view.
        waitUntil(() -> notice.isVisible() && notice.mFragments.get(0).getView() != null);
        RecyclerView list = notice.mFragments.get(0).getView().findViewById(R.id.notice_recycler_view);
        // A page holds 10 notices. Wait for rows to be laid out as well as counted, because
        // rowTitle needs a view holder.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        return list;
    }

    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title))
                .getText().toString();
    }

    /** Scrolls the list down to its last row. */
    private static void scrollToEnd(RecyclerView list) {
        // 100000 px exceeds any list height here, so this always reaches the last row.
        list.scrollBy(0, 100000);
        // Lets the scroll callbacks run, which start the load of the next page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeTabListsRefreshesLoadsMoreAndOpensANotice() throws Exception {
        RecyclerView list = openNoticeTab();
        ViewPager pager = mMain.findViewById(R.id.notice_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        TabLayout pages = mMain.findViewById(R.id.notice_tab_layout);
        assertEquals("全部", pages.getTabAt(0).getText());
        assertEquals(4, pages.getTabCount());
        assertEquals("夏季高温作业提示", rowTitle(list, 0));

        // a notice published meanwhile shows on top after a pull down
        JsonObject fresh = new JsonObject();
        fresh.addProperty("cid", "6");
        fresh.addProperty("title", "新的公告");
        fresh.addProperty("description", "摘要");
        fresh.addProperty("content", "新公告的正文");
        fresh.addProperty("adduser", "安全部");
        fresh.addProperty("thumb", "");
        fresh.addProperty("type", 1);
        fresh.addProperty("addtime", Backend.now());
        fresh.addProperty("updatetime", Backend.now());
        backend.insert("gonggao", fresh);
        pullDown(list);
        // Still 10 rows: a pull down replaces the list rather than appending to it.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && "新的公告".equals(rowTitle(list, 0)));

        scrollToEnd(list);
        // 13 is the 12 seeded notices plus the one just published.
        waitUntil(() -> list.getAdapter().getItemCount() == 13);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewsDetailActivity detail = next(mMain, NewsDetailActivity.class);
        waitUntil(() -> "新公告的正文".equals(((TextView) detail.findViewById(R.id.news_content)).getText().toString()));
        assertEquals("新的公告", ((TextView) detail.findViewById(R.id.news_title)).getText().toString());
    }

    @Test
    public void loadMoreReachesTheEndOfTheList() throws Exception {
        RecyclerView list = openNoticeTab();
        final int[] loads = changes(list);
        scrollToEnd(list);
        waitUntil(() -> loads[0] == 1);
        // 12 is the first page of 10 plus the 2 that follow.
        assertEquals(12, list.getAdapter().getItemCount());
        // the page after the last one is empty: the list stays as it is, nothing repeats
        scrollToEnd(list);
        waitUntil(() -> loads[0] == 2);
        assertEquals(12, list.getAdapter().getItemCount());
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            // Only rows on screen have view holders, so scroll each one into view before reading
            // it.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            titles.add(rowTitle(list, i));
        }
        // 12 distinct titles: the empty page added no copies.
        assertEquals(12, titles.size());
    }

    @Test
    public void refusedRefreshAndLoadMoreKeepThePageAndAskForItAgain() throws Exception {
        RecyclerView list = openNoticeTab();
        final int[] loads = changes(list);
        // the login has run out meanwhile: the server refuses a pull down and a scroll to the end
        String token = MyApp.mToken;
        // Any token the server won't accept makes both requests fail.
        MyApp.mToken = "expired";
        pullDown(list);
        waitForToast("刷新失败");
        scrollToEnd(list);
        MyApp.mToken = token;
        // signed in again, the next scroll asks for the refused page, and only that page loads;
        // no scroll follows once it is there, as that would ask for the page after it
        waitUntil(() -> {
            if (list.getAdapter().getItemCount() == 12) {
                return true;
            }
            // A small scroll up, then back down, gives the list a fresh move to its end, which
            // asks for the next page again.
            list.scrollBy(0, -300);
            scrollToEnd(list);
            return list.getAdapter().getItemCount() == 12;
        });
        // Exactly one page load, the retried one, happened after the refusals.
        assertEquals(1, loads[0]);
    }
}
