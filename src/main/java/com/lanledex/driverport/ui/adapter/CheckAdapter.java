/*
 * Lists check items as rows with a title and a check box that the user ticks by tapping the row.
 * Ticks are kept by position in mChecked rather than in the beans, and each tap also reports its
 * position to an optional listener. The list is fixed at construction, and a null list shows no
 * rows.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.CurrentTaskBean;

import java.util.List;

/**
 * 安全检查
 */
public class CheckAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<CurrentTaskBean.JcObjBean> mList;
    private OnCheckClickListener mListener;
    /**
     * The ticked state of each row by position, read again whenever a holder is bound.
     */
    private SparseBooleanArray mChecked = new SparseBooleanArray();

    /**
     * Optional; with no listener set, taps still flip and record the tick.
     */
    public void setOnCheckClickListener(OnCheckClickListener listener){
        mListener=listener;
    }

    public CheckAdapter(Context context, List<CurrentTaskBean.JcObjBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CurrentTaskBean.JcObjBean jcObjBean = mList.get(i);
        holder.setData(jcObjBean,i);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.safe_check)
        CheckBox mSafeCheck;
        @BindView(R.id.check_name)
        TextView mCheckName;
        /**
         * Set by setData on each bind, so the click handler reports the row this holder currently
         * shows.
         */
        private int mPosition;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener!=null){
                        // The listener gets the position before the box flips, so it cannot read
                        // the new state from the box during this call.
                        mListener.checkClick(mPosition);
                    }
                    // The new state is kept by position too, so a recycled holder shows its row's
                    // own tick.
                    if (mSafeCheck.isChecked()){
                        mSafeCheck.setChecked(false);
                    }else {
                        mSafeCheck.setChecked(true);
                    }
                    mChecked.put(mPosition, mSafeCheck.isChecked());
                }
            });
        }

        public void setData(CurrentTaskBean.JcObjBean bean,int position){
            mPosition=position;
            mCheckName.setText(bean.title);
            // SparseBooleanArray.get returns false for a position never put, so untouched rows
            // start unticked.
            mSafeCheck.setChecked(mChecked.get(position));

        }
    }

    public interface OnCheckClickListener {
        /**
         * Called on every row tap, whether the tap ticks or unticks the box.
         */
        void checkClick(int position);
    }


}
