/*
 * Lists cities loaded by RequestApi.getCityList in a shared row adapter, with the area as the
 * title and the province and city as the subtitle. A progress dialog opens before the request, and
 * the ScreenRowCallBack receives both this activity and the adapter. Tapping a row runs choseCity,
 * which writes the row's location fields into SPUtils preferences, raises the static
 * Constants.ISCHANGECITY flag and closes the screen without returning a result.
 */
package com.user.zyjuser.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.CityBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.adapter.ScreenRowAdapter;
import com.user.zyjuser.ui.adapter.ScreenRowCallBack;
import com.user.zyjuser.utils.SPUtils;

/**
 * 选择城市：选中后保存位置，首页onStart时按ISCHANGECITY重新加载
 */
public class CityActivity extends BaseActivity {
    @BindView(R.id.list_title)
    TextView list_title;
    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_list);
        ButterKnife.bind(this);
        list_title.setText("选择城市");
        // The anonymous subclass supplies only how a row is drawn and what a tap does; loading and
        // list handling belong to ScreenRowAdapter.
        ScreenRowAdapter<CityBean.DataBean> adapter = new ScreenRowAdapter<CityBean.DataBean>(true) {
            @Override
            protected void bind(ViewHolder holder, CityBean.DataBean bean) {
                holder.title.setText(bean.getArea());
                // String concatenation turns a null province or city into the text "null".
                holder.sub.setText(bean.getProvince() + " " + bean.getCity());
            }

            @Override
            protected void onRowClick(CityBean.DataBean bean) {
                choseCity(bean);
            }
        };
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.setAdapter(adapter);
        showProgressDialog("正在加载...");
        RequestApi.getCityList(1, new ScreenRowCallBack(this, adapter));
    }

    /**
     * Saves all six values before setting the flag, so whoever reacts to ISCHANGECITY reads a
     * complete, consistent location.
     */
    private void choseCity(CityBean.DataBean bean) {
        SPUtils.put(this, Constants.SP_Province, bean.getProvince());
        SPUtils.put(this, Constants.SP_City, bean.getCity());
        SPUtils.put(this, Constants.SP_Area, bean.getArea());
        SPUtils.put(this, Constants.SP_Lat, bean.getLat());
        SPUtils.put(this, Constants.SP_Lng, bean.getLng());
        SPUtils.put(this, Constants.SP_Area_code, bean.getArea_code());
        // A static flag rather than an activity result, so any later screen can check it. It
        // remains true until some other code resets it.
        Constants.ISCHANGECITY = true;
        finish();
    }
}
