/*
 * Binds a phone number to an account identified by the openid, name and url passed in the
 * launching intent. The user requests an SMS code, which starts a 60-second countdown on the send
 * button driven by a background thread and a main-thread Handler. Commit becomes clickable only
 * once the code field holds exactly six characters. On success the login flag and token go into
 * SPUtils, the push alias is set and the screen closes. On failure the server message is shown in
 * a toast.
 */
package com.user.zyjuser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.LoginBean;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.receiver.AliasOperatorHelper;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.StatusBarUtil;
import com.user.zyjuser.utils.StringUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.List;

public class LinkPhoneActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_massage)
    EditText etMassage;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.btn_massage)
    TextView btnMassage;
    @BindView(R.id.et_invate_code)
    EditText et_invate_code;
    /**
     * Countdown length in seconds; the thread's loop bound and the handler's reset value both use
     * it.
     */
    int maxTime = 60;
    /**
     * Shared between the handler's ticks; it counts down from maxTime and is reset when it passes
     * zero.
     */
    int currentTime = maxTime;
    String name = "";
    String url = "";
    String openid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_phone);
        ButterKnife.bind(this);
        StatusBarUtil.setWindowStatusBarColor(this, R.color.app_color);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // These extras may be absent, in which case the fields become null and are sent to
        // bindPhoneNum as null.
        name = intent.getStringExtra("name");
        url = intent.getStringExtra("url");
        openid = intent.getStringExtra("openid");
        // Commit starts disabled and is only enabled by the code-length watcher below.
        commit.setClickable(false);

        etMassage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly 6 enables commit; typing a seventh character disables
                // it again.
                if (s.length() == 6) {
                    commit.setClickable(true);
                    commit.setBackground(getResources().getDrawable(R.drawable.shape_app_5));
                } else {
                    commit.setClickable(false);
                    commit.setBackground(getResources().getDrawable(R.drawable.shape_gray_5));
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_massage, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_massage:
                sendMessage();
                break;
            case R.id.commit:
                commitInfo();
                break;
        }
    }

    private void commitInfo() {
        // Rejects an empty code before any request is made, showing the null_code string.
        if (StringUtils.isEmpty(etMassage.getText().toString())) {
            ToastUtils.showShort(this, R.string.null_code);
        } else {
            // The invite code is trimmed but the phone and the code are sent exactly as typed.
            String invateCode = et_invate_code.getText().toString().trim();
            showProgressDialog("正在修改");
            String phone = etPhone.getText().toString();
            String code = etMassage.getText().toString();
            // Province, city and area come from preferences and default to empty strings when
            // absent.
            String province = (String) SPUtils.get(this, "province", "");
            String city = (String) SPUtils.get(this, "city", "");
            String area = (String) SPUtils.get(this, "area", "");
            RequestApi.bindPhoneNum(1, openid, phone, code, invateCode, url, name,
                    province, city, area, new MyCallBack() {
                        @Override
                        public void onSuccess(int code, Object result) {
                            dismissProgressDialog();
                            // A successful result is cast to LoginBean.DataBean, so its token and
                            // alias must be present for the steps below.
                            LoginBean.DataBean bean = (LoginBean.DataBean) result;
                            // The saved login flag and token let other screens treat the user as
                            // logged in after this screen finishes.
                            SPUtils.put(LinkPhoneActivity.this, "isLogin", true);
                            SPUtils.put(LinkPhoneActivity.this, "token", bean.getToken());
                            AliasOperatorHelper.setAlias(bean.getAlias());
                            finish();
                        }

                        @Override
                        public void onSuccessList(int code, List result) {

                        }

                        @Override
                        public void onFail(int code, String result) {
                            dismissProgressDialog();
                            ToastUtils.showShort(LinkPhoneActivity.this, result);
                        }
                    });
        }
    }

    private void sendMessage() {
        // The SMS request is sent without checking the phone field, and the button is disabled at
        // once to block repeat sends.
        RequestApi.sendMessage(etPhone.getText().toString());
        btnMassage.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs maxTime + 1 = 61 times, sending one tick and then sleeping one second on
                // each pass, so the whole countdown lasts about 61 seconds.
                for (int i = 0; i <= maxTime; i++) {
                    try {
                        mHandler.sendEmptyMessage(0);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The button is re-enabled on the UI thread because views may only be changed
                    // there. This happens after the final tick's sleep, when the button already
                    // reads 发送验证码.
                    if (i == maxTime) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnMassage.setClickable(true);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Created during construction on the main thread, so it uses the main looper and its ticks
     * update the button safely.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Trace: ticks 1 to 60 show 60 down to 1 followed by 秒后重发. Tick 61 finds currentTime 0
            // and shows 发送验证码.
            if (currentTime == 0) {
                btnMassage.setText("发送验证码");
            } else {
                btnMassage.setText(currentTime + "秒后重发");
            }
            currentTime--;
            // After tick 61 the counter drops to -1 and is reset to maxTime, ready for the next
            // send.
            if (currentTime == -1) {
                currentTime = maxTime;
            }
        }

    };
}
