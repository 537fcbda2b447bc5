/*
 * Shows a paged list of shops for the category passed in the launching Intent, sorted in one of
 * three orders and optionally narrowed by discount, spending and shop-attribute filters. Each load
 * goes through one of three RequestApi calls chosen by type, carrying the current page, pageSize,
 * the location read from SPUtils and the three filter strings; the shared callBack then appends to
 * or replaces the rows in data, which the adapter displays. A full reload works by setting
 * isRefresh and resetting page to 1 before the request, so the callback clears the old rows first,
 * while load-more only increments page. The filter popup edits discount, consume and attr in
 * place, and pressing go_text or closing the popup with every filter cleared triggers the reload.
 */
package com.user.zyjuser.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.ShopListBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.home.HomeShopAdapter;
import com.user.zyjuser.utils.IntentUtils;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类店铺列表
 */

public class CategoryShopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * onSuccessList only fills the list for 2, 3 and 4.
     */
    private static final int Request_Category_Shop_Code = 1;
    /**
     * Request codes passed to RequestApi and compared against what in callBack, so onSuccessList
     * can tell which list answers it should apply.
     */
    public static final int Request_Nearby_Shop_Code = 2;
    public static final int Request_Volume_Shop_Code = 3;
    public static final int Request_Recommend_Shop_Code = 4;

    @BindView(R.id.title_activity)
    TextView titleActivity;
    @BindView(R.id.titleView)
    FrameLayout titleView;
    @BindView(R.id.recommend_text)
    TextView recommend_text;
    @BindView(R.id.volume_text)
    TextView volume_text;
    @BindView(R.id.distance_text)
    TextView distance_text;
    @BindView(R.id.filtrate_text)
    TextView filtrate_text;
    /**
     * Shows adapter's rows in a vertical LinearLayoutManager set up in initData.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Drives both pull-to-refresh and load-more; its finish and setLoadmoreFinished calls are made
     * from callBack and from the reload paths.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Set before any request that must replace rather than extend the list (pull-to-refresh, a
     * sort change, applying or clearing filters); the next list answer in onSuccessList clears
     * data once and sets it back to false.
     */
    private boolean isRefresh = false;
    /**
     * Location values are read once in initData from SPUtils with empty-string defaults and sent
     * unchanged with every request.
     */
    private String province;
    private String city;
    private String area;
    private String lat;
    private String lng;
    private String token;
    /**
     * id comes from the cate_id extra and gid from the gid extra; getStringExtra gives null for an
     * absent extra, and both are passed to every list request as read.
     */
    private String id;
    private String gid;
    private String title;
    private HomeShopAdapter adapter;
    /**
     * The same list instance backs adapter: rows are appended to it and it is cleared in place on
     * reloads, so item clicks can index into it by adapter position.
     */
    private List<ShopListBean.ShopDetailBean> data;
    /**
     * 1-based number of the page to request. Reload paths reset it to 1, load-more increments it,
     * and onFail decrements it when a load-more fails. With pageSize 10, a page that returns 7
     * rows is treated as the last one.
     */
    private int page = 1;
    private int pageSize = 10;
    private int type = 1;//1、销量最高；2、综合排序；3、距离优先

    /**
     * 筛选
     */
    private PopupWindow pop;
    private String discount = "";//优惠活动(new_user_reduction新用户减;money_off满减;present赠送)
    private String consume = "";//人均消费(<=&20 20以下;between&20,40 20~40;>=&40 40以上)
    private String attr = "";//店铺属性(brand品牌店铺;advance预订)
    /**
     * Text views inside the filter popup, reassigned each time showFiltratePop inflates a new
     * popup; setDiscount, setConsume and setShop recolor them, and those methods are reached only
     * through clicks on the current popup.
     */
    private TextView new_user_text, discount_order_text, present_text;
    private TextView low_expense_text, mid_expense_text, high_expense_text;
    private TextView brand_shop_text, subscribe_order_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category);
        // Views must be bound before initData, which writes the title and attaches the adapter to
        // recycler; initView in turn relies on adapter already existing.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("cate_id");
        gid = intent.getStringExtra("gid");
        title = intent.getStringExtra("title");

        token = Constants.getToken(this);
        province = (String) SPUtils.get(this, "province", "");
        city = (String) SPUtils.get(this, "city", "");
        area = (String) SPUtils.get(this, "area", "");
        lat = (String) SPUtils.get(this, "lat", "");
        lng = (String) SPUtils.get(this, "lng", "");

        titleActivity.setText(title);

        // The list must exist before the adapter is built on it, because the adapter and the
        // callback share this one instance.
        data = new ArrayList<>();
        adapter = new HomeShopAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        // type and page both start at 1, so this first load is page 1 of the sort that type 1
        // stands for; the dialog is dismissed in onSuccessList or onFail.
        showProgressDialog("正在加载...");

        //第一次进入，默认取销量排序数据
        getVolumeShop();
    }

    private void initView() {
        // Pull-to-refresh reloads page 1 of the current sort and keeps the current filters;
        // setLoadmoreFinished(false) re-enables load-more, which an earlier short page may have
        // switched off.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                page = 1;
                refresh.setLoadmoreFinished(false);
                //综合排序
                if (type == 2) {
                    getRecommendShop();
                }

                //销量最高
                if (type == 1) {
                    getVolumeShop();
                }

                //距离优先
                if (type == 3) {
                    getNearbyShop();
                }


            }
        });
        // page is advanced before the call so the request carries the next page number, and the
        // same type dispatch as refresh picks the endpoint; if the request fails, onFail steps
        // page back.
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;

                //综合排序
                if (type == 2) {
                    getRecommendShop();
                }

                //销量最高
                if (type == 1) {
                    getVolumeShop();
                }

                //距离优先
                if (type == 3) {
                    getNearbyShop();
                }

            }
        });

        // position indexes into data, the list the adapter shows, and the seller id is passed to
        // the detail screen as a string extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopListBean.ShopDetailBean bean = data.get(position);
                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                intent.putExtra("seller_id", bean.getSeller_id() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * 网络请求回调
     */
    private MyCallBack callBack = new MyCallBack() {
        // Left empty; this screen updates its list only in onSuccessList.
        @Override
        public void onSuccess(int what, Object data) {

        }

        // Handles each list answer. Example: after a reload isRefresh is true, so data is emptied
        // first; then a page of 10 rows is appended and load-more stays enabled, while a page of 4
        // rows marks load-more finished so no request for a further page follows.
        @Override
        public void onSuccessList(int what, List list) {
            dismissProgressDialog();
            if (what == Request_Recommend_Shop_Code || what == Request_Volume_Shop_Code || what == Request_Nearby_Shop_Code) {

                if (isRefresh) {
                    CategoryShopActivity.this.data.clear();
                    isRefresh = false;
                }

                if (list == null) {
                    return;
                }

                // Fewer rows than pageSize means there is no further page. An exactly full last
                // page leaves load-more enabled, and the next request then returns fewer rows
                // (possibly zero, which is also below 10) and ends it.
                if (list.size() < pageSize) {
                    refresh.setLoadmoreFinished(true);
                }

                CategoryShopActivity.this.data.addAll(list);
                adapter.setNewData(CategoryShopActivity.this.data);
            }

            // Both finish calls are made whichever action started the request, so the refresh or
            // load-more that is running gets closed.
            refresh.finishLoadmore(true);
            refresh.finishRefresh(true);
        }

        @Override
        public void onFail(int what, String error) {
            dismissProgressDialog();
            ToastUtils.showShort(mContext, error);
            // 加载更多失败时退回页码，下次仍取这一页
            if (refresh.isLoading()) {
                page--;
            }
            // Both are closed as failed. isRefresh stays true after a failed reload, so the next
            // successful list answer still clears data before adding rows.
            refresh.finishLoadmore(false);
            refresh.finishRefresh(false);
        }
    };


    /**
     * Back closes the screen, the three sort tabs share setSort, the filter tab opens the popup,
     * and the search icon starts search with an empty string argument.
     */
    @OnClick({R.id.back, R.id.distance_text, R.id.volume_text, R.id.recommend_text, R.id.filtrate_text,
            R.id.search_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.distance_text:
                setSort(view.getId());
                break;

            case R.id.volume_text:
                setSort(view.getId());
                break;

            case R.id.recommend_text:
                setSort(view.getId());
                break;

            case R.id.filtrate_text:
                showFiltratePop();
                break;

            case R.id.search_image:
                IntentUtils.startSearchActivity(this, "");
                break;
        }
    }


    /**
     * 获取分类下的店铺
     */
    private void getCategoryShop() {
        RequestApi.getCategoryShop(Request_Category_Shop_Code, province, city, area, id, lat, lng, page, pageSize, token, callBack);
    }

    /**
     * 销量最高
     */
    private void getVolumeShop() {
        // The three list requests carry the same location, token, filter strings, gid and category
        // id; only the endpoint, the request code and the argument order differ.
        RequestApi.getVolumeShop(Request_Volume_Shop_Code, province, city, area, lat, lng, page, pageSize, token,
                discount, consume, attr, 3, gid, id, callBack);
    }

    /**
     * 推荐排序【综合排序】
     */
    private void getRecommendShop() {
        RequestApi.getRecommendShop(Request_Recommend_Shop_Code, province, city, area, lat, lng, token, discount, consume, attr, 3, gid, id,
                page, pageSize, callBack);
    }

    /**
     * 附近店铺
     */
    private void getNearbyShop() {
        RequestApi.getNearbyShop(Request_Nearby_Shop_Code, province, city, area, lat, lng, page, pageSize, token, discount, consume, attr, 3
                , gid, id, callBack);
    }

    /**
     * 设置优惠活动
     */
    private void setDiscount(int id) {
        // Keeps at most one discount option. Tapping the selected option clears discount and
        // resets its color; tapping another option stores its key and resets the other two.
        // Example: with discount "money_off", tapping present_layout sets "present", turns
        // present_text red and resets new_user_text and discount_order_text to black_text_51. No
        // request is sent here; go_text or the dismiss listener applies the change.
        switch (id) {
            case R.id.new_user_layout:
                if ("new_user_reduction".equals(discount)) {
                    discount = "";
                    new_user_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    discount = "new_user_reduction";
                    new_user_text.setTextColor(getResources().getColor(R.color.red_theme));
                    discount_order_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    present_text.setTextColor(getResources().getColor(R.color.black_text_51));
                }
                break;

            case R.id.discount_order_layout:
                if ("money_off".equals(discount)) {
                    discount = "";
                    discount_order_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    discount = "money_off";
                    new_user_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    discount_order_text.setTextColor(getResources().getColor(R.color.red_theme));
                    present_text.setTextColor(getResources().getColor(R.color.black_text_51));
                }
                break;

            case R.id.present_layout:
                if ("present".equals(discount)) {
                    discount = "";
                    present_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    discount = "present";
                    new_user_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    discount_order_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    present_text.setTextColor(getResources().getColor(R.color.red_theme));
                }
                break;
        }
    }

    /**
     * 设置人均消费
     */
    private void setConsume(int id) {
        // The same single-choice toggle for average spend: choosing "between&20,40" while "<=&20"
        // is set replaces the value rather than combining the ranges.
        switch (id) {
            case R.id.low_expense_layout:
                if ("<=&20".equals(consume)) {
                    consume = "";
                    low_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    consume = "<=&20";
                    low_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
                    mid_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    high_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                }
                break;

            case R.id.mid_expense_layout:
                if ("between&20,40".equals(consume)) {
                    consume = "";
                    mid_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    consume = "between&20,40";
                    low_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    mid_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
                    high_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                }
                break;

            case R.id.high_expense_layout:
                if (">=&40".equals(consume)) {
                    consume = "";
                    high_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    consume = ">=&40";
                    low_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    mid_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    high_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
                }
                break;
        }
    }

    /**
     * 设置店铺
     */
    private void setShop(int id) {
        // Two-option form of the same toggle for the shop attribute, so brand and advance are
        // never set together.
        switch (id) {
            case R.id.brand_shop_layout:
                if ("brand".equals(attr)) {
                    attr = "";
                    brand_shop_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    attr = "brand";
                    brand_shop_text.setTextColor(getResources().getColor(R.color.red_theme));
                    subscribe_order_text.setTextColor(getResources().getColor(R.color.black_text_51));
                }
                break;

            case R.id.subscribe_order_layout:
                if ("advance".equals(attr)) {
                    attr = "";
                    subscribe_order_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    attr = "advance";
                    brand_shop_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    subscribe_order_text.setTextColor(getResources().getColor(R.color.red_theme));
                }
                break;
        }
    }


    /**
     * 设置排序
     */
    private void setSort(int id) {
        // A sort change is a full reload: isRefresh makes the next answer replace the list, and
        // load-more is re-enabled in case the previous sort had reached its last page.
        isRefresh = true;
        refresh.setLoadmoreFinished(false);
        showProgressDialog("数据加载中...");

        // Every filter is dropped on a sort change, so the new sort starts unfiltered, the filter
        // tab loses its red, and the next popup marks no option in red.
        consume = "";
        discount = "";
        attr = "";
        filtrate_text.setTextColor(getResources().getColor(R.color.black_text_51));

        // Exactly one branch matches. It sets type to the value the refresh and load-more
        // listeners dispatch on, colors only the chosen tab red, and requests page 1.
        if (id == R.id.recommend_text) {
            type = 2;
            page = 1;
            recommend_text.setTextColor(getResources().getColor(R.color.red_theme));
            distance_text.setTextColor(getResources().getColor(R.color.black_text_51));
            volume_text.setTextColor(getResources().getColor(R.color.black_text_51));

            getRecommendShop();
        }

        if (id == R.id.volume_text) {
            type = 1;
            page = 1;
            recommend_text.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text.setTextColor(getResources().getColor(R.color.black_text_51));
            volume_text.setTextColor(getResources().getColor(R.color.red_theme));

            getVolumeShop();
        }

        if (id == R.id.distance_text) {
            type = 3;
            page = 1;
            recommend_text.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text.setTextColor(getResources().getColor(R.color.red_theme));
            volume_text.setTextColor(getResources().getColor(R.color.black_text_51));

            getNearbyShop();
        }
    }

    /**
     * Anchor below which the filter popup drops down.
     */
    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;


    /**
     * 显示筛选PopupWindow
     */
    private void showFiltratePop() {
        // A new view tree is inflated on every open, so the text-view fields are reassigned to
        // this popup's views and their colors must be restored from the filter strings below.
        View contentView = LayoutInflater.from(this).inflate(R.layout.filtrate_pop_layout, null);
        LinearLayout new_user_layout = contentView.findViewById(R.id.new_user_layout);
        new_user_text = contentView.findViewById(R.id.new_user_text);
        LinearLayout discount_order_layout = contentView.findViewById(R.id.discount_order_layout);
        discount_order_text = contentView.findViewById(R.id.discount_order_text);
        LinearLayout present_layout = contentView.findViewById(R.id.present_layout);
        present_text = contentView.findViewById(R.id.present_text);
        LinearLayout low_expense_layout = contentView.findViewById(R.id.low_expense_layout);
        low_expense_text = contentView.findViewById(R.id.low_expense_text);
        LinearLayout mid_expense_layout = contentView.findViewById(R.id.mid_expense_layout);
        mid_expense_text = contentView.findViewById(R.id.mid_expense_text);
        LinearLayout high_expense_layout = contentView.findViewById(R.id.high_expense_layout);
        high_expense_text = contentView.findViewById(R.id.high_expense_text);
        LinearLayout brand_shop_layout = contentView.findViewById(R.id.brand_shop_layout);
        brand_shop_text = contentView.findViewById(R.id.brand_shop_text);
        LinearLayout subscribe_order_layout = contentView.findViewById(R.id.subscribe_order_layout);
        subscribe_order_text = contentView.findViewById(R.id.subscribe_order_text);
        TextView go_text = contentView.findViewById(R.id.go_text);

        // The activity itself handles these clicks in onClick, which routes them to setDiscount,
        // setConsume, setShop or the apply action.
        new_user_layout.setOnClickListener(this);
        discount_order_layout.setOnClickListener(this);
        present_layout.setOnClickListener(this);
        low_expense_layout.setOnClickListener(this);
        mid_expense_layout.setOnClickListener(this);
        high_expense_layout.setOnClickListener(this);
        brand_shop_layout.setOnClickListener(this);
        subscribe_order_layout.setOnClickListener(this);
        go_text.setOnClickListener(this);

        // Turns red the options already stored; for example, consume ">=&40" makes
        // high_expense_text red, so reopening the popup shows the filters applied earlier.
        if ("new_user_reduction".equals(discount)) {
            new_user_text.setTextColor(getResources().getColor(R.color.red_theme));
        }
        if ("money_off".equals(discount)) {
            discount_order_text.setTextColor(getResources().getColor(R.color.red_theme));
        }
        if ("present".equals(discount)) {
            present_text.setTextColor(getResources().getColor(R.color.red_theme));
        }
        if ("<=&20".equals(consume)) {
            low_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
        }
        if ("between&20,40".equals(consume)) {
            mid_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
        }
        if (">=&40".equals(consume)) {
            high_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
        }
        if ("brand".equals(attr)) {
            brand_shop_text.setTextColor(getResources().getColor(R.color.red_theme));
        }
        if ("advance".equals(attr)) {
            subscribe_order_text.setTextColor(getResources().getColor(R.color.red_theme));
        }

        // Full width and content height; the background drawable together with the
        // outside-touchable and focusable settings lets an outside tap or the back key close the
        // popup, and closing it goes through the dismiss listener.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);

        pop.showAsDropDown(sort_layout);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //筛选条件全部为空时，恢复筛选字体颜色并重新加载
                // This reloads only when every filter is empty, i.e. the user cleared all choices
                // and then closed the popup. Closing with choices still set keeps the current list
                // until go_text is pressed.
                if (TextUtils.isEmpty(consume) && TextUtils.isEmpty(attr) && TextUtils.isEmpty(discount)) {
                    filtrate_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    // Same reload setup as the other paths, but unlike setSort and go_text no
                    // progress dialog is shown for this request.
                    isRefresh = true;
                    page = 1;
                    refresh.setLoadmoreFinished(false);

                    if (type == 1) {
                        getVolumeShop();
                    }
                    if (type == 3) {
                        getNearbyShop();
                    }
                    if (type == 2) {
                        getRecommendShop();
                    }
                }


            }
        });

    }

    /**
     * Receives clicks only from the popup views registered in showFiltratePop; option clicks just
     * change the filter strings and colors without loading anything.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_user_layout:
                setDiscount(view.getId());
                break;

            case R.id.discount_order_layout:
                setDiscount(view.getId());
                break;

            case R.id.present_layout:
                setDiscount(view.getId());
                break;

            case R.id.low_expense_layout:
                setConsume(view.getId());
                break;

            case R.id.mid_expense_layout:
                setConsume(view.getId());
                break;

            case R.id.high_expense_layout:
                setConsume(view.getId());
                break;

            case R.id.brand_shop_layout:
                setShop(view.getId());
                break;

            case R.id.subscribe_order_layout:
                setShop(view.getId());
                break;

            case R.id.go_text:
                // Applying with nothing selected only shows a toast and leaves the popup open.
                if (TextUtils.isEmpty(consume) && TextUtils.isEmpty(attr) && TextUtils.isEmpty(discount)) {
                    ToastUtils.showShort(mContext, "请选择筛选条件");
                } else {
                    isRefresh = true;
                    page = 1;
                    refresh.setLoadmoreFinished(false);
                    // Dismissing here runs onDismiss, but with at least one filter set that
                    // listener skips its own reload, so only the request below is sent.
                    pop.dismiss();
                    // The filter tab turns red while filters are applied; setSort, or closing the
                    // popup with every filter cleared, resets it.
                    filtrate_text.setTextColor(getResources().getColor(R.color.red_theme));
                    showProgressDialog("正在查询数据...");

                    //综合排序
                    if (type == 2) {
                        getRecommendShop();
                    }

                    //销量最高
                    if (type == 1) {
                        getVolumeShop();
                    }

                    //距离优先
                    if (type == 3) {
                        getNearbyShop();
                    }
                }
                break;

        }
    }
}
