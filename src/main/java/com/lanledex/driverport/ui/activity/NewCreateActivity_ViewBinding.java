/*
 * Binds NewCreateActivity's layout views to its fields. The constructor looks up sixteen ids under
 * the source view, checks that each view is the expected widget type and assigns it, and unbind
 * sets the same sixteen fields back to null. No click listeners are attached here, because
 * NewCreateActivity registers its own in init.
 */
package com.lanledex.driverport.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanledex.driverport.R;

public class NewCreateActivity_ViewBinding implements Unbinder {
  private NewCreateActivity target;

  @UiThread
  public NewCreateActivity_ViewBinding(NewCreateActivity target) {
    // When only the activity is given, the search root is its window's decor view, so ids are
    // looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCreateActivity_ViewBinding(NewCreateActivity target, View source) {
    // The activity is kept only so that unbind can reach its fields and detect a repeated call.
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, so every one of
    // these ids must exist in the view tree passed as source.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
    target.mHeadRightText = Utils.findRequiredViewAsType(source, R.id.head_right_text, "field 'mHeadRightText'", TextView.class);
    target.mHeadRightFramelayout = Utils.findRequiredViewAsType(source, R.id.head_right_framelayout, "field 'mHeadRightFramelayout'", FrameLayout.class);
    target.mActivityNewCreate = Utils.findRequiredViewAsType(source, R.id.activity_new_create, "field 'mActivityNewCreate'", LinearLayout.class);
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", ImageView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.edit_start_time, "field 'mStartTime'", TextView.class);
    target.mFinishTime = Utils.findRequiredViewAsType(source, R.id.edit_create_end, "field 'mFinishTime'", TextView.class);
    target.mCreateTask = Utils.findRequiredViewAsType(source, R.id.edit_create_task, "field 'mCreateTask'", TextView.class);
    target.mReformPerple = Utils.findRequiredViewAsType(source, R.id.reform_person, "field 'mReformPerple'", ImageView.class);
    target.mImgContainer = Utils.findRequiredViewAsType(source, R.id.after_img_container, "field 'mImgContainer'", LinearLayout.class);
    target.mTaskCommit = Utils.findRequiredViewAsType(source, R.id.task_commit, "field 'mTaskCommit'", Button.class);
    target.mEditCreateName = Utils.findRequiredViewAsType(source, R.id.edit_create_name, "field 'mEditCreateName'", EditText.class);
    target.mEditInstruction = Utils.findRequiredViewAsType(source, R.id.edit_instruction, "field 'mEditInstruction'", EditText.class);
    target.mNewContainer = Utils.findRequiredViewAsType(source, R.id.new_container, "field 'mNewContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCreateActivity target = this.target;
    // A second call throws, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that runs after unbind
    // cannot reach these views through them.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSearch = null;
    target.mHeadRightText = null;
    target.mHeadRightFramelayout = null;
    target.mActivityNewCreate = null;
    target.mCamera = null;
    target.mStartTime = null;
    target.mFinishTime = null;
    target.mCreateTask = null;
    target.mReformPerple = null;
    target.mImgContainer = null;
    target.mTaskCommit = null;
    target.mEditCreateName = null;
    target.mEditInstruction = null;
    target.mNewContainer = null;
  }
}
