/*
 * Driving home screen. init creates the driving presenter, sets the title, shows the notice icon,
 * sets up the task list, and asks the server for the notice list with the stored token so it can
 * show how many notices there are. Each time the fragment starts, it shows a loading dialog and
 * asks the presenter for data. The presenter answers through onLoadDataSuccess, which closes the
 * dialog and fills the adapter, or through onError. The WarnItemView entries and the notice icon
 * open their feature activities without finishing the host, so Back returns here.
 */
package com.lanledex.driverport.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.NoticeBean;
import com.lanledex.driverport.net.RetrofitService;
import com.lanledex.driverport.presenter.BaseDrivingPresenter;
import com.lanledex.driverport.presenter.presenterimpl.DrivingPresenterImpl;
import com.lanledex.driverport.trainonline.TrainOnLineActivity;
import com.lanledex.driverport.ui.activity.CarAccidentActivity;
import com.lanledex.driverport.ui.activity.CarFuelActivity;
import com.lanledex.driverport.ui.activity.DayStusyActivity;
import com.lanledex.driverport.ui.activity.EleTransportActivity;
import com.lanledex.driverport.ui.activity.MaintainActivity;
import com.lanledex.driverport.ui.activity.NoticeListActivity;
import com.lanledex.driverport.ui.activity.OneStepHelpActivity;
import com.lanledex.driverport.ui.activity.SafeCardActivity;
import com.lanledex.driverport.ui.activity.ThroughActivity;
import com.lanledex.driverport.ui.activity.ViolationActivity;
import com.lanledex.driverport.ui.adapter.DrivingAdapter;
import com.lanledex.driverport.ui.base.BaseFragment;
import com.lanledex.driverport.ui.weight.MyItemDecoration;
import com.lanledex.driverport.ui.weight.WarnItemView;
import com.lanledex.driverport.utils.LoginingUtils;
import com.lanledex.driverport.utils.SPUtils;
import com.lanledex.driverport.view.BaseDrivingView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 行车状态
 */

public class DrivingFragment extends BaseFragment implements BaseDrivingView {

    private DrivingAdapter mAdapter;
    private BaseDrivingPresenter mPresenter;

    @Override
    protected void init() {
        // The presenter receives this fragment as its BaseDrivingView and calls back into
        // onLoadDataSuccess and onError.
        mPresenter = new DrivingPresenterImpl(this);
        // The title and notice icon can be set here because init runs after ButterKnife has bound
        // the fields declared below.
        mTvTitle.setText("行车");
        mIvNotice.setVisibility(View.VISIBLE);
        initRv();
        // The notice count is fetched only once, from init, while the task list is reloaded on
        // every onStart.
        initData();
    }

    /**
     * 初始化网络数据
     */
    private void initData() {
        // The request runs on an io thread and its results arrive on the main thread, so onNext
        // can update views directly. The token is read through SPUtils under the key "token".
        RetrofitService.getInstance().getApi().getNoticeList(SPUtils.getString("token"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoticeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoticeBean bean) {
                        // A null list hides the counter, while an empty list still shows it, as
                        // "0条".
                        if (bean.getList() != null) {
                            mTvNum.setVisibility(View.VISIBLE);
                            // For example, a list of 5 notices shows "5条".
                            mTvNum.setText(bean.getList().size()+"条");
                        } else {
                            mTvNum.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prefixing with "" turns a null message into the text "null" instead of
                        // passing null to the toast.
                        Toast.makeText(mContext, ""+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initRv() {
        // LinearLayoutManager defaults to vertical, so the tasks stack top to bottom.
        mDrivingRv.setLayoutManager(new LinearLayoutManager(mContext));
        //3 Rv尺寸不随内容变化
        mDrivingRv.setHasFixedSize(true);
        //4 设置适配器
        mAdapter = new DrivingAdapter(mContext);
        mDrivingRv.setAdapter(mAdapter);
        // Same divider as the list fragments, built on the host activity.
        mDrivingRv.addItemDecoration(new MyItemDecoration(getActivity(),LinearLayoutManager.HORIZONTAL));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shown on every start and closed in onLoadDataSuccess or onError, so each reload covers
        // the screen until the presenter answers.
        LoginingUtils.show(mContext,getString(R.string.loading_new));
        // Calling this on each start reloads the tasks whenever the user returns from a feature
        // screen.
        mPresenter.loadData();
    }

    @Override
    public void onLoadDataSuccess() {
        LoginingUtils.dismissDialog();
        // The adapter gets the presenter's current task list as a whole.
        List list = mPresenter.getLists();
        //传递list
        mAdapter.setList(list);
    }

    @Override
    public void onError(String msg) {
        // Both the dialog close and the toast are inside the isAdded check, since the callback may
        // arrive after the fragment has detached.
        if (isAdded()) {
            // For the message "没有任务" the loading dialog is closed and no toast is shown.
            LoginingUtils.dismissDialog();
            if (!msg.equals("没有任务")) {
                LoginingUtils.showToast(mContext, msg);
            }
        }
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_driving;
    }


    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.search)
    ImageView mSearch;
    @BindView(R.id.head_right_text)
    TextView mHeadRightText;
    @BindView(R.id.head_right_framelayout)
    FrameLayout mHeadRightFramelayout;
    @BindView(R.id.driving_rv)
    RecyclerView mDrivingRv;
    Unbinder unbinder;
    @BindView(R.id.sign_in)
    WarnItemView mSignIn;
    @BindView(R.id.day_study)
    WarnItemView mDayStudy;
    @BindView(R.id.ele_transport)
    WarnItemView mEleTransport;
    @BindView(R.id.car_log)
    WarnItemView mCarLog;
    @BindView(R.id.fix_car)
    WarnItemView mFixCar;
    @BindView(R.id.violation)
    WarnItemView mViolation;
    @BindView(R.id.car_jiayou)
    WarnItemView mCarJiayou;
    @BindView(R.id.empty2)
    WarnItemView mEmpty2;
    @BindView(R.id.pay_through)
    WarnItemView mPayThrough;
    @BindView(R.id.help_one)
    WarnItemView mHelpOne;
    @BindView(R.id.train_online)
    WarnItemView mTrainOnline;
    @BindView(R.id.security_card)
    WarnItemView mSecurityCard;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.iv_notice)
    ImageView mIvNotice;

    /**
     * Only the ids listed here get a click handler; bound items that are not listed, such as
     * empty2, do nothing when tapped.
     */
    @OnClick({R.id.sign_in, R.id.pay_through, R.id.security_card, R.id.violation, R.id.day_study, R.id.car_log, R.id.train_online,
    R.id.car_jiayou,R.id.ele_transport,R.id.fix_car,R.id.help_one,R.id.iv_notice})
    public void onViewClicked(View view) {
        // Every case passes finish as false, so the host activity stays underneath the opened
        // screen.
        switch (view.getId()) {
            case R.id.sign_in:
                //车辆事故
                go2Activity(CarAccidentActivity.class,false);
                break;
            case R.id.pay_through:
                //跳转汽车过路费
                go2Activity(ThroughActivity.class,false);
                break;
            // car_log and ele_transport both open EleTransportActivity.
            case R.id.car_log:
                //电子运单
                go2Activity(EleTransportActivity.class,false);
                break;
            case R.id.security_card:
                //安全从业信息卡
                go2Activity(SafeCardActivity.class, false);
                break;
            case R.id.violation:
                //车辆违章
                go2Activity(ViolationActivity.class, false);
                break;
            case R.id.day_study:
                //全天候教学
                go2Activity(DayStusyActivity.class, false);
                break;
            case R.id.train_online:
                //在线培训
                go2Activity(TrainOnLineActivity.class, false);
                break;
            case R.id.car_jiayou:
                //车辆加油
                go2Activity(CarFuelActivity.class, false);
                break;
            case R.id.ele_transport:
                //电子运单
                go2Activity(EleTransportActivity.class, false);
                break;
            case R.id.fix_car:
                //汽车维修
                go2Activity(MaintainActivity.class, false);
                break;
            case R.id.help_one:
                //一键求助
                go2Activity(OneStepHelpActivity.class, false);
                break;
            // The notice icon opens the full notice list whose size initData shows in mTvNum.
            case R.id.iv_notice:
                //跳转通告界面
                go2Activity(NoticeListActivity.class, false);
                break;
        }
    }
}
