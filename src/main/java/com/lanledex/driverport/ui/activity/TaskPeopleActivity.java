/*
 * Lists a company's members grouped by department and returns the ones the user ticks. init starts
 * the presenter's load for the "pid" extra behind a loading dialog. onLoadDataSuccess flattens the
 * department groups into one multiple-choice list. Confirming walks the checked positions, copies
 * the matching people and finishes with them under "list" and RESULT_OK.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.TaskPeopleBean;
import com.lanledex.driverport.presenter.presenterimpl.TaskPeoplePresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BaseView;

import java.util.ArrayList;
import java.util.List;


/**
 * 选择人员：按部门列出公司成员，确定后把勾选的人员以 "list" 回传
 */
public class TaskPeopleActivity extends BaseActivity implements BaseView, View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private View mHeadRightFramelayout;
    private TextView mHeadRightText;
    private ListView mPeopleList;

    private TaskPeoplePresenterImpl mPresenter;
    /**
     * Filled in the same order as the row labels, so list position i is mPeople.get(i).
     */
    private final ArrayList<TaskPeopleBean.DataBean.ListBean> mPeople = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_people;
    }

    @Override
    protected void init() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mHeadRightFramelayout = findViewById(R.id.head_right_framelayout);
        mHeadRightText = (TextView) findViewById(R.id.head_right_text);
        mPeopleList = (ListView) findViewById(R.id.task_people_list);
        mTvTitle.setText("选择人员");
        mIvBack.setVisibility(View.VISIBLE);
        mHeadRightFramelayout.setVisibility(View.VISIBLE);
        mHeadRightText.setVisibility(View.VISIBLE);
        mHeadRightText.setText("确定");
        mIvBack.setOnClickListener(this);
        mHeadRightText.setOnClickListener(this);
        mPeopleList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mPresenter = new TaskPeoplePresenterImpl(this);
        LoginingUtils.show(this, getString(R.string.loading_new));
        // When the intent has no "pid", the presenter is asked for 0.
        mPresenter.loadData(getIntent().getIntExtra("pid", 0));
    }

    @Override
    public void onLoadDataSuccess() {
        LoginingUtils.dismissDialog();
        // Cleared first so that a repeated successful load replaces the people instead of adding a
        // second copy.
        mPeople.clear();
        List<String> names = new ArrayList<>();
        List<TaskPeopleBean.DataBean> groups = mPresenter.getLists();
        // With no groups, the list gets an empty adapter and shows no rows.
        if (groups != null) {
            for (TaskPeopleBean.DataBean group : groups) {
                for (TaskPeopleBean.DataBean.ListBean person : group.list) {
                    mPeople.add(person);
                    // Each label is the person's name followed by the group's bumen in full-width
                    // parentheses.
                    names.add(person.name + "（" + group.bumen + "）");
                }
            }
        }
        mPeopleList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    @Override
    public void onError(String msg) {
        LoginingUtils.dismissDialog();
        LoginingUtils.showToast(this, msg);
    }

    @Override
    public void onClick(View view) {
        // Any other click comes from the 确定 text, the only other view given this listener.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        ArrayList<TaskPeopleBean.DataBean.ListBean> selected = new ArrayList<>();
        SparseBooleanArray checked = mPeopleList.getCheckedItemPositions();
        for (int i = 0; i < mPeople.size(); i++) {
            // get returns false for positions the user never ticked, so only ticked rows are
            // copied.
            if (checked.get(i)) {
                selected.add(mPeople.get(i));
            }
        }
        // With nothing ticked, the page stays open and no result is set.
        if (selected.isEmpty()) {
            LoginingUtils.showToast(this, "请选择人员");
            return;
        }
        // ArrayList is Serializable, so the selection travels as a Serializable extra that the
        // caller reads back under "list".
        setResult(RESULT_OK, new Intent().putExtra("list", selected));
        finish();
    }
}
