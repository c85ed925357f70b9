/*
 * Builds a form for creating a transport record from text fields, three spinners, two time pickers
 * and picker screens for a vehicle and up to three people, then validates it and hands the values
 * to the presenter. init creates the presenter and wires spinner listeners that keep the selected
 * strings in fields. onViewClicked either opens a picker with startActivityForResult or, on
 * commit, runs checkEdit, maps the spinner strings to numeric codes and calls the presenter's
 * commit. onActivityResult writes picker results into the list fields and text views that commit
 * later reads. postSuccess and postError, the BasePostView callbacks, dismiss the progress dialog
 * shown at commit, and success also closes the screen.
 */
package com.lanledex.driverport.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.lanledex.driverport.R;
import com.lanledex.driverport.app.MyApp;
import com.lanledex.driverport.manager.DateManage;
import com.lanledex.driverport.model.BuMenBean;
import com.lanledex.driverport.model.CarNumItemBean;
import com.lanledex.driverport.model.TaskPeopleBean;
import com.lanledex.driverport.presenter.BaseNewElePresenter;
import com.lanledex.driverport.presenter.presenterimpl.NewEleTranPresenterImpl;
import com.lanledex.driverport.ui.base.BaseActivity;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.view.BasePostView;

import java.util.ArrayList;
import java.util.List;

public class NewEleTransportAtivity extends BaseActivity implements BasePostView {

    private static final String TAG = "NewEleTransportAtivity";

    private BaseNewElePresenter mPresenter;

    private TimePickerView pvTime;

    /**
     * Request codes that route onActivityResult to the matching branch. Each must be distinct,
     * since the branches compare requestCode by equality.
     */
    private static final int CAR_SELECT = 321;
    private static final int TASK_REQUESTCODE = 13838;
    private static final int TASK_REQUESTCODE_DRIVER_ONE = 0x2b67;
    private static final int TASK_REQUESTCODE_DRIVER_TWO = 0x2b68;
    private static final int TASK_REQUESTCODE_DRIVER_THREE = 0x2b69;

    /**
     * Filled only from the matching picker result. commit reads just the first entry of mListTwo
     * and mListThree, and the first entry of mListOne replaces oneId.
     */
    private List<TaskPeopleBean.DataBean.ListBean> mChildren; //回传名单
    private List<TaskPeopleBean.DataBean.ListBean> mListOne; //回传名单
    private List<TaskPeopleBean.DataBean.ListBean> mListTwo; //回传名单
    private List<TaskPeopleBean.DataBean.ListBean> mListThree; //回传名单

    private String mJsonName;
    /**
     * Uid sent with the first driver. It starts as the logged-in user's MyApp.mUid and is replaced
     * when a person is picked for the first slot.
     */
    private String oneId;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;
    @BindView(R.id.danger_rank)
    Spinner mDangerRank;
    @BindView(R.id.third_team)
    EditText mThirdTeam;
    @BindView(R.id.textView5)
    TextView mTextView5;
    @BindView(R.id.goods_name)
    EditText mGoodsName;
    @BindView(R.id.num_weight)
    EditText mNumWeight;
    @BindView(R.id.start_dot)
    EditText mStartDot;
    @BindView(R.id.end_target)
    EditText mEndTarget;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.over_time)
    TextView mOverTime;
    @BindView(R.id.make_car)
    TextView mMakeCar;
    @BindView(R.id.attach_chepai)
    EditText mAttachChepai;
    @BindView(R.id.line_type)
    Spinner mLineType;
    @BindView(R.id.driver_one)
    TextView mDriverOne;
    @BindView(R.id.divider_two)
    TextView mDriverTwo;
    @BindView(R.id.diver_three)
    TextView mDriverThree;
    @BindView(R.id.through_dot)
    EditText mThroughDot;
    @BindView(R.id.camera_rule)
    Spinner mCameraRule;
    @BindView(R.id.extra)
    EditText mExtra;
    @BindView(R.id.commit)
    Button mCommit;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    /**
     * Trimmed copies of the form inputs, written by checkEdit. They are only meaningful for commit
     * after checkEdit returns 0, because an early return leaves the later copies unchanged.
     */
    private String mNumWeight1;
    private String mGoodsName1;
    private String mThirdTeam1;
    private String mChepai;
    private String mStartDot1;
    private String mEndTarget1;
    private String mStartTime1;
    private String mOverTime1;
    private String mMakeCar1;
    private String mThroughDot1;
    private String mExtra1;
    private String mNameDriver;

    private String mDriverOne1;
    private String mSupercargo1;
    /**
     * Accumulates BuMenBean copies of people returned under TASK_REQUESTCODE. It is never cleared,
     * so a second result appends to the first before both are serialized to mJsonName.
     */
    private List<BuMenBean> mResult = new ArrayList<>();
    /**
     * Current spinner selections as display strings. Danger rank and camera rule start at item 0
     * of their arrays, while mLineTypes is set only by its listener.
     */
    private String mDagerRankString;
    private String mCameraRuleString;
    private String mLineType1;
    private String mLineTypes;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_eletranport;
    }

    @Override
    protected void init() {
        // The presenter is given this activity, which implements BasePostView.
        mPresenter = new NewEleTranPresenterImpl(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("新建");
        mIvBack.setVisibility(View.VISIBLE);

        // The first driver slot defaults to the logged-in user, so a commit without picking driver
        // one still sends a name and uid.
        oneId = MyApp.mUid;
        mDriverOne.setText(MyApp.mName);

        // The listener indexes the captured array by position. This assumes the spinner's items
        // are in the same order as R.array.danger_rank.
        final String[] danger_rank = getResources().getStringArray(R.array.danger_rank);
        // Default used if the user never changes the spinner.
        mDagerRankString = danger_rank[0];
        mDangerRank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mDagerRankString = danger_rank[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        final String[] camera_rule = getResources().getStringArray(R.array.camera_rule);
        mCameraRuleString = camera_rule[0];
        mCameraRule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mCameraRuleString = camera_rule[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // No default is stored for line type. mLineTypes gets its value from this listener, which
        // Android calls for the initial selection once the spinner is laid out.
        final String[] line_type = getResources().getStringArray(R.array.line_type);
        mLineType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mLineTypes = line_type[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    @OnClick({R.id.iv_back, R.id.commit, R.id.start_time, R.id.over_time, R.id.driver_one, R.id.divider_two, R.id.diver_three, R.id.make_car})
    public void onViewClicked(View view) {
        // Built once and reused by all three driver cases. Each case opens the same people picker,
        // and only the request code tells the results apart.
        Intent intent = new Intent(this, TaskPeopleActivity.class);
        switch (view.getId()) {
            case R.id.commit:
                // checkEdit fills the trimmed field copies. -1 means a toast has already been
                // shown for the first empty required field.
                if (checkEdit() == -1) return;
                // For example, selecting "需要" gives isCamera 1, and any other camera_rule entry
                // gives 0.
                int isCamera = mCameraRuleString.equals("需要") ? 1 : 0;

                //普通路线、快速路线、经济路线
                int lineType = 1;
                // Maps the line type string to a code: "普通路线" gives 1, "快速路线" gives 2 and "经济路线"
                // gives 3. Any other string keeps the default 1.
                if (!mLineTypes.equals("普通路线")) {
                    if (mLineTypes.equals("快速路线")) {
                        lineType = 2;
                    } else if (mLineTypes.equals("经济路线")) {
                        lineType = 3;
                    }
                }
                // The second and third people are optional. If no pick came back for a slot, its
                // name and uid are sent as null, and only the first entry of each returned list is
                // used.
                String name2 = null, nameId2 = null, name3 = null, nameId3 = null;
                if (mListTwo != null && mListTwo.size() > 0) {
                    name2 = mListTwo.get(0).name;
                    nameId2 = mListTwo.get(0).uid;
                }
                if (mListThree != null && mListThree.size() > 0) {
                    name3 = mListThree.get(0).name;
                    nameId3 = mListThree.get(0).uid;
                }

                // The dialog stays up until postSuccess or postError dismisses it. Driver one's
                // name is read from the text view, so it is either MyApp.mName or the last picked
                // name, which keeps it in step with oneId.
                LoginingUtils.show(this, "正在提交");
                // isCamera: 0 不需要, 1 需要
                mPresenter.commit(mChepai, mThirdTeam1, mGoodsName1, mNumWeight1, mStartDot1,
                        mEndTarget1, mStartTime1, mOverTime1, mMakeCar1, lineType,
                        mDriverOne.getText().toString(), oneId,
                        name2, nameId2, name3, nameId3, mThroughDot1, mExtra1, mDagerRankString, isCamera);
                break;

            case R.id.iv_back:
                this.finish();
                break;
            case R.id.start_time:
                // The same helper serves both times. The TextView passed in is the one checkEdit
                // later reads the time from.
                DateManage.getInstance().initPicker(this, mStartTime).show();
                break;
            case R.id.over_time:
                DateManage.getInstance().initPicker(this, mOverTime).show();
                break;
            case R.id.driver_one:
                startActivityForResult(intent, TASK_REQUESTCODE_DRIVER_ONE);
                break;
            case R.id.divider_two:
                startActivityForResult(intent, TASK_REQUESTCODE_DRIVER_TWO);
                break;
            case R.id.diver_three:
                startActivityForResult(intent, TASK_REQUESTCODE_DRIVER_THREE);
                break;
            case R.id.make_car: //车辆
                // The car picker uses its own request code, so its result goes to the CAR_SELECT
                // branch.
                Intent intent2 = new Intent(NewEleTransportAtivity.this, CarNumSelectActivity.class);
                startActivityForResult(intent2, CAR_SELECT);
                break;
        }
    }

    /**
     * Reads each field into its trimmed copy in form order and returns -1 at the first empty
     * required field, after a toast; 0 means every required field is present. Third team, attached
     * plate, through point and extra are optional. The driver check reads mDriverTwo, the second
     * person slot, so a commit needs that slot filled even though driver one always has a default.
     */
    private int checkEdit() {
        mThirdTeam1 = mThirdTeam.getText().toString().trim();

        mGoodsName1 = mGoodsName.getText().toString().trim();
        if (TextUtils.isEmpty(mGoodsName1)) {
            LoginingUtils.showToast(this, "请输入货物名称");
            return -1;
        }

        mNumWeight1 = mNumWeight.getText().toString().trim();
        if (TextUtils.isEmpty(mNumWeight1)) {
            LoginingUtils.showToast(this, "请输入数量/吨位");
            return -1;
        }

        mStartDot1 = mStartDot.getText().toString().trim();
        if (TextUtils.isEmpty(mStartDot1)) {
            LoginingUtils.showToast(this, "请输入出发地点");
            return -1;
        }

        mEndTarget1 = mEndTarget.getText().toString().trim();
        if (TextUtils.isEmpty(mEndTarget1)) {
            LoginingUtils.showToast(this, "请输入目的地点");
            return -1;
        }

        mStartTime1 = mStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(mStartTime1)) {
            LoginingUtils.showToast(this, "请输入出发时间");
            return -1;
        }

        mOverTime1 = mOverTime.getText().toString().trim();
        if (TextUtils.isEmpty(mOverTime1)) {
            LoginingUtils.showToast(this, "请输入到达时间");
            return -1;
        }

        mMakeCar1 = mMakeCar.getText().toString().trim();
        if (TextUtils.isEmpty(mMakeCar1)) {
            LoginingUtils.showToast(this, "制定车辆不能为空");
            return -1;
        }

        mChepai = mAttachChepai.getText().toString().trim();

        mNameDriver = mDriverTwo.getText().toString().trim();
        if (TextUtils.isEmpty(mNameDriver)) {
            LoginingUtils.showToast(this, "请输入司机");
            return -1;
        }

        mThroughDot1 = mThroughDot.getText().toString().trim();
        mExtra1 = mExtra.getText().toString().trim();

        return 0;
    }

    /**
     * Dispatches on the request code. Each branch acts only on RESULT_OK and reads the
     * Serializable "list" extra, so a cancelled picker leaves the previous selection untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TASK_REQUESTCODE) {
            if (resultCode == RESULT_OK) {
                mChildren = (List<TaskPeopleBean.DataBean.ListBean>) data.getSerializableExtra("list");
                // Names are joined with a comma after each, and then the final comma is removed;
                // for example, people A and B give "A,B".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mChildren.size(); i++) { //拼接字符串
                    sb.append(mChildren.get(i).name + ",");
                    // Copies only name and uid, which is the shape that Gson writes into
                    // mJsonName.
                    BuMenBean buMenBean = new BuMenBean();
                    buMenBean.name = mChildren.get(i).name;
                    buMenBean.uid = mChildren.get(i).uid;
                    mResult.add(buMenBean);
                }
                sb.deleteCharAt(sb.length() - 1);
                mJsonName = (new Gson()).toJson(mResult);
            }
        } else if (requestCode == CAR_SELECT) {
            if (resultCode == RESULT_OK) {
                List<CarNumItemBean.DataBean> carNumList = (List<CarNumItemBean.DataBean>) data.getSerializableExtra("list");
                // Only the first returned car is used. Its plate fills the make_car view, which
                // checkEdit requires.
                CarNumItemBean.DataBean dataBean = carNumList.get(0);
                mMakeCar.setText(dataBean.chepai);
            }
        } else if (requestCode == TASK_REQUESTCODE_DRIVER_ONE) {
            if (resultCode == RESULT_OK) {
                mListOne = (List<TaskPeopleBean.DataBean.ListBean>) data.getSerializableExtra("list");
                // oneId and the visible name are updated together, so commit sends a matching name
                // and uid.
                oneId = mListOne.get(0).uid;
                mDriverOne.setText(mListOne.get(0).name);
            }
        } else if (requestCode == TASK_REQUESTCODE_DRIVER_TWO) {
            if (resultCode == RESULT_OK) {
                mListTwo = (List<TaskPeopleBean.DataBean.ListBean>) data.getSerializableExtra("list");
                // Only the name is shown here. The uid is read from mListTwo at commit time.
                mDriverTwo.setText(mListTwo.get(0).name);
            }
        } else if (requestCode == TASK_REQUESTCODE_DRIVER_THREE) {
            if (resultCode == RESULT_OK) {
                mListThree = (List<TaskPeopleBean.DataBean.ListBean>) data.getSerializableExtra("list");
                mDriverThree.setText(mListThree.get(0).name);
            }
        }
    }

    @Override
    public void postSuccess() {
        // Dismiss the progress dialog shown at commit before closing the screen.
        LoginingUtils.dismissDialog();

        NewEleTransportAtivity.this.finish();
    }

    @Override
    public void postError(String error) {
        LoginingUtils.dismissDialog();
        // The screen stays open with the entered values, so the user can correct them and commit
        // again.
        LoginingUtils.showToast(this, error);
    }
}
