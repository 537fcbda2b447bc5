/*
 * Lists the shops the user has collected, fetched with the stored lat and lng, and opens a shop's
 * detail page on tap. One shared MyCallBack receives every response; onSuccessList hands the list
 * to setCollectData, which stops the pull-to-refresh animation and then either shows the noData
 * image or builds a HomeShopAdapter. A pull-to-refresh repeats the same request, so the first load
 * from onCreate and later refreshes take the same path.
 */
package com.user.zyjuser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.ShopListBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.home.HomeShopAdapter;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.StatusBarUtil;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectShopActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noData)
    ImageView noData;

    private List<ShopListBean.ShopDetailBean> shopList = new ArrayList<>();
    private HomeShopAdapter adapter;//店铺adapter
    /**
     * Shared by the first load and every refresh; onFail also toasts the server message, shows
     * noData and stops a running refresh so the refresh indicator does not stay open.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
            dismissProgressDialog();
        }

        @Override
        public void onSuccessList(int code, List result) {
            dismissProgressDialog();
            setCollectData(result);
        }

        @Override
        public void onFail(int code, String result) {
            dismissProgressDialog();
            ToastUtils.showShort(MyCollectShopActivity.this,result);
            noData.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            if(refreshLayout.isRefreshing()){
                refreshLayout.finishRefresh();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect_shop);
        ButterKnife.bind(this);
        StatusBarUtil.setWindowStatusBarColor(MyCollectShopActivity.this, R.color.app_color);
        initView();
    }

    private void initView(){
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setReboundInterpolator(new DecelerateInterpolator());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCollectShopData();
            }
        });
        // The first load runs without a pull gesture, so isRefreshing is false and the
        // finishRefresh guards in the callback are skipped.
        getCollectShopData();
    }

    private void getCollectShopData(){
        // Coordinates are read through SPUtils under the keys "lat" and "lng"; the cast to String
        // expects stored values of that type.
        String lat = (String) SPUtils.get(this, "lat", "");
        String lng = (String) SPUtils.get(this, "lng", "");
        RequestApi.getCollectList(1, Constants.getToken(this),lat,lng, myCallBack);
    }

    /**
     * shopList is replaced, not appended to, so item clicks always index into the latest
     * result.
     */
    private void setCollectData(List<ShopListBean.ShopDetailBean> data){
        shopList = data;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // An empty list hides the RecyclerView and shows noData; the old adapter, if any, is only
        // notified, not replaced.
        if(data.size() == 0){
            noData.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }else{
            noData.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            // Each non-empty result builds a fresh adapter over the new list and attaches the
            // click listener to it, so a refresh never mixes old and new rows.
            adapter = new HomeShopAdapter(shopList);
            recyclerview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    ShopListBean.ShopDetailBean bean = shopList.get(i);
                    Intent intent = new Intent(MyCollectShopActivity.this, ShopDetailActivity.class);
                    // seller_id is sent as a String extra built by concatenation, so an id of 42
                    // arrives as "42"; OrderDetailActivity sends the same key as a String too.
                    intent.putExtra("seller_id", "" + bean.getSeller_id());
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
