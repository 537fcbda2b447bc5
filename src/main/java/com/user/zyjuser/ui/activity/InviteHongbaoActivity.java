/*
 * Shows the invite history in the shared list layout. Each row shows the invited user's avatar,
 * name and reward amount, with the time formatted by DateUtils. The request carries the login
 * token, and its callback is a ScreenRowCallBack that unwraps the UserInvateBean response into the
 * list path. InviteMoneyActivity subclasses this class with no changes, so both screens share this
 * behavior.
 */
package com.user.zyjuser.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.UserInvateBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.adapter.ScreenRowAdapter;
import com.user.zyjuser.ui.adapter.ScreenRowCallBack;
import com.user.zyjuser.utils.DateUtils;

/**
 * 邀请记录：邀请到的用户和得到的奖励
 */
public class InviteHongbaoActivity extends BaseActivity {
    @BindView(R.id.list_title)
    TextView list_title;
    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_list);
        ButterKnife.bind(this);
        list_title.setText("邀请记录");
        // The avatar is shown in each row, unlike the city and coupon lists, and tapping a row
        // does nothing because onRowClick is not overridden.
        ScreenRowAdapter<UserInvateBean.DataBean> adapter = new ScreenRowAdapter<UserInvateBean.DataBean>(false) {
            @Override
            protected void bind(ViewHolder holder, UserInvateBean.DataBean bean) {
                // Made visible here because this screen uses the head image view that the other
                // lists built on this adapter leave unused.
                holder.head.setVisibility(View.VISIBLE);
                Glide.with(InviteHongbaoActivity.this).load(bean.getHeadimg()).into(holder.head);
                // For example, name Li and money 5 give "Li  ￥5", with two spaces before the yuan
                // sign.
                holder.title.setText(bean.getName() + "  ￥" + bean.getMoney());
                holder.sub.setText(DateUtils.timeStamp2Date(bean.getTime()));
            }
        };
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.setAdapter(adapter);
        showProgressDialog("正在加载...");
        // The response is a whole UserInvateBean, so onSuccess pulls out its data list and passes
        // it to onSuccessList with the same request code.
        RequestApi.getUserInvate(1, Constants.getToken(this), new ScreenRowCallBack(this, adapter) {
            @Override
            public void onSuccess(int code, Object object) {
                onSuccessList(code, ((UserInvateBean) object).getData());
            }
        });
    }
}
