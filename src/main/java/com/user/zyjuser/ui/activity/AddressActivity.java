/*
 * Lists the user's saved addresses and adds new ones from four text fields. When the activity is
 * started with the extra type set to "result", tapping a row returns that address to the caller
 * with RESULT_OK and finishes. The list load and the add request both report to the same
 * myCallBack, a ScreenRowCallBack bound to the adapter. Its onSuccess override clears the form and
 * requests the list again, so every successful add is followed by a fresh fetch.
 */
package com.user.zyjuser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.AddressBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.adapter.ScreenRowAdapter;
import com.user.zyjuser.ui.adapter.ScreenRowCallBack;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.ToastUtils;

/**
 * 收货地址列表和新增地址；type为"result"时点选地址返回给结算页
 */
public class AddressActivity extends BaseActivity {
    /**
     * Request codes sent with each call, so responses on the shared callback can be told apart.
     */
    private static final int GET_LIST = 1;
    private static final int ADD_ADDRESS = 2;

    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address_title)
    EditText et_address_title;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;

    private MyCallBack myCallBack;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        token = Constants.getToken(this);
        // Calling equals on the literal means a missing extra gives false instead of a null
        // dereference.
        boolean isResult = "result".equals(getIntent().getStringExtra("type"));
        ScreenRowAdapter<AddressBean.DataBean> adapter = new ScreenRowAdapter<AddressBean.DataBean>(isResult) {
            @Override
            protected void bind(ViewHolder holder, AddressBean.DataBean bean) {
                // Name and phone are joined with two spaces; title and detail are joined with no
                // separator, the same form choseAddress sends back.
                holder.title.setText(bean.getName() + "  " + bean.getPhone());
                holder.sub.setText(bean.getAddress_title() + bean.getAddress_detail());
            }

            @Override
            protected void onRowClick(AddressBean.DataBean bean) {
                choseAddress(bean);
            }
        };
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.setAdapter(adapter);
        // Assigned to the field before any request, so the reload inside onSuccess can pass the
        // same myCallBack again.
        myCallBack = new ScreenRowCallBack(this, adapter) {
            @Override
            public void onSuccess(int code, Object object) {
                // 新增成功后重新加载列表
                et_name.setText("");
                et_phone.setText("");
                et_address_title.setText("");
                et_address_detail.setText("");
                RequestApi.getAddressList(GET_LIST, token, myCallBack);
            }
        };
        showProgressDialog("正在加载...");
        RequestApi.getAddressList(GET_LIST, token, myCallBack);
    }

    @OnClick(R.id.btn_add)
    public void onAddClicked() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String title = et_address_title.getText().toString().trim();
        String detail = et_address_detail.getText().toString().trim();
        // Detail may be empty, but name, phone and title are required after trimming, so input
        // made only of spaces counts as missing.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(title)) {
            ToastUtils.showShort(this, "请填写完整信息");
            return;
        }
        // 新地址用当前位置的经纬度
        String lat = (String) SPUtils.get(this, Constants.SP_Lat, "");
        String lng = (String) SPUtils.get(this, Constants.SP_Lng, "");
        showProgressDialog("正在保存...");
        // Sends ADD_ADDRESS with an empty third argument and fixed empty and "0" values in the
        // other slots; only the entered fields and the stored location vary.
        RequestApi.editAddress(ADD_ADDRESS, token, "", lat, lng, name, phone, title, "", detail, "", "", "0", myCallBack);
    }

    /**
     * Returns the chosen address to the caller; the address extra is title plus detail with no
     * separator, and lat/lng come from the saved address, not from the current location.
     */
    private void choseAddress(AddressBean.DataBean bean) {
        Intent intent = new Intent();
        intent.putExtra("id", bean.getAddress_id());
        intent.putExtra("name", bean.getName());
        intent.putExtra("phone", bean.getPhone());
        intent.putExtra("address", bean.getAddress_title() + bean.getAddress_detail());
        intent.putExtra("lat", bean.getLat());
        intent.putExtra("lng", bean.getLng());
        setResult(RESULT_OK, intent);
        finish();
    }
}
