/*
 * Binds each exam question to a row of four radio buttons and maps button order to the letters A
 * to D. While the exam is being taken, each row reads and writes its choice in Conts.mList at the
 * row's position. When Conts.isFinish is true, the buttons are disabled and the row shows the
 * answer recorded by the server plus the correct one.
 */
package com.lanledex.driverport.trainonline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.app.Conts;

/**
 * 考试题目：每行一道题和它的选项。考试中选中的答案写进 Conts.mList 的同一位置；
 * 已完成的考试（Conts.isFinish）只显示自己的作答和正确答案
 */
class TestAdapter extends BaseRecycleViewAdapter<TestBean.DataBean> {

    private static final String[] KEYS = {"A", "B", "C", "D"};

    public TestAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getItemView() {
        View view = View.inflate(mContext, R.layout.item_train_test, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void BindView(View view, final TestBean.DataBean bean, final int position) {
        ((TextView) view.findViewById(R.id.tv_question)).setText((position + 1) + "、" + bean.title);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_answer);
        // 行会复用：先去掉监听再恢复这道题的选中状态
        group.setOnCheckedChangeListener(null);
        group.clearCheck();
        // Precondition while answering: Conts.mList must hold at least as many entries as there
        // are questions, because get(position) runs for each bound row and on each change.
        String answer = Conts.isFinish ? bean.over : Conts.mList.get(position).getOver();
        String[] msgs = {bean.msg_a, bean.msg_b, bean.msg_c, bean.msg_d};
        for (int i = 0; i < KEYS.length; i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            // Options with null or empty text are hidden, so a question with only msg_a and msg_b
            // shows just the A and B buttons.
            button.setVisibility(msgs[i] == null || msgs[i].isEmpty() ? View.GONE : View.VISIBLE);
            button.setText(KEYS[i] + "、" + msgs[i]);
            button.setEnabled(!Conts.isFinish);
            // A null answer matches no letter, so an unanswered question shows nothing checked.
            button.setChecked(KEYS[i].equals(answer));
        }
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok_answer);
        tvOk.setVisibility(Conts.isFinish ? View.VISIBLE : View.GONE);
        tvOk.setText("正确答案：" + bean.ok);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                PostItemBean item = Conts.mList.get(position);
                item.setId(bean.id);
                // The checked button's child index picks the letter: the third button, at index 2,
                // stores "C".
                item.setOver(KEYS[group.indexOfChild(group.findViewById(checkedId))]);
            }
        });
    }
}
