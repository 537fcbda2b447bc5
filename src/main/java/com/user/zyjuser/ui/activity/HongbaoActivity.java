/*
 * Shows a user's red-envelope earnings and invite counts. It loads them once on creation through
 * RequestApi, using the token from Constants, then writes amounts prefixed with ￥ and counts
 * suffixed with 人 into five text views. The back button closes the screen, and the invite row
 * opens InviteHongbaoActivity.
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

public class HongbaoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_today_shouyi)
    TextView tv_today_shouyi;
    @BindView(R.id.tv_total_shouyi)
    TextView tv_total_shouyi;
    @BindView(R.id.tv_doday_invite)
    TextView tv_doday_invite;
    @BindView(R.id.tv_total_invite)
    TextView tv_total_invite;
    @BindView(R.id.tv_gethongbao)
    TextView tv_gethongbao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao);
        ButterKnife.bind(this);
        // Runs after binding, because the callback writes into the bound text views.
        getData();
    }

    private void getData() {
        final String token = Constants.getToken(HongbaoActivity.this);

        // Passes the constant 51 and the key "invites" with the token; the callback below fills
        // the views on success.
        RequestApi.getHongbao(51, token, "invites", new MyCallBack() {
            @Override
            public void onSuccess(int code, Object result) {
                // The result is cast directly to HongbaoBean, so any other object type delivered
                // here throws ClassCastException.
                HongbaoBean bean = (HongbaoBean) result;
                // tv_gethongbao and tv_total_shouyi both read getEarning1(), while today's figure
                // reads getEarning().
                tv_gethongbao.setText("￥" + bean.getData().getEarning1());
                tv_today_shouyi.setText("￥" + bean.getData().getEarning());
                tv_total_shouyi.setText("￥" + bean.getData().getEarning1());
                tv_doday_invite.setText(bean.getData().getUser() + "人");
                tv_total_invite.setText(bean.getData().getUser1() + "人");
            }

            @Override
            public void onSuccessList(int code, List result) {

            }

            // On failure nothing is shown, and the text views keep whatever the layout gave them.
            @Override
            public void onFail(int code, String result) {

            }
        });
    }

    /**
     * layout_invate has no bound field and is reached only through this click binding.
     */
    @OnClick({R.id.back, R.id.layout_invate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_invate:
                Intent it = new Intent(this, InviteHongbaoActivity.class);
                startActivity(it);

                break;
        }
    }
}
