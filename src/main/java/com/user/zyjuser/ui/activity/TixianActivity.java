/*
 * Shows a form with name, account and money inputs and submits them through RequestApi.goTixian
 * when tv_tixian is tapped. A progress dialog covers the request and is dismissed on both
 * callbacks. Success shows a toast and closes the screen, while failure shows the returned message
 * and keeps the form.
 */
package com.user.zyjuser.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.utils.ToastUtils;

import java.util.List;

public class TixianActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.et_money)
    EditText et_money;
    /**
     * Overwritten from the inputs on every submit tap, so these never carry stale text into a
     * request.
     */
    private String money="";
    private String account="";
    private String name="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
    }

    /**
     * Both ids share this handler and are told apart by the clicked view's id.
     */
    @OnClick({R.id.back, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_tixian:
                // Values are trimmed, so input of only spaces counts as empty and fails the check
                // below.
                money=et_money.getText().toString().trim();
                account=et_count.getText().toString().trim();
                name=et_name.getText().toString().trim();
                // All three values must be non-empty before the dialog opens and the request is
                // sent; otherwise only a prompt toast is shown.
                if (!TextUtils.isEmpty(money)&&!TextUtils.isEmpty(account)&&!TextUtils.isEmpty(name)){
                    showProgressDialog("申请中");
                    goTixian();
                }else
                    ToastUtils.showShort(this,"请填写完整信息");
                break;
        }
    }

    private void goTixian() {
        // 34 is passed as the request code that comes back as what in the callbacks; the token
        // comes from Constants.getToken for this context.
        RequestApi.goTixian(34, Constants.getToken(this), account, money, name, new MyCallBack() {
            @Override
            public void onSuccess(int what, Object info) {
                dismissProgressDialog();
                ToastUtils.showShort(TixianActivity.this,"申请成功");
                finish();
            }

            @Override
            public void onSuccessList(int what, List datas) {

            }

            @Override
            public void onFail(int what, String result) {
                // Dismissed on failure too, so the dialog never stays up after a rejected request;
                // the server's message is shown as is.
                dismissProgressDialog();
                ToastUtils.showShort(TixianActivity.this,result);
            }
        });
    }
}
