/*
 * Runs the app's main screen: a home fragment and a lazily created order fragment share
 * R.id.container, and a third tab shows the mine_layout panel instead of a fragment. onCreate must
 * add homeFragment before it calls showTab, because showTab hides and shows it and the location
 * callback passes the result to it. onCreate then registers MainReceiver and starts a single
 * location fix, and onDestroy releases both. The receiver reloads the order fragment and handles
 * WeChat pay results through refreshOrder, which does nothing until the order tab has been opened.
 */
package com.user.zyjuser.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.user.zyjuser.R;
import com.user.zyjuser.amap.AmapLocationService;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.home.HomeFragment;
import com.user.zyjuser.ui.order.OrderFragment;
import com.user.zyjuser.utils.IntentUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.List;

/**
 * 主界面：首页、订单两个fragment和"我的"面板
 */
public class MainActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate. The third tab has no fragment, so this panel is what
     * appears when that tab is selected.
     */
    @BindView(R.id.mine_layout)
    LinearLayout mine_layout;
    @BindView(R.id.tab_home)
    TextView tab_home;
    @BindView(R.id.tab_order)
    TextView tab_order;
    @BindView(R.id.tab_mine)
    TextView tab_mine;

    /**
     * Set in onCreate and never null after that. orderFragment stays null until the order tab is
     * first selected.
     */
    private HomeFragment homeFragment;
    private OrderFragment orderFragment;
    /**
     * Kept so onDestroy can stop the location started in location().
     */
    private AmapLocationService.Builder builder;
    private MainReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        homeFragment = new HomeFragment();
        // 立即添加，定位结果回来时首页已可弹窗
        getSupportFragmentManager().beginTransaction().add(R.id.container, homeFragment).commitNow();
        showTab(0);
        receiver = new MainReceiver();
        registerReceiver(receiver, new IntentFilter(Constants.BROADCAST));
        location();
    }

    /*定位一次，交给首页询问是否切换城市*/
    private void location() {
        builder = new AmapLocationService.Builder(this);
        // The callback reaches homeFragment directly, which is why onCreate creates it before
        // calling this.
        builder.setIsOnceLocation(true).
                setLocationMode(AmapLocationService.Hight_Accuracy).
                setLatLongListener(new AmapLocationService.Builder.LatLongCallBackListener() {
                    @Override
                    public void onLocationCallBack(AMapLocation aMapLocation) {
                        homeFragment.changeCity(aMapLocation);
                    }
                });
        builder.startLocation();
    }

    @OnClick({R.id.tab_home, R.id.tab_order, R.id.tab_mine, R.id.mine_login, R.id.mine_collect, R.id.mine_recomend})
    public void onViewClicked(View view) {
        // The tab ids switch sections through showTab. The three mine_* ids open other screens and
        // leave the selected tab as it is.
        switch (view.getId()) {
            case R.id.tab_home:
                showTab(0);
                break;
            case R.id.tab_order:
                showTab(1);
                break;
            case R.id.tab_mine:
                showTab(2);
                break;
            case R.id.mine_login:
                IntentUtils.startLoginActivity(this);
                break;
            case R.id.mine_collect:
                startActivity(new Intent(this, MyCollectShopActivity.class));
                break;
            case R.id.mine_recomend:
                startActivity(new Intent(this, RecomendActivity.class));
                break;
        }
    }

    /*0首页 1订单 2我的*/
    private void showTab(int index) {
        // Every fragment is hidden first, then at most one is shown, and index 2 shows none. For
        // example, the first showTab(1) hides home, skips the still-null order fragment, then
        // creates and adds it (an added fragment is visible), hides the panel and colours only
        // tab_order.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(homeFragment);
        if (orderFragment != null) {
            ft.hide(orderFragment);
        }
        if (index == 0) {
            ft.show(homeFragment);
        } else if (index == 1) {
            if (orderFragment == null) {
                orderFragment = OrderFragment.newInstance();
                ft.add(R.id.container, orderFragment);
            } else {
                ft.show(orderFragment);
            }
        }
        // commit() runs asynchronously, unlike the commitNow in onCreate.
        ft.commit();
        mine_layout.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        TextView[] tabs = {tab_home, tab_order, tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab takes app_color and the others a fixed colour.
            tabs[i].setTextColor(i == index ? getResources().getColor(R.color.app_color) : 0xFF333333);
        }
    }

    /*订单列表已打开时重新加载*/
    private void refreshOrder() {
        // Nothing happens if the order tab was never opened or its view is gone, so a broadcast at
        // that point is dropped.
        if (orderFragment != null && orderFragment.getView() != null) {
            orderFragment.refreshData = true;
            orderFragment.getOrderListData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        // builder was set by location() during onCreate, so it is not null here.
        builder.destroyLocation();
    }

    /**
     * 刷新订单和订单页微信支付的结果
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "RefreshOrder" only reloads orders. "WXPayResult" is handled only while
            // Constants.WX_PAY_ACTIVITY names this activity, and is ignored otherwise.
            String type = intent.getStringExtra("type");
            if ("RefreshOrder".equals(type)) {
                refreshOrder();
            } else if ("WXPayResult".equals(type) && "MainActivity".equals(Constants.WX_PAY_ACTIVITY)) {
                // Only "0", "-1" and "-2" show a toast. Any other code shows nothing, but the
                // request below is still sent.
                switch (intent.getStringExtra("errCode")) {
                    case "0":
                        ToastUtils.showShort(MainActivity.this, "支付成功");
                        break;
                    case "-1":
                        ToastUtils.showShort(MainActivity.this, "支付失败,请到待付款订单查询");
                        break;
                    case "-2":
                        ToastUtils.showShort(MainActivity.this, "支付取消,请到待付款订单查询");
                        break;
                }
                // Sends Constants.PAY_ORDER_ID with "wxpay". The order list reloads on both
                // success and failure, so it is refreshed whatever the result.
                RequestApi.getPayCallBack(133, Constants.PAY_ORDER_ID, "wxpay", new MyCallBack() {
                    @Override
                    public void onSuccess(int code, Object object) {
                        refreshOrder();
                    }

                    @Override
                    public void onSuccessList(int code, List list) {
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        refreshOrder();
                    }
                });
            }
        }
    }
}
