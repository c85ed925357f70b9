/*
 * Hosts five tab pages in one container. init adds every fragment at once, leaves only the first
 * visible and selects the first tab. Switching tabs then hides the old page and shows the new one
 * instead of replacing fragments, so each page keeps its views.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.ui.fragment.DrivingFragment;
import com.lanledex.driverport.ui.fragment.MeFragment;
import com.lanledex.driverport.ui.fragment.NewNoticeFragment;
import com.lanledex.driverport.ui.fragment.RiskAndDangerFragment;
import com.lanledex.driverport.ui.fragment.WorkStreamFragment;

/**
 * 主界面：底部标签切换各个页面；未登录时先打开登录
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Titles and fragments are matched by index, and each title also serves as the fragment's tag
     * in the container.
     */
    private final String[] mTitles = {"行车", "公告", "风险", "工作流", "我的"};
    private final Fragment[] mFragments = {new DrivingFragment(), new NewNoticeFragment(),
            new RiskAndDangerFragment(), new WorkStreamFragment(), new MeFragment()};

    private TabLayout mTabs;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        mTabs = (TabLayout) findViewById(R.id.main_tabs);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // Only tab 0 is added as selected, which matches the single fragment left visible.
            mTabs.addTab(mTabs.newTab().setText(mTitles[i]), i == 0);
            transaction.add(R.id.main_container, mFragments[i], mTitles[i]);
            if (i > 0) {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commit();
        // The listener is attached after the tabs exist, so adding the selected first tab does not
        // trigger onTabSelected.
        mTabs.addOnTabSelectedListener(this);
        // With no stored token, login opens on top, and this screen stays beneath it.
        if (MyApp.mToken == null) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        getSupportFragmentManager().beginTransaction().show(mFragments[tab.getPosition()]).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        getSupportFragmentManager().beginTransaction().hide(mFragments[tab.getPosition()]).commit();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
