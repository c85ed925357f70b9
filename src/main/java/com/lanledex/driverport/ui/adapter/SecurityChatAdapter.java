/*
 * Shows one row per string in an array of numeric codes, each row a TransportTextView whose left
 * text is the label for its code. setChats swaps the array and redraws, and getItemCount follows
 * the array's length. Each holder's setData turns its string into an int and picks the label in a
 * switch. An empty string hides its row.
 */
package com.lanledex.driverport.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanledex.driverport.R;
import com.lanledex.driverport.ui.weight.TransportTextView;

public class SecurityChatAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private String[] chats;

    /**
     * The context is only used to get a LayoutInflater when rows are created.
     */
    public SecurityChatAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The array is held by reference; a null array gives zero rows.
     */
    public void setChats(String[] chats) {
        this.chats = chats;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_security_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       ViewHolder viewHolder = (ViewHolder) holder;
       // A null element makes num.equals throw NullPointerException, and non-numeric text such as
       // "abc" makes Integer.parseInt throw NumberFormatException.
       viewHolder.setData(chats[position]);
    }

    @Override
    public int getItemCount() {
        return chats != null?chats.length:0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.security_normal)
        TransportTextView mSecurityNormal;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(String num){
            // Empty string maps to -1, which no real code uses, so it can share the switch. A row
            // is shown again first, since a recycled one may have been hidden.
            mSecurityNormal.setVisibility(View.VISIBLE);
            // For example, "3" parses to 3 and selects the third label below, while " 3" with a
            // space is not valid input for parseInt and throws.
            switch (num.equals("")?-1:Integer.parseInt(num)){
                case -1:
                    // GONE also frees the text view's space in the layout, not just its drawing.
                    mSecurityNormal.setVisibility(View.GONE);
                    break;
                case 1:
                    // Codes 1 to 17 each set one fixed left label, and the view stays visible from
                    // the call above the switch.
                    mSecurityNormal.setLeftText("喇叭");
                    break;
                case 2:
                    mSecurityNormal.setLeftText("仪表盘");
                    break;
                case 3:
                    mSecurityNormal.setLeftText("制动器");
                    break;
                case 4:
                    mSecurityNormal.setLeftText("前后轮胎");
                    break;
                case 5:
                    mSecurityNormal.setLeftText("工具箱");
                    break;
                case 6:
                    mSecurityNormal.setLeftText("灯光");
                    break;
                case 7:
                    mSecurityNormal.setLeftText("前后保险杠");
                    break;
                case 8:
                    mSecurityNormal.setLeftText("车辆表面");
                    break;
                case 9:
                    mSecurityNormal.setLeftText("内勤物质");
                    break;
                case 10:
                    mSecurityNormal.setLeftText("安全必需品");
                    break;
                case 11:
                    mSecurityNormal.setLeftText("其他物品");
                    break;
                case 12:
                    mSecurityNormal.setLeftText("发动机");
                    break;
                case 13:
                    mSecurityNormal.setLeftText("油耗");
                    break;
                case 14:
                    mSecurityNormal.setLeftText("证件");
                    break;
                case 15:
                    mSecurityNormal.setLeftText("车辆牌照");
                    break;
                case 16:
                    mSecurityNormal.setLeftText("随车人员证件");
                    break;
                case 17:
                    mSecurityNormal.setLeftText("主副司机协调");
                    break;
            }

        }
    }
}
