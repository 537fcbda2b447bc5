/*
 * Shows the user's money summary: a fetch on every resume fills five labels from a HongbaoBean,
 * and taps on the back arrow, invite row and withdrawal views either close this screen or open
 * InviteMoneyActivity, TixianRecordActivity or TixianActivity.
 */
package com.user.zyjuser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.HongbaoBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;

import java.util.List;

public class MoneyActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_gethongbao)
    TextView tv_gethongbao;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tv_today_shouyi)
    TextView tv_today_shouyi;
    @BindView(R.id.tv_total_shouyi)
    TextView tv_total_shouyi;
    @BindView(R.id.tv_doday_invite)
    TextView tv_doday_invite;
    @BindView(R.id.tv_total_invite)
    TextView tv_total_invite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the figures each time the screen returns
        // to the foreground, for example after coming back from TixianActivity.
        getData();
    }

    private void getData(){
        final String token = Constants.getToken(this);
        // The callback ignores the request code 51 and only onSuccess acts, so a failed or list
        // response leaves whatever figures were shown before.
        RequestApi.getHongbao(51, token, "money", new MyCallBack() {
            @Override
            public void onSuccess(int code, Object result) {
                // The cast expects this request to deliver a HongbaoBean; amounts get a ￥ prefix
                // and counts a 人 suffix, so a money value of 12.5 shows as ￥12.5 and a user count
                // of 3 as 3人.
                HongbaoBean bean = (HongbaoBean) result;
                tv_gethongbao.setText("￥"+bean.getData().getMoney());
                tv_today_shouyi.setText("￥"+bean.getData().getEarning());
                tv_total_shouyi.setText("￥"+bean.getData().getEarning1());
                tv_doday_invite.setText(bean.getData().getUser()+"人");
                tv_total_invite.setText(bean.getData().getUser1()+"人");
            }

            @Override
            public void onSuccessList(int code, List result) {

            }

            @Override
            public void onFail(int code, String result) {

            }
        });
    }

    /**
     * tv_tixian and layout_tixian lead to different screens: the text opens TixianActivity and the
     * layout opens TixianRecordActivity.
     */
    @OnClick({R.id.back, R.id.layout_invate, R.id.tv_tixian, R.id.layout_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_invate:
                Intent it = new Intent(this,InviteMoneyActivity.class);
                startActivity(it);
                break;
            case R.id.layout_tixian://提现记录
                Intent recode_intent = new Intent(this,TixianRecordActivity.class);
                startActivity(recode_intent);
                break;
            case R.id.tv_tixian:
                Intent it2 = new Intent(this,TixianActivity.class);
                startActivity(it2);
                break;
        }
    }
}
