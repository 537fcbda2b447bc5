/*
 * Shows the home screen: two looping banners, a paged category grid and a paged shop list that can
 * be ordered by recommendation, sales volume or distance and narrowed by discount, spending and
 * shop-attribute filters. Location values saved through SPUtils feed every request made in getData
 * and the three list loaders. All responses come back through one MyCallBack, which sorts them by
 * request code. The fields page, type, isRefresh and the three filter strings are shared state:
 * actions that start over set page to 1 and isRefresh to true so the next list response replaces
 * the rows, while load-more only increments page and appends. A floating copy of the sort bar
 * appears once the list scrolls past the header, and both copies feed the same handlers.
 */
package com.user.zyjuser.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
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
import com.user.zyjuser.base.BaseFragment;
import com.user.zyjuser.bean.CategoryBean;
import com.user.zyjuser.bean.HomeBannerBean;
import com.user.zyjuser.bean.ShopListBean;
import com.user.zyjuser.callback.OnListItemClickListener;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.activity.ShopDetailActivity;
import com.user.zyjuser.utils.IntentUtils;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.ScreenUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.masonliu.gridviewpager.GridViewPager;
import net.masonliu.gridviewpager.GridViewPagerDataAdapter;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnListItemClickListener {

    /**
     * Each RequestApi call is tagged with one of these codes, and the shared callBack gets it back
     * as its code argument to decide which list a response fills. Codes 4 to 6 all fill the shop
     * list.
     */
    public static final int Request_Banner1_Code = 1;
    public static final int Request_Banner2_Code = 2;
    public static final int Request_Category_Code = 3;
    public static final int Request_Nearby_Shop_Code = 4;
    public static final int Request_Volume_Shop_Code = 5;
    public static final int Request_Recommend_Shop_Code = 6;

    /**
     * Header inflated in initHeadView and added to the shop adapter, where it takes adapter
     * position 0. pager1, pager2, the category grid, its dots and the in-list sort bar all live
     * inside it.
     */
    private View headView;
    private LinearLayout sort_layout;
    private RollPagerView pager1, pager2;
    /**
     * The BannerAdapters hold these list instances by reference, so responses clear and refill
     * them in place rather than assigning new lists.
     */
    private List<HomeBannerBean.BannerDetailBean> banner1 = new ArrayList<>();
    private List<HomeBannerBean.BannerDetailBean> banner2 = new ArrayList<>();
    /**
     * Shop rows shown by adapter. Pages are appended one after another, and the list is cleared
     * only when a shop response arrives with isRefresh set.
     */
    private List<ShopListBean.ShopDetailBean> data = new ArrayList<>();
    private List<CategoryBean.CategoryDetailBean> categoryData = new ArrayList<>();
    private BannerAdapter bannerAdapter1, bannerAdapter2;
    private TextView recommend_text, volume_text, distance_text, filtrate_text;
    /**
     * Set by every start-over action (pull to refresh, sort change, filter apply, popup dismiss
     * with no filters, city change). The next shop-list response clears data first and resets the
     * flag, so later load-more pages append. Banner and category responses leave it untouched.
     */
    private boolean isRefresh = false;
    /**
     * Updated by the scroll listener. showFiltratePop anchors the popup under sort_layout while
     * this is true and under floating_layout while it is false.
     */
    private boolean sortViewVisible = true;//记录交易方式栏目是否可见，默认可见
    /**
     * One-based page index sent with shop requests. Load-more increments it before requesting, and
     * onFail steps it back when a load-more fails, so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Page size sent with every shop request. A non-empty response shorter than this tells the
     * refresh layout that no later page exists.
     */
    private int pageSize = 10;
    /**
     * Current ordering chosen in setSort: 1 recommended, 2 by volume, 3 nearby. getData,
     * load-more, filter apply and popup dismiss all branch on it to pick the loader.
     */
    private int type = 1;
    /**
     * Read from SPUtils in initData, and again in onStart after a city change. Every banner,
     * category and shop request sends them.
     */
    private String province;/*省*/
    private String city;/*市*/
    private String area;/*地址/区/县*/
    private String lat;
    private String lng;
    private String token;
    /**
     * An empty string means the filter is off. Each holds at most one value: setDiscount,
     * setConsume and setShop set them, and setSort clears all three.
     */
    private String discount="";//优惠状态
    private String consume="";//消费
    private String attr="";//属性
    private boolean move = false;
    private HomeShopAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.address_layout)
    RelativeLayout address_layout;
    @BindView(R.id.title_address_text)
    TextView title_address_text;
    @BindView(R.id.search_layout)
    RelativeLayout search_layout;
    /**
     * Copy of the sort bar that sits outside the list. The scroll listener shows it once the
     * header bar scrolls away, and its four texts mirror the header ones.
     */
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
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.change_address_button)
    Button change_address_button;
    /**
     * Created anew on each showChangeCityDialog call. Keeping it in a field lets the button
     * listeners dismiss it.
     */
    Dialog changeCityDialog;
    @BindView(R.id.empty)
    ImageView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come first because initView uses the bound views. initView must come before
        // initData because initData uses pager1, pager2 and the grid, which initHeadView creates.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        // The token and saved location are read once here; only a city change in onStart reads the
        // location again.
        token = Constants.getToken(context);
        province = (String) SPUtils.get(context, "province", "");
        city = (String) SPUtils.get(context, "city", "");
        area = (String) SPUtils.get(context, "area", "");
        lat = (String) SPUtils.get(context, "lat", "");
        lng = (String) SPUtils.get(context, "lng", "");
        title_address_text.setText(area);
        // Runs while categoryData is still empty; it runs again once the category response
        // arrives.
        setFeilei();
        bannerAdapter1 = new BannerAdapter(pager1, context, banner1);
        bannerAdapter2 = new BannerAdapter(pager2, context, banner2);
        pager1.setAdapter(bannerAdapter1);
        pager2.setAdapter(bannerAdapter2);
        refresh.setReboundInterpolator(new DecelerateInterpolator());
        adapter = new HomeShopAdapter(data);
        // The header is added before setAdapter, so shop rows start at adapter position 1, which
        // the scroll listener relies on.
        adapter.addHeaderView(headView);
        adapter.openLoadAnimation(1);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        ((SimpleItemAnimator)recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        recycler.setAdapter(adapter);
        // The first response of any kind, success or failure, dismisses this dialog, even though
        // getData starts four requests.
        showProgressWhiteDialog("数据加载中...");
        getData();
        // A tapped row opens the shop detail page, passing the seller id as a string extra.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ShopListBean.ShopDetailBean bean = data.get(position);
            Intent intent = new Intent(context, ShopDetailActivity.class);
            intent.putExtra("seller_id", bean.getSeller_id() + "");
            startActivity(intent);
        });

    }

    /**
     * Builds the category pager. GridViewPagerDataAdapter is given rowCount and columnCount (2 × 5
     * = 10 cells a page), and each page is drawn by a ProductCateFirstAdapter. Taps on a cell do
     * nothing here.
     */
    private void setFeilei() {
        gridView.setGridViewPagerDataAdapter(
                new GridViewPagerDataAdapter<CategoryBean.CategoryDetailBean>(categoryData, rowCount, columnCount) {
                    @Override
                    public BaseAdapter getGridViewAdapter(List<CategoryBean.CategoryDetailBean> currentList, int pageIndex) {
                        return new ProductCateFirstAdapter(getActivity(), currentList);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id, int pageIndex) {

                    }
                });

        // On a page change, only the dot at the new page index is drawn as selected. When all
        // categories fit on one page the dot list is empty and the loop does nothing.
        gridView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicatorImages.size(); i++) {
                    if (i == position) {
                        indicatorImages.get(i).setImageResource(mIndicatorSelectedResId);
                    } else {
                        indicatorImages.get(i).setImageResource(mIndicatorUnselectedResId);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Single callback for every RequestApi call in this fragment, told apart by the code argument.
     * onSuccess only closes the progress dialog, because all responses handled here arrive as
     * lists in onSuccessList.
     */
    private MyCallBack callBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
            dismissProgressDialog();
        }

        @Override
        public void onSuccessList(int code, List result) {
            dismissProgressDialog();
            // 页面已离开（视图已解绑）
            if (refresh == null) return;
            // For categories, refilling the list is not enough: setFeilei rebuilds the grid
            // adapter and createIndicator redraws the dots to match the new page count.
            if (code == Request_Category_Code) {
                categoryData.clear();
                categoryData.addAll(result);
                setFeilei();
                createIndicator();
            }
            if (code == Request_Banner1_Code) {
                banner1.clear();
                banner1.addAll(result);
                // Notifying the loop adapter makes it read getRealCount again for the refilled
                // list.
                bannerAdapter1.notifyDataSetChanged();
            }
            if (code == Request_Banner2_Code) {
                banner2.clear();
                banner2.addAll(result);
                bannerAdapter2.notifyDataSetChanged();
            }
            // All three shop-list codes share this path, so rows from any ordering go into the
            // same data list.
            if (code == Request_Recommend_Shop_Code || code == Request_Volume_Shop_Code || code == Request_Nearby_Shop_Code) {
                // On a start-over the old rows are dropped before the new page is added. Clearing
                // the flag makes the following load-more pages append.
                if (isRefresh) {
                    data.clear();
                    isRefresh = false;
                }
                if (result == null) return;
                // With pageSize 10, a response of 7 shops marks load-more finished, and 10 shops
                // leaves it open for the next page. An empty response skips this check.
                if (result.size() != 0 && result.size() < pageSize) {
                    refresh.setLoadmoreFinished(true);
                }
                data.addAll(result);
                // setNewData is given the same data instance, so the whole adapter redraws from
                // the updated list.
                adapter.setNewData(data);
            }
            // Every list response that gets this far ends both indicators, banner and category
            // ones included.
            refresh.finishLoadmore(true);
            refresh.finishRefresh(true);
        }

        @Override
        public void onFail(int code, String result) {
            dismissProgressDialog();
            // The toast is shown before the null check, so it still appears after the view has
            // been unbound.
            ToastUtils.showShort(context, result);
            if (refresh == null) return;
            // 加载更多失败，页码退回，下次仍取这一页
            if (refresh.isLoading()) page--;
            refresh.finishLoadmore(true);
            refresh.finishRefresh(true);
        }
    };

    /**
     * Category grid geometry. createIndicator uses their product, 10, as the number of categories
     * a page holds.
     */
    private int rowCount = 2;
    private int columnCount = 5;
    private LinearLayout layout_indicator;
    /**
     * One dot for each category page. createIndicator fills this list and onPageSelected repaints
     * it.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    private int mIndicatorSelectedResId = R.drawable.white_radius;
    private int mIndicatorUnselectedResId = R.drawable.gray_radius;
    private GridViewPager gridView;

    /**
     * Draws one dot for each category page, and none when everything fits on one page. With 10 per
     * page: 9 items gives 9 / 10 = 0 and returns; 10 items gives quotient 1 with remainder 0 and
     * returns; 15 items loops i = -1, 0 for 2 dots; 20 items starts at -1, the remainder check
     * bumps it to 0, and 0, 1 give 2 dots; 23 items loops -1, 0, 1 for 3 dots.
     */
    private void createIndicator() {
        // Old dots are removed first because this runs again on every category response.
        indicatorImages.clear();
        layout_indicator.removeAllViews();
        if (categoryData.size() / (rowCount * columnCount) == 0) {
            return;
        } else if (1 == categoryData.size() / (rowCount * columnCount)) {
            if (categoryData.size() % (rowCount * columnCount) == 0) {
                return;
            }
        }
        for (int i = -1; i < categoryData.size() / (rowCount * columnCount); i++) {
            if (categoryData.size() % (rowCount * columnCount) == 0 && i == -1) {
                i++;
            }
            ImageView imageView = new ImageView(context);
            // These sizes are raw pixels: each dot is 10 × 10 with 5 pixel margins on either side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
            params.leftMargin = 5;
            params.rightMargin = 5;
            // The unselected look is set as background, and selection is drawn on top with
            // setImageResource, which is also what onPageSelected changes.
            imageView.setBackgroundResource(mIndicatorUnselectedResId);
            layout_indicator.addView(imageView, params);
            indicatorImages.add(imageView);
        }
        // Index 0 exists here because the early returns leave only cases with at least two pages.
        indicatorImages.get(0).setImageResource(mIndicatorSelectedResId);
    }

    /*将高德定位结果传入当前fragment   弹出切换城市窗口*/
    public void changeCity(AMapLocation location) {
        showChangeCityDialog(location);
    }

    /*切换城市的窗口*/
    private void showChangeCityDialog(AMapLocation location) {
        // A new dialog is inflated on each call; tapping outside it closes it without changing
        // anything.
        changeCityDialog = new Dialog(context, R.style.MyDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_city, null);
        TextView content = view.findViewById(R.id.content);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView right = view.findViewById(R.id.right);
        changeCityDialog.setContentView(view);
        changeCityDialog.setCanceledOnTouchOutside(true);
        content.setText("是否切换到当前位置：" + location.getDistrict());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCityDialog.dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming stores the location under the same SPUtils keys that initData and
                // onStart read, plus area_code.
                SPUtils.put(context, "province", location.getProvince());
                SPUtils.put(context, "city", location.getCity());
                SPUtils.put(context, "area", location.getDistrict());
                SPUtils.put(context, "lat", location.getLatitude());
                SPUtils.put(context, "lng", location.getLongitude());
                SPUtils.put(context, "area_code", location.getAdCode());
                // Setting the flag and then calling onStart directly reuses its reload path at
                // once. Because onStart clears the flag, the next lifecycle onStart does not
                // reload again.
                Constants.ISCHANGECITY = true;
                onStart();
                changeCityDialog.dismiss();
            }
        });
        changeCityDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Constants.ISCHANGECITY) {
            province = (String) SPUtils.get(context, "province", "");
            city = (String) SPUtils.get(context, "city", "");
            area = (String) SPUtils.get(context, "area", "");
            lat = (String) SPUtils.get(context, "lat", "");
            lng = (String) SPUtils.get(context, "lng", "");
            title_address_text.setText(area);
            // Same reset as pull-to-refresh: back to page 1, replace on the next response, and
            // re-enable load-more that a short last page may have turned off.
            page = 1;
            isRefresh = true;
            refresh.setLoadmoreFinished(false);
            getData();
            Constants.ISCHANGECITY = false;
        }
    }

    private void initView() {
        // Must run first, because the listeners below use pager1, pager2 and the header's sort
        // texts.
        initHeadView();
        address_layout.setOnClickListener(this);
        search_layout.setOnClickListener(this);
        recommend_text_floating.setOnClickListener(this);
        volume_text_floating.setOnClickListener(this);
        distance_text_floating.setOnClickListener(this);
        filtrate_text_floating.setOnClickListener(this);
        change_address_button.setOnClickListener(this);
        // Banner tap: when url_type is "商家" the url field holds a seller id and opens that shop's
        // page. Otherwise a non-empty url opens a web page and an empty one is ignored. Both
        // pagers pass the label "banner2".
        pager1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeBannerBean.BannerDetailBean bean = banner1.get(position);
                if ("商家".equals(bean.getUrl_type())) {
                    Intent intent = new Intent(context, ShopDetailActivity.class);
                    intent.putExtra("seller_id", bean.getUrl() + "");
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(bean.getUrl()))
                        return;
                    IntentUtils.startWebActivity(context, "banner2", bean.getUrl());
                }
            }
        });
        // Same handling as pager1, but reads from banner2.
        pager2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeBannerBean.BannerDetailBean bean = banner2.get(position);
                if ("商家".equals(bean.getUrl_type())) {
                    Intent intent = new Intent(context, ShopDetailActivity.class);
                    intent.putExtra("seller_id", bean.getUrl() + "");
                    startActivity(intent);
                } else {
                    if (TextUtils.isEmpty(bean.getUrl()))
                        return;
                    IntentUtils.startWebActivity(context, "banner2", bean.getUrl());
                }
            }
        });
        // Pull-to-refresh goes through getData, so it reloads the banners and categories along
        // with page 1 of the shop list.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                isRefresh = true;
                refresh.setLoadmoreFinished(false);
                getData();
            }
        });
        // Load-more asks for the next page with the current type and filters. isRefresh stays
        // false, so the response is appended.
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                if (type==2)
                getVolumeShop();
                if (type==3)
                    getNearbyShop();
                if (type==1)
                getRecommendShop();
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
                    View view = layoutManager.findViewByPosition(1);//获取头部之后第一项的View，便于接下来获取View在屏幕中的位置
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // When row 1 is not laid out, the first fully visible position decides
                    // instead: anything past 1 means the header has left the screen.
                    if (view != null) {
                        Rect rect = new Rect();
                        view.getGlobalVisibleRect(rect);
                        if (rect.top < ScreenUtils.dip2px(context, 120)) {//显示悬浮的交易方式栏
                            floating_layout.setVisibility(View.VISIBLE);
                            floating_layout.setAnimation(new AlphaAnimation(0f, 1f));//透明度动画
                            // With this false, the filter popup anchors under the floating bar
                            // instead of the header bar.
                            sortViewVisible = false;
                        } else {//显示列表的交易方式
                            floating_layout.setVisibility(View.GONE);
                            sortViewVisible = true;
                        }
                    } else {//该项不在布局中时的操作
                        if (position > 1) {//表示已经滑动过第一个了，需要将悬浮条显示
                            floating_layout.setVisibility(View.VISIBLE);
                            sortViewVisible = false;
                        } else {//隐藏悬浮条，显示列表上的交易方式
                            sortViewVisible = true;
                            floating_layout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    private void initHeadView() {
        // Inflated with no parent; initData adds it to the shop adapter as the list header.
        headView = LayoutInflater.from(context).inflate(R.layout.head_fragmeng_home, null);
        sort_layout = headView.findViewById(R.id.sort_layout);
        pager1 = headView.findViewById(R.id.viewPager1);
        pager2 = headView.findViewById(R.id.viewPager2);
        gridView = headView.findViewById(R.id.gridView);
        layout_indicator = headView.findViewById(R.id.layout_indicator);
        recommend_text = headView.findViewById(R.id.recommend_text);
        volume_text = headView.findViewById(R.id.volume_text);
        distance_text = headView.findViewById(R.id.distance_text);
        filtrate_text = headView.findViewById(R.id.filtrate_text);
        // These header sort texts share onClick with their floating copies.
        recommend_text.setOnClickListener(this);
        volume_text.setOnClickListener(this);
        distance_text.setOnClickListener(this);
        filtrate_text.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_layout:
            case R.id.change_address_button:
                IntentUtils.startCityActivity(getContext());
                break;
            case R.id.search_layout:
                IntentUtils.startSearchActivity(context,"");
                getActivity().overridePendingTransition(R.anim.alpha_show_anim,
                        R.anim.alpha_dismiss_anim);
                break;
            case R.id.distance_text:
            case R.id.distance_text_floating:
                // Both copies of a sort tab pass the header id, so setSort needs only one branch
                // per ordering.
                setSort(R.id.distance_text);
                break;
            case R.id.recommend_text:
            case R.id.recommend_text_floating:
                setSort(R.id.recommend_text);
                break;

            case R.id.volume_text:
            case R.id.volume_text_floating:
                setSort(R.id.volume_text);
                break;

            case R.id.filtrate_text:
            case R.id.filtrate_text_floating:
                showFiltratePop();
                break;
            case R.id.discount_order_layout:
            case R.id.new_user_layout:
            case R.id.present_layout:
                setDiscount(v.getId());
                break;
            case R.id.low_expense_layout:
            case R.id.mid_expense_layout:
            case R.id.high_expense_layout:
                setConsume(v.getId());
                break;
            case R.id.brand_shop_layout:
            case R.id.subscribe_order_layout:
                setShop(v.getId());
                break;
            case R.id.go_text:
                // Applying needs at least one filter. With none, the popup stays open and a toast
                // asks for a choice.
                if (TextUtils.isEmpty(consume)&&TextUtils.isEmpty(attr)&&TextUtils.isEmpty(discount)){
                    ToastUtils.showShort(context,"请选择筛选条件");
                    return;
                }
                // isRefresh is set before pop.dismiss(). The dismiss listener then sees a filter
                // in place and returns early, so only the request below runs, from page 1.
                isRefresh=true;
                page=1;
                refresh.setLoadmoreFinished(false);
                pop.dismiss();
                // The filter label turns red on both bars while filters are active. setSort, or
                // dismissing with no filters, sets it back to the normal text colour.
                filtrate_text.setTextColor(getResources().getColor(R.color.red_theme));
                filtrate_text_floating.setTextColor(getResources().getColor(R.color.red_theme));
                showProgressWhiteDialog("正在查询数据...");
                // Reloads the current ordering with the chosen filters; the progress dialog shown
                // above is closed by the response.
                if (type==1){
                    getRecommendShop();
                }
                if (type==2){
                    getVolumeShop();
                }
                if (type==3){
                    getNearbyShop();
                }

                break;
        }
    }

    //优惠状态选择
    private void setDiscount(int id) {
        // The discount filter holds at most one of three values. Tapping the chosen row clears it,
        // and tapping another selects that one and recolours all three texts. The text fields
        // belong to the popup shown most recently.
        switch (id) {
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

    //消费类型选择
    private void setConsume(int id) {
        // Same toggle scheme for spending ranges. The strings "<=&20", "between&20,40" and ">=&40"
        // are stored as they are and sent as the consume parameter.
        switch (id) {
            case R.id.low_expense_layout:
                if ("<=&20".equals(consume)) {
                    this.consume = "";
                    low_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    this.consume = "<=&20";
                    low_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
                    mid_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    high_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                }
                break;
            case R.id.mid_expense_layout:
                if ("between&20,40".equals(consume)) {
                    this.consume = "";
                    mid_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    this.consume = "between&20,40";
                    low_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    mid_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
                    high_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                }
                break;
            case R.id.high_expense_layout:
                if (">=&40".equals(consume)) {
                    this.consume = "";
                    high_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                } else {
                    this.consume = ">=&40";
                    low_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    mid_expense_text.setTextColor(getResources().getColor(R.color.black_text_51));
                    high_expense_text.setTextColor(getResources().getColor(R.color.red_theme));
                }
                break;
        }
    }

    //更改店铺属性
    private void setShop(int id) {
        // The attribute filter toggles between "brand" and "advance", or clears when the selected
        // row is tapped again.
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
    public void OnItemClickListener(View view, int position) {

    }

    @Override
    public void OnViewClickListener(View view, int position, String type) {

    }

    /*首页进行异步请求*/
    private void getData() {
        RequestApi.getHomeBanner1(Request_Banner1_Code, province, city, area, "", 1, callBack);
        RequestApi.getHomeBanner2(Request_Banner2_Code, province, city, area, "", 1, callBack);
        RequestApi.getCategory(Request_Category_Code, province, city, area, 1, "", callBack);
        if (type==1){
            getRecommendShop();
        }
        if (type==2){
            getVolumeShop();
        }
        if (type==3){
            getNearbyShop();
        }


    }

    /**
     * Sends the location, page, pageSize, token and the three filters with the volume code.
     */
    private void getVolumeShop() {
        RequestApi.getVolumeShop(Request_Volume_Shop_Code, province, city, area, lat, lng, page, pageSize, token,
                discount, consume, attr, 1, "", "", callBack);
    }

    /**
     * Carries the same data as the other two loaders, but page and pageSize come last in the
     * argument list.
     */
    private void getRecommendShop() {
        RequestApi.getRecommendShop(Request_Recommend_Shop_Code, province, city, area, lat, lng, token,
                discount, consume, attr, 1, "", "",page,pageSize,callBack);
    }

    private void getNearbyShop() {
        RequestApi.getNearbyShop(Request_Nearby_Shop_Code, province, city, area, lat, lng, page, pageSize, token,
                discount, consume, attr, 1, "", "", callBack);
    }


    /**
     * Switching the ordering starts over. It clears all filters and resets the filter label, sets
     * type and page to 1, and colours the chosen tab red on both bars. The request it sends
     * replaces the list, and its response closes the progress dialog.
     */
    private void setSort(int id) {
        isRefresh = true;
        refresh.setLoadmoreFinished(false);
        consume="";
        discount="";
        attr="";
        filtrate_text.setTextColor(getResources().getColor(R.color.black_text_51));
        filtrate_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
        showProgressWhiteDialog("数据加载中...");
        if (id == R.id.recommend_text) {
            type=1;
            page=1;
            recommend_text.setTextColor(getResources().getColor(R.color.red_theme));
            distance_text.setTextColor(getResources().getColor(R.color.black_text_51));
            volume_text.setTextColor(getResources().getColor(R.color.black_text_51));
            recommend_text_floating.setTextColor(getResources().getColor(R.color.red_theme));
            distance_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            volume_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            getRecommendShop();
        }
        if (id == R.id.volume_text) {
            type=2;
            page=1;
            recommend_text.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text.setTextColor(getResources().getColor(R.color.black_text_51));
            volume_text.setTextColor(getResources().getColor(R.color.red_theme));
            recommend_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            volume_text_floating.setTextColor(getResources().getColor(R.color.red_theme));
            getVolumeShop();
        }
        if (id == R.id.distance_text) {
            type=3;
            page=1;
            recommend_text.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text.setTextColor(getResources().getColor(R.color.red_theme));
            volume_text.setTextColor(getResources().getColor(R.color.black_text_51));
            recommend_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            distance_text_floating.setTextColor(getResources().getColor(R.color.red_theme));
            volume_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
            getNearbyShop();
        }

    }

    /**
     * The popup and these text views are replaced each time showFiltratePop runs. setDiscount,
     * setConsume and setShop colour whichever set is current.
     */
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

    /**
     * 显示筛选排序的popWindow
     */
    private void showFiltratePop() {
        // Builds a new filter popup on every call, wires its rows to onClick, and colours the rows
        // that match the stored filter strings, so reopening shows the current choice.
        View inflate = LayoutInflater.from(context).inflate(R.layout.filtrate_pop_layout,null);
        LinearLayout new_user_layout=inflate.findViewById(R.id.new_user_layout);
        new_user_text=inflate.findViewById(R.id.new_user_text);
        LinearLayout discount_order_layout=inflate.findViewById(R.id.discount_order_layout);
        discount_order_text=inflate.findViewById(R.id.discount_order_text);
        LinearLayout present_layout=inflate.findViewById(R.id.present_layout);
        present_text=inflate.findViewById(R.id.present_text);
        LinearLayout low_expense_layout=inflate.findViewById(R.id.low_expense_layout);
        low_expense_text=inflate.findViewById(R.id.low_expense_text);
        LinearLayout mid_expense_layout=inflate.findViewById(R.id.mid_expense_layout);
        mid_expense_text=inflate.findViewById(R.id.mid_expense_text);
        LinearLayout high_expense_layout=inflate.findViewById(R.id.high_expense_layout);
        high_expense_text=inflate.findViewById(R.id.high_expense_text);
        LinearLayout brand_shop_layout=inflate.findViewById(R.id.brand_shop_layout);
        brand_shop_text=inflate.findViewById(R.id.brand_shop_text);
        LinearLayout subscribe_order_layout=inflate.findViewById(R.id.subscribe_order_layout);
        subscribe_order_text=inflate.findViewById(R.id.subscribe_order_text);
        go_text=inflate.findViewById(R.id.go_text);
        new_user_layout.setOnClickListener(this);
        discount_order_layout.setOnClickListener(this);
        present_layout.setOnClickListener(this);
        low_expense_layout.setOnClickListener(this);
        mid_expense_layout.setOnClickListener(this);
        high_expense_layout.setOnClickListener(this);
        brand_shop_layout.setOnClickListener(this);
        subscribe_order_layout.setOnClickListener(this);
        go_text.setOnClickListener(this);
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

        //设置宽高
        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches and focus let a tap elsewhere close the popup, which then runs the
        // dismiss listener below.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        //设置位置
        if (sortViewVisible){
            pop.showAsDropDown(sort_layout);
        }else {
            pop.showAsDropDown(floating_layout);
        }
        // If any filter is still set this does nothing, so choices made without tapping go stay
        // stored and apply to later requests. With no filters set it resets the label colour and
        // reloads page 1 of the current type, replacing the list, every time the popup closes that
        // way.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!TextUtils.isEmpty(consume)||!TextUtils.isEmpty(attr)||!TextUtils.isEmpty(discount)){
                    return;
                }
                isRefresh=true;
                page=1;
                refresh.setLoadmoreFinished(false);
                filtrate_text.setTextColor(getResources().getColor(R.color.black_text_51));
                filtrate_text_floating.setTextColor(getResources().getColor(R.color.black_text_51));
                if (type==2){
                    getVolumeShop();
                }
                if (type==3){
                    getNearbyShop();
                }
                if (type==1){
                    getRecommendShop();
                }
            }
        });

    }
    /**
     * 设置屏幕背景透明度
     */
    private void setBackground(float alpha) {
        // Sets the alpha of the activity's whole window. Returns without doing anything when the
        // fragment has no activity.
        if (getActivity() ==null){
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Looping pager adapter over one of the fragment's banner lists, which it shares by reference.
     * getRealCount reports how many items are really in the list, or zero when it is null, and
     * getView builds a centre-cropped, full-size ImageView for each position.
     */
    private class BannerAdapter extends LoopPagerAdapter {

        private List<HomeBannerBean.BannerDetailBean> data;

        private Context mContext;

        public BannerAdapter(RollPagerView viewPager, Context context, List<HomeBannerBean.BannerDetailBean> data) {
            super(viewPager);
            mContext = context;
            this.data = data;
        }


        @Override
        public View getView(ViewGroup container, int position) {
            final HomeBannerBean.BannerDetailBean bean = data.get(position);
            final ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide decodes the image as a Bitmap into a SimpleTarget and sets it once it is
            // ready, so the ImageView starts out empty.
            Glide.with(mContext).load(bean.getImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                }
            });
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public int getRealCount() {
            return data != null ? data.size() : 0;
        }
    }


}
