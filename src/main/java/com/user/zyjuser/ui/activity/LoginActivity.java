/*
 * Logs the user in either by phone and SMS code or through WeChat authorization via UMShareAPI.
 * Both paths share one callback and tell the results apart by the request code they passed in. A
 * phone login sends the location stored in SPUtils, or empty strings if none is stored. A WeChat
 * result that carries no token sends the user to LinkPhoneActivity with the WeChat openid, name
 * and avatar URL. Any result with a token is stored as the logged-in state, registers a push alias
 * and closes the screen.
 */
package com.user.zyjuser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.LoginBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.receiver.AliasOperatorHelper;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 手机验证码登录和微信登录
 */
public class LoginActivity extends BaseActivity {
    /**
     * Request codes passed to RequestApi and echoed back as the code argument of myCallBack, which
     * is how onSuccess knows which login answered.
     */
    private static final int USER_LOGIN = 1;
    private static final int OTHER_LOGIN = 2;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;

    //微信登录返回的用户信息，未绑定手机时带到绑定页
    private String openid = "";
    /**
     * Filled only by a WeChat authorization, so they stay empty for phone logins.
     */
    private String name = "";
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_code, R.id.btn_login, R.id.btn_wechat})
    public void onViewClicked(View view) {
        // Read for every button, even though WeChat login does not use it.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(this, "请输入手机号");
                    return;
                }
                // No callback is passed, so the toast appears as soon as the request is made,
                // whatever the server's answer.
                RequestApi.sendMessage(phone);
                ToastUtils.showShort(this, "验证码已发送");
                break;
            case R.id.btn_login:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(this, "请输入手机号和验证码");
                    return;
                }
                showProgressDialog("正在登录...");
                // The location values default to empty strings when no city has been chosen yet.
                RequestApi.userLogin(USER_LOGIN, phone, code, "",
                        (String) SPUtils.get(this, Constants.SP_Province, ""),
                        (String) SPUtils.get(this, Constants.SP_City, ""),
                        (String) SPUtils.get(this, Constants.SP_Area, ""), myCallBack);
                break;
            case R.id.btn_wechat:
                // Authorization is asynchronous, and its result arrives in authListener.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
        }
    }

    /**
     * Declared as a field initializer, so it exists before any click can trigger a WeChat login.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Saves the WeChat openid, name and avatar URL from the map keys uid, name and
            // iconurl. They must be stored before the server call, because the bind-phone branch
            // in myCallBack reads them.
            openid = map.get("uid");
            name = map.get("name");
            url = map.get("iconurl");
            showProgressDialog("正在登录...");
            // Only the openid goes to the server. The name and avatar are kept for the bind-phone
            // screen.
            RequestApi.otherLogin(OTHER_LOGIN, openid, myCallBack);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtils.showShort(LoginActivity.this, "微信登录失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showShort(LoginActivity.this, "微信登录取消");
        }
    };

    /**
     * Shared by both logins. The code argument is USER_LOGIN or OTHER_LOGIN, matching the request
     * that finished.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
            // Dismissed first, so the dialog closes on every success path, including the redirect.
            dismissProgressDialog();
            LoginBean.DataBean bean = (LoginBean.DataBean) result;
            // 第三方账号未绑定手机：服务器不给token，去绑定
            if (code == OTHER_LOGIN && (bean == null || TextUtils.isEmpty(bean.getToken()))) {
                // Passes the saved WeChat values on, and finish removes the login screen from the
                // back stack.
                Intent intent = new Intent(LoginActivity.this, LinkPhoneActivity.class);
                intent.putExtra("openid", openid);
                intent.putExtra("name", name);
                intent.putExtra("url", url);
                startActivity(intent);
                finish();
                return;
            }
            // Saves the logged-in flag and the token to preferences, where Constants.getToken
            // reads it for later requests such as the coupon and invite lists.
            SPUtils.put(LoginActivity.this, Constants.SP_IsLogin, true);
            SPUtils.put(LoginActivity.this, Constants.SP_Token, bean.getToken());
            // Registers the server-given alias with the push helper so messages can be aimed at
            // this user.
            AliasOperatorHelper.setAlias(bean.getAlias());
            ToastUtils.showShort(LoginActivity.this, "登录成功");
            finish();
        }

        // Left empty because the login requests return a single object, not a list.
        @Override
        public void onSuccessList(int code, List list) {
        }

        @Override
        public void onFail(int code, String errorMsg) {
            // Closes the dialog and shows the server's error message as it is.
            dismissProgressDialog();
            ToastUtils.showShort(LoginActivity.this, errorMsg);
        }
    };
}
