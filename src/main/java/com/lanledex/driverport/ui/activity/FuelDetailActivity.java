/*
 * Shows one fuel record passed in the "bean" extra, with plate, mileage, litres, cost, time and
 * place, and a back icon that closes the screen.
 */
package com.lanledex.driverport.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanledex.driverport.R;
import com.lanledex.driverport.model.FuelItemBean;
import com.lanledex.driverport.ui.base.BaseActivity;

/**
 * 一条加油记录，由 CarFuelAdapter 以 "bean" 传入
 */
public class FuelDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fuel_detail;
    }

    @Override
    protected void init() {
        // The extra must be present, because every field below reads from it.
        FuelItemBean.DataBean bean = (FuelItemBean.DataBean) getIntent().getSerializableExtra("bean");
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("加油详情");
        ((TextView) findViewById(R.id.car_num)).setText(bean.chepai);
        ((TextView) findViewById(R.id.through_num)).setText(bean.licheng);
        ((TextView) findViewById(R.id.fuel_num)).setText(bean.num + "升");
        ((TextView) findViewById(R.id.money)).setText(bean.price + "元");
        ((TextView) findViewById(R.id.fuel_time)).setText(bean.time);
        ((TextView) findViewById(R.id.address)).setText(bean.adress);
    }
}
