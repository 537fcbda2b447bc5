/*
 * Shows a web page in a WebView with the url and type taken from the launching intent, where type
 * decides which title-bar button appears. JavaScript is enabled, and a JsInterface is exposed to
 * pages as TuQi so they can show toasts, open shop or order screens, and ask for location or the
 * user token. Results go back by calling setAmapLocation, setChoseLocation or setUserToken on the
 * page. The token request goes through mHandler, which checks the current page against the API
 * server before answering. The back key walks web history first.
 */
package com.user.zyjuser.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.user.zyjuser.R;
import com.user.zyjuser.amap.AmapLocationService;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.BuildApi;
import com.user.zyjuser.utils.IntentUtils;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.StatusBarUtil;
import com.user.zyjuser.utils.ToastUtils;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.titleView)
    FrameLayout titleView;
    /**
     * Both are read once from intent extras in onCreate and stay fixed for the activity's life.
     */
    private String type;
    private String url;
    /**
     * Created only when a page calls getAmapLocation and destroyed in onDestroy.
     */
    private AmapLocationService.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        StatusBarUtil.setWindowStatusBarColor(this, R.color.app_color);
        // Must run before initView, which reads type and loads url.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            url = getIntent().getStringExtra("url");
        }
    }

    private void initView() {
        // The "广告" type shows only the close button, which leads to the main activity instead of
        // just finishing.
        if (type.equals("广告")) {
            ivBack.setVisibility(View.GONE);
            ivClose.setVisibility(View.VISIBLE);
        }
        // Types other than these three keep whatever button visibility the layout declares.
        if ("banner1".equals(type) || "banner2".equals(type)) {
            ivBack.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
        }
        WebSettings mWebSettings = web.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        // Registered before the first loadUrl, so scripts on the first page can already call the
        // TuQi methods.
        web.addJavascriptInterface(new JsInterface(), "TuQi");
        mWebSettings.setDefaultTextEncodingName("utf-8");
        web.loadUrl(url);
        // Shows a progress dialog when each page starts loading and dismisses it when the page
        // finishes, including pages reached by links.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressWhiteDialog("正在加载");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }
        });
        // Mirrors each page's document title into the title bar.
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String tit) {
                super.onReceivedTitle(view, tit);
                title.setText(tit);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        IntentUtils.startMainActivity(this);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Goes back inside the page history first; only on the first page does the key leave,
        // following the same type rule as the two buttons.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            if (type.equals("广告"))
                onCloseClicked();
            else
                onBackClicked();
        }
    }

    private class JsInterface {
        /**
         * Defaults to the hosting activity, which every bridge method uses as its context.
         */
        Context context = WebViewActivity.this;
        public void JavascriptInterface(Context context){
            this.context = context;
        }
        @JavascriptInterface
        public void showMsg(String msg){
            ToastUtils.showShort(context,msg);
        }

        /*
        * 跳转店铺详情
        * */
        @JavascriptInterface
        public void jumpShopDetial(String id) {
            IntentUtils.startShopDetailActivity(context, id);
        }

        /*
        * 跳转订单详情
        * */
        @JavascriptInterface
        public void jumpOrderDetial(String id) {
            IntentUtils.startOrderDetailActivity(context, id);
        }

        @JavascriptInterface
        public void getUserToken() {
            // Only posts message 1, so reading the token and answering the page happen in mHandler
            // on the thread that created it.
            mHandler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void getAmapLocation() {
            // Builds a one-shot high-accuracy location request; the listener sends province, city,
            // district, latitude and longitude to the page's setAmapLocation.
            builder = new AmapLocationService.Builder(context);
            builder.setIsOnceLocation(true).
                    setLocationMode(AmapLocationService.Hight_Accuracy).
                    setLatLongListener(new AmapLocationService.Builder.LatLongCallBackListener() {
                        @Override
                        public void onLocationCallBack(AMapLocation aMapLocation) {
                            String province = aMapLocation.getProvince();
                            String city = aMapLocation.getCity();
                            String area = aMapLocation.getDistrict();
                            String lat = String.valueOf(aMapLocation.getLatitude());
                            String lng = String.valueOf(aMapLocation.getLongitude());
                            web.loadUrl("javascript:setAmapLocation('" + province + "','" + city + "','" +
                                    area  + "','" + lat  + "','" + lng  + "')");
                        }
                    });

            builder.startLocation();

        }

        @JavascriptInterface
        public void getChoseLocation() {
            // Reads the saved location values with an empty-string default, so the page receives
            // empty strings for any key never stored.
            String province = (String) SPUtils.get(context, "province", "");
            String city = (String) SPUtils.get(context, "city", "");
            String area = (String) SPUtils.get(context, "area", "");
            String lat = (String) SPUtils.get(context, "lat", "");
            String lng = (String) SPUtils.get(context, "lng", "");
            // 桥方法在JS线程调用，WebView只能在主线程操作
            web.post(new Runnable() {
                @Override
                public void run() {
                    web.loadUrl("javascript:setChoseLocation('" + province + "','" + city + "','" +
                            area  + "','" + lat  + "','" + lng  + "')");
                }
            });
        }

    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 令牌只交给本应用服务器（与接口同一地址）上的页面
                    Uri page = Uri.parse(String.valueOf(web.getUrl()));
                    Uri server = Uri.parse(BuildApi.serverUrl());
                    if (server.getScheme().equals(page.getScheme()) && server.getHost().equalsIgnoreCase(page.getHost())
                            && server.getPort() == page.getPort()) {
                        String token = Constants.getToken(mContext);
                        web.loadUrl("javascript:setUserToken('" + token + "')");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location request a page may have started, so its callback does not outlive the
        // activity.
        if (null != builder) {
            builder.destroyLocation();
            builder = null;
        }
    }
}
