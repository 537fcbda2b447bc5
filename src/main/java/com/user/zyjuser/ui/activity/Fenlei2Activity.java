/*
 * Shows the shops of one category, given by the "cate_id" and "title" intent extras, on the
 * home-screen layout with its address title swapped for a plain title bar with a back button. A
 * header view holds two banner pagers, a category grid and a sort bar, and below it a paged shop
 * list is filled by one of three requests chosen by type: recommend, sales volume or nearby. Every
 * request goes through the shared callBack, which branches on the request code it gets back. The
 * fields page, isRefresh and the filter strings discount, consume and attr decide whether a
 * response replaces or extends data. Sort taps, pull-to-refresh, load-more and the filter popup
 * all set that shared state before they fire a request, so the response finds it already in place.
 */
package com.user.zyjuser.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.CategoryBean;
import com.user.zyjuser.bean.HomeBannerBean;
import com.user.zyjuser.bean.ShopListBean;
import com.user.zyjuser.callback.OnListItemClickListener;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.home.HomeShopAdapter;
import com.user.zyjuser.ui.home.ProductCategoryAdapter;
import com.user.zyjuser.utils.IntentUtils;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.ScreenUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：分类2
 */

public class Fenlei2Activity extends BaseActivity implements View.OnClickListener, OnListItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.empty)
    ImageView empty;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title_address_text)
    TextView title_address_text;
    @BindView(R.id.search_layout)
    RelativeLayout search_layout;
    @BindView(R.id.floating_layout)
    RelativeLayout floating_layout;
    @BindView(R.id.recommend_text_floating)
    TextView recommend_text_floating;
    @BindView(R.id.volume_text_floating)
    TextView volume_text_floating;
    @BindView(R.id.distance_text_floating)
    TextView distance_text_floating;
    @BindView(R.id.filtrate_text_floating)
    TextView filtrate_text_floating;
    @BindView(R.id.title_layout)
    LinearLayout title_layout;
    @BindView(R.id.address_layout)
    RelativeLayout address_layout;
    @BindView(R.id.change_address_button)
    Button change_address_button;
    @BindView(R.id.home_back)
    ImageView home_back;
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.top_title_layout)
    RelativeLayout top_title_layout;
    /**
     * Released in onDestroy, where ButterKnife sets the bound view fields back to null.
     */
    Unbinder unbinder;
    /**
     * Sort labels inside the header view. floating_layout carries a copy of each, and setSort
     * recolors both sets together.
     */
    private TextView distance_text;
    private TextView recommend_text;
    private TextView volume_text;
    private TextView filtrate_text;
    /**
     * Anchor for the filter popup while the header's sort bar is still on screen.
     */
    private LinearLayout sort_layout;

    /**
     * Codes passed with each request and handed back to callBack, which uses them to tell
     * responses apart. The last three codes all feed the same shop list.
     */
    public static final int Request_Banner1_Code = 1;
    public static final int Request_Banner2_Code = 2;
    public static final int Request_Category_Code = 3;
    public static final int Request_Nearby_Shop_Code = 4;
    public static final int Request_Volume_Shop_Code = 5;
    public static final int Request_Recommend_Shop_Code = 6;
    //banner
    private RollPagerView pager1;
    private RollPagerView pager2;
    //分类
    private RecyclerView gridView;
    private ProductCategoryAdapter categoryAdapter;

    /**
     * Inflated in initHeadView and added above the shop rows, so it sits at adapter position 0 and
     * the first shop at position 1.
     */
    private View headView;
    private HomeShopAdapter adapter;
    private BannerAdapter bannerAdapter1;
    private BannerAdapter bannerAdapter2;
    /**
     * These are the very lists given to the two banner adapters. callBack refills them in place
     * and then notifies the matching adapter.
     */
    private List<HomeBannerBean.BannerDetailBean> banner1 = new ArrayList<>();
    private List<HomeBannerBean.BannerDetailBean> banner2 = new ArrayList<>();
    /**
     * Backing list of the shop adapter. Load-more appends to it, and it is cleared first when
     * isRefresh is set.
     */
    private List<ShopListBean.ShopDetailBean> data = new ArrayList<>();
    private List<CategoryBean.CategoryDetailBean> categoryData = new ArrayList<>();
    /**
     * When true, the next shop-list response clears data before adding its rows, then resets this
     * flag to false. Every action that restarts paging from page 1 sets it.
     */
    private boolean isRefresh = false;
    /**
     * Updated in onScrolled. It is false while floating_layout is shown in place of the header
     * bar, and it picks the popup anchor.
     */
    private boolean sortViewVisible = true;//排序栏是否显示
    /**
     * 1-based page of the shop list. Load-more increments it, and a failed load-more decrements it
     * back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Current sort: 1 is recommend, 2 is sales volume, 3 is nearby. Refresh, load-more and both
     * filter paths dispatch on it.
     */
    private int type = 1;
    //筛选传的参数
    private String discount = "";
    /**
     * Each filter string holds at most one option and is empty when unset. All three empty means
     * no filter is active, and all three are sent with every shop-list request.
     */
    private String consume = "";
    private String attr = "";
    /**
     * Filled from the intent extra in initData. It is null if the extra is absent, and is passed
     * on as is to every request.
     */
    private String cate_id = "";

    //城市地区
    private String province;
    /**
     * Read once from SPUtils in initData, with empty strings as the default, and passed to every
     * request.
     */
    private String city;
    private String area;
    private String lat;
    private String lng;
    private String token;

    //筛选弹窗
    private PopupWindow pop;
    private TextView new_user_text;
    private TextView discount_order_text;
    private TextView present_text;
    private TextView low_expense_text;
    private TextView mid_expense_text;
    private TextView high_expense_text;
    private TextView brand_shop_text;
    private TextView subscribe_order_text;
    private TextView go_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        unbinder = ButterKnife.bind(this);
        // initView must run before initData. initHeadView creates headView, pager1, pager2 and
        // gridView, which initData then hands to adapters.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initData() {
        // Location and token are read here only, so they stay fixed for the life of this screen.
        token = Constants.getToken(this);
        province = (String) SPUtils.get(this, "province", "");
        city = (String) SPUtils.get(this, "city", "");
        area = (String) SPUtils.get(this, "area", "");
        lat = (String) SPUtils.get(this, "lat", "");
        lng = (String) SPUtils.get(this, "lng", "");

        cate_id = getIntent().getStringExtra("cate_id");
        categoryAdapter = new ProductCategoryAdapter(this, categoryData);
        // Four category cells per row.
        gridView.setLayoutManager(new GridLayoutManager(this, 4));
        gridView.setAdapter(categoryAdapter);
        // Each banner adapter keeps a reference to its list, so in-place refills show up after
        // notifyDataSetChanged.
        bannerAdapter1 = new BannerAdapter(pager1, this, banner1);
        bannerAdapter2 = new BannerAdapter(pager2, this, banner2);
        pager1.setAdapter(bannerAdapter1);
        pager2.setAdapter(bannerAdapter2);

        refresh.setReboundInterpolator(new DecelerateInterpolator());
        adapter = new HomeShopAdapter(data);
        // The header carries the banners, the categories and the sort bar, and scrolls together
        // with the shops.
        adapter.addHeaderView(headView);
        adapter.openLoadAnimation(1);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);//去除刷新闪烁
        recycler.setAdapter(adapter);
        // The dialog is closed by the first response, success or failure, from the requests that
        // getData starts.
        showProgressWhiteDialog("数据加载中...");
        getData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into data, the list this adapter
                // shows. The seller id is turned into a string for the extra.
                ShopListBean.ShopDetailBean bean = data.get(position);
                Intent intent = new Intent(Fenlei2Activity.this, ShopDetailActivity.class);
                intent.putExtra("seller_id", "" + bean.getSeller_id());
                startActivity(intent);
            }
        });
    }

    private void initView() {
        initHeadView();
        // The reused home layout's address title is hidden and the plain title bar is shown,
        // titled by the "title" extra.
        title_layout.setVisibility(View.GONE);
        top_title_layout.setVisibility(View.VISIBLE);
        top_title.setText(getIntent().getStringExtra("title"));
        // The header sort labels get their listeners in initHeadView, and the floating copies are
        // wired here.
        search_layout.setOnClickListener(this);
        recommend_text_floating.setOnClickListener(this);
        volume_text_floating.setOnClickListener(this);
        distance_text_floating.setOnClickListener(this);
        filtrate_text_floating.setOnClickListener(this);
        change_address_button.setOnClickListener(this);
        home_back.setOnClickListener(this);
        pager1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // When url_type matches the merchant literal, url carries a seller id and opens
                // ShopDetailActivity. Otherwise a non-empty url opens the web activity, and an
                // empty one does nothing.
                HomeBannerBean.BannerDetailBean bean = banner1.get(position);
                if ("商家".equals(bean.getUrl_type())) {
                    Intent intent = new Intent(Fenlei2Activity.this, ShopDetailActivity.class);
                    intent.putExtra("seller_id", "" + bean.getUrl());
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(bean.getUrl()))
                        IntentUtils.startWebActivity(Fenlei2Activity.this, "banner2", bean.getUrl());
                }
            }
        });
        pager2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same handling as pager1, but it reads from banner2.
                HomeBannerBean.BannerDetailBean bean = banner2.get(position);
                if ("商家".equals(bean.getUrl_type())) {
                    Intent intent = new Intent(Fenlei2Activity.this, ShopDetailActivity.class);
                    intent.putExtra("seller_id", "" + bean.getUrl());
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(bean.getUrl()))
                        IntentUtils.startWebActivity(Fenlei2Activity.this, "banner2", bean.getUrl());
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 and reopens load-more. getData then reloads
                // the banners and categories as well as the list for the current sort.
                page = 1;
                isRefresh = true;
                refresh.setLoadmoreFinished(false);
                getData();
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page of the current sort only. isRefresh stays
                // false, so the rows are appended; if the request fails, onFail gives the page
                // back.
                page += 1;
                if (type == 2) {
                    getVolumeShop();
                }
                if (type == 3) {
                    getNearbyShop();
                }
                if (type == 1) {
                    getRecommendShop();
                }
            }
        });

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager recyclerLayoutManager = recycler.getLayoutManager();
                if (recyclerLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerLayoutManager;
                    // Position 1 is the first shop row under the header. While that row is laid
                    // out, the floating bar shows once the row's top edge in window coordinates
                    // rises above 120dp. When the row is not laid out and the first fully visible
                    // item lies beyond it, the list has scrolled past the header, so the bar stays
                    // shown. Otherwise the header is in view and the bar is hidden, and
                    // sortViewVisible follows each of these cases.
                    View view = layoutManager.findViewByPosition(1);
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (view != null) {
                        Rect rect = new Rect();
                        view.getGlobalVisibleRect(rect);
                        if (rect.top < ScreenUtils.dip2px(Fenlei2Activity.this, 120)) {
                            floating_layout.setVisibility(View.VISIBLE);
                            floating_layout.setAnimation(new AlphaAnimation(0f, 1.0f));
                            sortViewVisible = false;
                        } else {
                            floating_layout.setVisibility(View.GONE);
                            sortViewVisible = true;
                        }
                    } else if (position > 1) {
                        floating_layout.setVisibility(View.VISIBLE);
                        sortViewVisible = false;
                    } else {
                        floating_layout.setVisibility(View.GONE);
                        sortViewVisible = true;
                    }
                }
            }
        });
    }

    private void initHeadView() {
        // Header views are looked up once, here. The header sort labels route to onClick the same
        // way the floating ones do.
        headView = LayoutInflater.from(this).inflate(R.layout.head_fragmeng_home2, null);
        sort_layout = headView.findViewById(R.id.sort_layout);
        pager1 = headView.findViewById(R.id.viewPager1);
        pager2 = headView.findViewById(R.id.viewPager2);
        gridView = headView.findViewById(R.id.gridView);
        recommend_text = headView.findViewById(R.id.recommend_text);
        volume_text = headView.findViewById(R.id.volume_text);
        distance_text = headView.findViewById(R.id.distance_text);
        filtrate_text = headView.findViewById(R.id.filtrate_text);
        recommend_text.setOnClickListener(this);
        volume_text.setOnClickListener(this);
        distance_text.setOnClickListener(this);
        filtrate_text.setOnClickListener(this);
    }

    /**
     * Single handler for every request this screen sends. The request code decides which part of
     * the screen a list response updates.
     */
    private MyCallBack callBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
            // Non-list responses only close the progress dialog and leave the refresh indicators
            // running.
            dismissProgressDialog();
        }

        @Override
        public void onSuccessList(int code, List result) {
            dismissProgressDialog();
            // The screen is closed and its views unbound.
            if (refresh == null)
                return;
            // Categories replace the grid's contents, and the grid is hidden while the list is
            // empty.
            if (code == Request_Category_Code) {
                categoryData.clear();
                categoryData.addAll(result);
                categoryAdapter.notifyDataSetChanged();
                if (result.size() == 0)
                    gridView.setVisibility(View.GONE);
                else
                    gridView.setVisibility(View.VISIBLE);
            }
            // Banners are replaced, not appended, and the pager is hidden while its list is empty.
            if (code == Request_Banner1_Code) {
                banner1.clear();
                if (result.size() == 0) {
                    pager1.setVisibility(View.GONE);
                } else {
                    pager1.setVisibility(View.VISIBLE);
                }
                banner1.addAll(result);
                bannerAdapter1.notifyDataSetChanged();
            }
            if (code == Request_Banner2_Code) {
                banner2.clear();
                if (result.size() == 0) {
                    pager2.setVisibility(View.GONE);
                } else {
                    pager2.setVisibility(View.VISIBLE);
                }
                banner2.addAll(result);
                bannerAdapter2.notifyDataSetChanged();
            }

            // All three shop codes fill the same data list. Which sort was asked for is tracked
            // only by type.
            if (code == Request_Recommend_Shop_Code || code == Request_Volume_Shop_Code || code == Request_Nearby_Shop_Code) {

                if (isRefresh) {
                    data.clear();
                    isRefresh = false;
                }
                if (result == null)
                    return;

                // A short page ends paging. For example, 7 rows with pageSize 10 switch load-more
                // off, while a full page of 10 or an empty page leaves it on.
                if (result.size() != 0 && result.size() < pageSize)
                    refresh.setLoadmoreFinished(true);
                data.addAll(result);
                // setNewData receives the same data list, which now holds every page loaded so
                // far.
                adapter.setNewData(data);
            }
            // Every list response, banners and categories included, ends both indicators. A
            // pull-to-refresh spinner therefore stops at whichever of getData's requests answers
            // first.
            refresh.finishLoadmore(true);
            refresh.finishRefresh(true);
        }

        @Override
        public void onFail(int code, String result) {
            // Any failing request, banners included, shows result as a toast and ends both
            // indicators.
            dismissProgressDialog();
            ToastUtils.showShort(Fenlei2Activity.this, result);
            if (refresh == null)
                return;
            // A failed load-more gives its page back, so the next load-more asks for it again.
            if (refresh.isLoading())
                page -= 1;
            refresh.finishLoadmore(true);
            refresh.finishRefresh(true);
        }
    };

    @Override
    public void onClick(View v) {
        // Header and floating sort labels both pass the header ids to setSort, which compares only
        // against those ids. The filter rows and go_text exist only in the popup built by
        // showFiltratePop.
        switch (v.getId()) {
            // Search opens with the category id and a fade transition.
            case R.id.search_layout: IntentUtils.startSearchActivity(this, cate_id);
                overridePendingTransition(R.anim.alpha_show_anim, R.anim.alpha_dismiss_anim);
                break;
            case R.id.recommend_text: setSort(R.id.recommend_text);
                break;
            case R.id.volume_text: setSort(R.id.volume_text);
                break;
            case R.id.distance_text: setSort(R.id.distance_text);
                break;
            case R.id.filtrate_text: showFiltratePop();
                break;
            case R.id.home_back: finish();
                break;
            case R.id.recommend_text_floating: setSort(R.id.recommend_text);
                break;
            case R.id.volume_text_floating: setSort(R.id.volume_text);
                break;
            case R.id.distance_text_floating: setSort(R.id.distance_text);
                break;
            case R.id.filtrate_text_floating: showFiltratePop();
                break;
            case R.id.new_user_layout: setDiscount(R.id.new_user_layout);
                break;
            case R.id.discount_order_layout: setDiscount(R.id.discount_order_layout);
                break;
            case R.id.present_layout: setDiscount(R.id.present_layout);
                break;
            case R.id.low_expense_layout: setConsume(v.getId());
                break;
            case R.id.mid_expense_layout: setConsume(v.getId());
                break;
            case R.id.high_expense_layout: setConsume(v.getId());
                break;
            case R.id.brand_shop_layout: setShop(v.getId());
                break;
            case R.id.subscribe_order_layout: setShop(v.getId());
                break;
            case R.id.go_text:
                // Applying the filter needs at least one option set. With none set, a toast is
                // shown and the popup stays open.
                if (TextUtils.isEmpty(consume) && TextUtils.isEmpty(attr) && TextUtils.isEmpty(discount)) {
                    ToastUtils.showShort(this, "请选择筛选条件");
                    return;
                }
                // Set before pop.dismiss() so the filtered response replaces the current list from
                // page 1, with load-more open again.
                isRefresh = true;
                page = 1;
                refresh.setLoadmoreFinished(false);
                // A filter is set at this point, so the dismiss listener finds a non-empty string
                // and fetches nothing. The request below is then the only one sent.
                pop.dismiss();
                // The filter label turns red in both sort bars to show that a filter is active.
                filtrate_text.setTextColor(getResources().getColor(R.color.red_theme));
                filtrate_text_floating.setTextColor(getResources().getColor(R.color.red_theme));
                showProgressWhiteDialog("正在查询数据...");
                if (type == 1) {
                    getRecommendShop();
                }
                if (type == 2) {
                    getVolumeShop();
                }
                if (type == 3) {
                    getNearbyShop();
                }
                break;
        }
    }

    /**
     * Discount options are mutually exclusive toggles. Tapping the chosen one clears discount and
     * greys it, and tapping another selects it and greys the other two. Nothing is requested here;
     * the choice is sent by go_text or by the dismiss listener.
     */
    private void setDiscount(int id) {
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
     * Same toggle rule for the spending range. Each option's string is stored in consume exactly
     * as written and sent unchanged.
     */
    private void setConsume(int id) {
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
     * Same toggle rule for the two shop attributes held in attr.
     */
    private void setShop(int id) {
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

    @Override
    public void OnViewClickListener(View v, int position, String type) {

    }

    //获取列表数据
    private void getData() {
        // Starts the banner, category and shop-list requests together. They share callBack and may
        // answer in any order, and the shop list fetched is the one for the current type and page.
        RequestApi.getHomeBanner1(Request_Banner1_Code, province, city, area, cate_id, 2, callBack);
        RequestApi.getHomeBanner2(Request_Banner2_Code, province, city, area, cate_id, 2, callBack);
        RequestApi.getCategory(Request_Category_Code, province, city, area, 2, cate_id, callBack);
        if (type == 1) {
            getRecommendShop();
        }
        if (type == 2) {
            getVolumeShop();
        }
        if (type == 3) {
            getNearbyShop();
        }
    }

    //获取销量商家
    private void getVolumeShop() {
        // Sends the current page, location, token, filters and category. The result comes back to
        // callBack with Request_Volume_Shop_Code.
        RequestApi.getVolumeShop(Request_Volume_Shop_Code, province, city, area, lat, lng, page, pageSize, token, discount, consume, attr, 2, cate_id, "", callBack);
    }

    //获取推荐商家
    private void getRecommendShop() {
        // Same inputs as the other two shop requests, but in a different order, with page and
        // pageSize placed last before the callback.
        RequestApi.getRecommendShop(Request_Recommend_Shop_Code, province, city, area, lat, lng, token, discount, consume, attr, 2, cate_id, "", page, pageSize, callBack);
    }

    //获取附近的商家
    private void getNearbyShop() {
        // Nearby request, with the same argument order as getVolumeShop.
        RequestApi.getNearbyShop(Request_Nearby_Shop_Code, province, city, area, lat, lng, page, pageSize, token, discount, consume, attr, 2, cate_id, "", callBack);
    }

    //切换排序方式
    private void setSort(int id) {
        // Switching sort restarts paging and drops every filter, so the new list is unfiltered.
        // The popup shows the cleared state the next time it is built.
        isRefresh = true;
        refresh.setLoadmoreFinished(false);
        //切换排序方式，筛选选项重置
        consume = "";
        discount = "";
        attr = "";
        filtrate_text.setTextColor(getResources().getColor(R.color.black_text_51));
        filtrate_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
        showProgressWhiteDialog("数据加载中...");
        // id is always a header label id, even for taps on the floating copies. Each branch sets
        // type and page 1, highlights the chosen label in both bars and fetches that sort.
        if (id == R.id.recommend_text) {
            type = 1;
            page = 1;
            recommend_text.setTextColor(getResources().getColor(R.color.red_theme));
            distance_text.setTextColor(getResources().getColor(R.color.black_text_51));
            volume_text.setTextColor(getResources().getColor(R.color.black_text_51));
            recommend_text_floating.setTextColor(getResources().getColor(R.color.red_theme));
            distance_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            volume_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            getRecommendShop();
        }
        if (id == R.id.volume_text) {
            type = 2;
            page = 1;
            recommend_text.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text.setTextColor(getResources().getColor(R.color.black_text_51));
            volume_text.setTextColor(getResources().getColor(R.color.red_theme));
            recommend_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            volume_text_floating.setTextColor(getResources().getColor(R.color.red_theme));
            getVolumeShop();
        }
        if (id == R.id.distance_text) {
            type = 3;
            page = 1;
            recommend_text.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text.setTextColor(getResources().getColor(R.color.red_theme));
            volume_text.setTextColor(getResources().getColor(R.color.black_text_51));
            recommend_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text_floating.setTextColor(getResources().getColor(R.color.red_theme));
            volume_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            getNearbyShop();
        }

    }

    //Banner适配器
    private class BannerAdapter extends LoopPagerAdapter {
        /**
         * The activity's own banner list, shared rather than copied, so refills in callBack reach
         * this adapter.
         */
        private List<HomeBannerBean.BannerDetailBean> data;
        private Context mContext;

        public BannerAdapter(RollPagerView viewPager, Context context, List<HomeBannerBean.BannerDetailBean> data) {
            super(viewPager);
            mContext = context;
            this.data = data;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // A fresh ImageView is built for each page. Glide loads the image as a bitmap and sets
            // it once ready, so the page stays blank until then.
            final HomeBannerBean.BannerDetailBean bean = data.get(position);
            final ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(bean.getImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                }
            });
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public int getRealCount() {
            // Number of banners reported to the looping pager, or 0 when there is no list.
            return data != null ? data.size() : 0;
        }
    }

    Dialog changeCityDialog;

    @Override
    public void OnItemClickListener(View view, int position) {
    }

    private void showFiltratePop() {
        // A new popup layout is inflated on every open, and the text-view fields are pointed at
        // it.
        View inflate = LayoutInflater.from(this).inflate(R.layout.filtrate_pop_layout, null);
        LinearLayout new_user_layout = inflate.findViewById(R.id.new_user_layout);
        new_user_text = inflate.findViewById(R.id.new_user_text);
        LinearLayout discount_order_layout = inflate.findViewById(R.id.discount_order_layout);
        discount_order_text = inflate.findViewById(R.id.discount_order_text);
        LinearLayout present_layout = inflate.findViewById(R.id.present_layout);
        present_text = inflate.findViewById(R.id.present_text);
        LinearLayout low_expense_layout = inflate.findViewById(R.id.low_expense_layout);
        low_expense_text = inflate.findViewById(R.id.low_expense_text);
        LinearLayout mid_expense_layout = inflate.findViewById(R.id.mid_expense_layout);
        mid_expense_text = inflate.findViewById(R.id.mid_expense_text);
        LinearLayout high_expense_layout = inflate.findViewById(R.id.high_expense_layout);
        high_expense_text = inflate.findViewById(R.id.high_expense_text);
        LinearLayout brand_shop_layout = inflate.findViewById(R.id.brand_shop_layout);
        brand_shop_text = inflate.findViewById(R.id.brand_shop_text);
        LinearLayout subscribe_order_layout = inflate.findViewById(R.id.subscribe_order_layout);
        subscribe_order_text = inflate.findViewById(R.id.subscribe_order_text);
        go_text = inflate.findViewById(R.id.go_text);

        new_user_layout.setOnClickListener(this);
        discount_order_layout.setOnClickListener(this);
        present_layout.setOnClickListener(this);
        low_expense_layout.setOnClickListener(this);
        mid_expense_layout.setOnClickListener(this);
        high_expense_layout.setOnClickListener(this);
        brand_shop_layout.setOnClickListener(this);
        subscribe_order_layout.setOnClickListener(this);
        go_text.setOnClickListener(this);

        // Options already chosen are painted red from the filter strings, so a reset done in
        // setSort shows as nothing selected on the next open.
        if ("new_user_reduction".equals(discount))
            new_user_text.setTextColor(getResources().getColor(R.color.red_theme));
        if ("money_off".equals(discount))
            discount_order_text.setTextColor(getResources().getColor(R.color.red_theme));
        if ("present".equals(discount))
            present_text.setTextColor(getResources().getColor(R.color.red_theme));
        if ("<=&20".equals(consume))
            low_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
        if ("between&20,40".equals(consume))
            mid_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
        if (">=&40".equals(consume))
            high_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
        if ("brand".equals(attr))
            brand_shop_text.setTextColor(getResources().getColor(R.color.red_theme));
        if ("advance".equals(attr))
            subscribe_order_text.setTextColor(getResources().getColor(R.color.red_theme));
        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touch and focus lets a tap outside the
        // popup, or the back key, dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Anchored under whichever sort bar is on screen.
        if (sortViewVisible)
            pop.showAsDropDown(sort_layout);
        else
            pop.showAsDropDown(floating_layout);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On a dismissal with all filters empty, whether cleared in the popup or never
                // set, paging restarts and the unfiltered list for the current sort is fetched
                // again. For example, with attr "brand" active, tapping the brand row again
                // empties attr, and closing the popup then reloads page 1 without filters. While
                // any filter is still set, nothing is fetched here.
                if (TextUtils.isEmpty(consume) && TextUtils.isEmpty(attr) && TextUtils.isEmpty(discount)) {
                    isRefresh = true;
                    page = 1;
                    refresh.setLoadmoreFinished(false);
                    filtrate_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    filtrate_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
                    if (type == 2) {
                        getVolumeShop();
                    }
                    if (type == 3) {
                        getNearbyShop();
                    }
                    if (type == 1) {
                        getRecommendShop();
                    }
                }
            }
        });
    }
}
