/*
 * Feeds a list widget from study entries, turning each into one numbered text row. setList swaps
 * the backing list and redraws; getCount reports zero while no list is set, so getView is asked
 * only for rows that exist. getView reuses recycled rows through a holder kept in the view's tag.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.DayStudyBean;

import java.util.List;

public class StudyAdapter extends BaseAdapter {

    private LayoutInflater layInflater;
    private Context mContext;
    private List<DayStudyBean.ListBean> mList;


    public StudyAdapter(Context context) {
        mContext = context;
        layInflater = LayoutInflater.from(mContext);
    }
viewHolder holder;
    /**
     * Keeps the caller's list reference itself, so later edits to that list show only after
     * another notify call.
     */
    public void setList(List<DayStudyBean.ListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder holder;
        // A fresh row is inflated and its TextView looked up once; the holder stored in the tag
        // spares that lookup when the row comes back recycled.
        if (convertView == null) {
            holder = new viewHolder();
            convertView = layInflater.inflate(R.layout.study_list_item, null);
            holder.tv_study_project = (TextView) convertView.findViewById(R.id.tv_study_project);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        // Numbers rows from 1: position 0 with content "A" shows as "1、A".
        holder.tv_study_project.setText((position + 1) + "、" + mList.get(position).content);
            return convertView;
    }

    public  final class  viewHolder {
        TextView tv_study_project;
    }
}
