package com.user.zyjuser.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.TixianRecordBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.adapter.ScreenRowAdapter;
import com.user.zyjuser.ui.adapter.ScreenRowCallBack;
import com.user.zyjuser.utils.DateUtils;

/**
 * 提现记录
 */
public class TixianRecordActivity extends BaseActivity {
    @BindView(R.id.list_title)
    TextView list_title;
    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_list);
        ButterKnife.bind(this);
        list_title.setText("提现记录");
        ScreenRowAdapter<TixianRecordBean.DataBean> adapter = new ScreenRowAdapter<TixianRecordBean.DataBean>(false) {
            @Override
            protected void bind(ViewHolder holder, TixianRecordBean.DataBean bean) {
                // state：0审核中 1已到账 2未通过
                String state = bean.getState() == 0 ? "审核中" : bean.getState() == 1 ? "已到账" : "未通过";
                holder.title.setText("￥" + bean.getMoney() + "  " + state);
                holder.sub.setText(DateUtils.timeStamp2Date(bean.getTime()));
            }
        };
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.setAdapter(adapter);
        showProgressDialog("正在加载...");
        RequestApi.getTixianRecord(1, Constants.getToken(this), new ScreenRowCallBack(this, adapter) {
            @Override
            public void onSuccess(int code, Object object) {
                onSuccessList(code, ((TixianRecordBean) object).getData());
            }
        });
    }
}
