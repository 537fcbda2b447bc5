/*
 * Shows one seller's storefront: a header with shop details, a goods list with a category sidebar,
 * a slide-up cart sheet, a reviews tab and a shop-info tab, and keeps a local cart table of
 * GoodsDBModel rows in step with the server cart. onCreate asks only for the shop detail. Its
 * reply, through the shared callBack, runs initData, which wires the views and adapters and then
 * requests goods, cart and reviews. Each reply comes back through the same callBack, keyed by
 * request code. Every add or subtract writes the local table first and then posts the new absolute
 * count with changeGoodsNumber. The badge, total and goods rows are always recomputed from that
 * table, while each server cart reply rebuilds the table wholesale in updateDataBase.
 */
package com.user.zyjuser.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.socks.library.KLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.CartListBean;
import com.user.zyjuser.bean.EvaluationBean;
import com.user.zyjuser.bean.GoodsDBModel;
import com.user.zyjuser.bean.MPoint;
import com.user.zyjuser.bean.ShopGoodsBean;
import com.user.zyjuser.bean.ShopListBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.listeners.OnRecyclerItemClickListener;
import com.user.zyjuser.ui.adapter.ShopCategoryAdapter;
import com.user.zyjuser.utils.DateUtils;
import com.user.zyjuser.utils.IntentUtils;
import com.user.zyjuser.utils.SPUtils;
import com.user.zyjuser.utils.StringUtils;
import com.user.zyjuser.utils.ToastUtils;
import com.user.zyjuser.widget.tagview.FlowTagLayout;
import com.user.zyjuser.widget.tagview.OnInitSelectedPosition;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.litepal.crud.DataSupport;

public class ShopDetailActivity extends BaseActivity implements OnRecyclerItemClickListener {
    /**
     * Request codes passed to RequestApi and handed back to callBack, so one listener can tell the
     * replies apart. callBack has no branch for CHANGE_GOODS_NUMBER, so a count update only
     * changes local state.
     */
    private static final int REQUEST_COLLECT_CODE = 1;
    private static final int REQUEST_GOODS_CODE = 2;
    private static final int CHANGE_GOODS_NUMBER = 3;
    private static final int CART_GOODS_CODE = 4;
    private static final int EVALUATION_GOODS_CODE = 5;
    private static final int SHOP_DETAIL_CODE = 6;
    @BindView(R.id.phone_shop)
    TextView phone_shop;
    @BindView(R.id.address_shop)
    TextView address_shop;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.tv_gonggao)
    TextView tv_gonggao;
    @BindView(R.id.layout_gonggao)
    LinearLayout layout_gonggao;
    @BindView(R.id.introduction_shop)
    TextView introduction_shop;
    @BindView(R.id.evaluation_layout)
    RelativeLayout evaluation_layout;
    @BindView(R.id.relax_shop_text)
    TextView relax_shop_text;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.goods_layout)
    RelativeLayout goods_layout;
    @BindView(R.id.total_money_text)
    TextView total_money_text;
    @BindView(R.id.count_goods_text)
    TextView count_goods_text;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.empty_cart)
    ImageView empty_cart;
    @BindView(R.id.empty_evaluation)
    ImageView empty_evaluation;
    @BindView(R.id.empty_shop)
    ImageView empty_shop;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.main)
    CoordinatorLayout main;
    @BindView(R.id.left_recycler)
    RecyclerView left_recycler;
    @BindView(R.id.right_recycler)
    RecyclerView right_recycler;
    @BindView(R.id.goods_tab)
    TextView goodsTab;
    @BindView(R.id.goods_tab_line)
    View goodsTabLine;
    @BindView(R.id.evaluation_tab)
    TextView evaluationTab;
    @BindView(R.id.evaluation_tab_line)
    View evaluationTabLine;
    @BindView(R.id.cart_layout)
    LinearLayout cart_layout;
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @BindView(R.id.background_image)
    ImageView backgroundImage;
    /**
     * 第一个活动
     */
    @BindView(R.id.first_discount_text)
    TextView firstDiscountText;
    @BindView(R.id.first_discount_layout)
    LinearLayout firstDiscountLayout;
    @BindView(R.id.another_discount_text)
    TextView anotherDiscountText;
    @BindView(R.id.another_discount_layout)
    LinearLayout anotherDiscountLayout;
    @BindView(R.id.cart_recycler)
    RecyclerView cart_recyclerView;
    @BindView(R.id.image_shop)
    ImageView imageShop;
    @BindView(R.id.title_shop)
    TextView titleShop;
    @BindView(R.id.description_shop)
    TextView descriptionShop;
    @BindView(R.id.collect_image)
    ImageView collect_image;
    @BindView(R.id.map_image)
    ImageView map_image;
    @BindView(R.id.phone_image)
    ImageView phone_image;
    @BindView(R.id.submit_buttom)
    TextView submit_button;
    @BindView(R.id.image_detail_shop)
    LinearLayout image_detail_shop;
    @BindView(R.id.image1_shop)
    ImageView image1_shop;
    @BindView(R.id.image2_shop)
    ImageView image2_shop;
    @BindView(R.id.image3_shop)
    ImageView image3_shop;
    @BindView(R.id.cart_layout_parent)
    RelativeLayout cart_layout_parent;
    @BindView(R.id.evaluation_recycler)
    RecyclerView evaluation_recycler;
    @BindView(R.id.shop_tab)
    TextView shop_tab;
    @BindView(R.id.shop_tab_line)
    View shop_tab_line;
    @BindView(R.id.shop_info_layout)
    RelativeLayout shop_layout;
    @BindView(R.id.share_image)
    ImageView share_image;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    /**
     * Flat list of every goods item across all categories, in category order, each tagged with its
     * category title. An index here is also the adapter position in right_recycler and the index
     * the SuspensionDecoration uses to place headers.
     */
    private List<ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean> goodsData = new ArrayList<>();
    /**
     * Category list shown in left_recycler. Index i here is the same as categoryAdapter position
     * i, which onItemClick and the scroll listener both rely on.
     */
    private List<ShopGoodsBean.CategoryGoodsBean> data = new ArrayList<>();
    /**
     * Server cart rows for this seller. setCartListData swaps in a new list object, so the
     * CartAdapter built over the old one is replaced each time.
     */
    private List<CartListBean.CartDetailBean.CartGoodsBean> cartData = new ArrayList<>();
    /**
     * Review rows. They are refilled in place, so the EvaluationAdapter created in initRecycler
     * keeps seeing them.
     */
    private List<EvaluationBean.EvaluationDetailBean> evaData = new ArrayList<>();
    private ShopCategoryAdapter categoryAdapter;
    /**
     * Title of the category currently treated as in view. It is set to the first category on load
     * and updated by the goods list scroll listener.
     */
    private String category;
    private ShopGoodsAdapter goodsAdapter;
    private CartAdapter cartAdapter;
    private EvaluationAdapter evaluationAdapter;
    private RefreshBroadCastReceiver receiver;
    /**
     * Seller id from the "seller_id" extra. It is sent with every request and passed on to the
     * settlement and goods detail screens.
     */
    private String id;
    /**
     * Login token. Empty means not logged in, which collect, submit and the add button check.
     * onResume re-reads it, so coming back from the login screen takes effect.
     */
    private String token;
    private ShopListBean.ShopDetailBean shopDetailBean;
    private String name;
    /**
     * Favourite state. collect flips it before the request is answered, and onFail flips it back.
     */
    private boolean isCollection = false;
    /**
     * advance and state come from the shop detail. In submit, state 0 with advance 0 refuses the
     * order, and state 0 with advance 1 lets it through the same checks as an open shop.
     */
    private int advance;
    private int state;
    private int type = 1;
    /**
     * Cart total from setAllMoney over the local table. submit recomputes it before comparing it
     * with minPrice, so it never uses a stale value there.
     */
    private double totalPrice;
    /**
     * Goods flagged required == 1, stored as gid plus category title when goods load. submit needs
     * at least one of them in the local cart.
     */
    private List<Goods> requiredGoods = new ArrayList<>();
    /**
     * Shared by the fly-to-cart animation. mPathMeasure holds the current curve, and
     * mCurrentPosition receives its x,y on each frame.
     */
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition = new float[2];
    /**
     * Delivery-range vertices from the shop detail as lat/lng pairs, handed to Constants.pointList
     * just before the order-choice popup opens.
     */
    private List<MPoint> pointList = new ArrayList<>();
    /**
     * Minimum order total, taken from min_express_charge. submit refuses when totalPrice is below
     * it.
     */
    private double minPrice;
    /**
     * Single listener for every request on this screen, dispatched on the request code the request
     * was sent with.
     */
    private MyCallBack callBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
            dismissProgressDialog();
            switch (code) {
                case REQUEST_GOODS_CODE:
                    // Both lists are cleared, not replaced, because categoryAdapter, goodsAdapter
                    // and the decoration hold these same list objects.
                    data.clear();
                    goodsData.clear();
                    ShopGoodsBean dataBean = (ShopGoodsBean) result;
                    // A null reply or an empty category list hides both lists and shows the
                    // empty-shop image instead.
                    if (dataBean != null && dataBean.getData().size() != 0) {
                        left_recycler.setVisibility(View.VISIBLE);
                        right_recycler.setVisibility(View.VISIBLE);
                        empty_shop.setVisibility(View.GONE);
                        data.addAll(dataBean.getData());
                        if (data.size() > 0) {
                            // The first category starts as the current one, matching the sidebar's
                            // initial selection.
                            category = data.get(0).getTitle();
                        }
                        // Flattens the categories into goodsData. For example, category A with two
                        // goods and B with one gives [A1, A2, B1], each item tagged "A" or "B".
                        // The base index tag is the header text the decoration draws.
                        for (int i = 0; i < data.size(); i++) {
                            ShopGoodsBean.CategoryGoodsBean bean = data.get(i);
                            for (int j = 0; j < bean.getGoods().size(); j++) {
                                ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean good = bean.getGoods().get(j);
                                good.setCategory(bean.getTitle());
                                good.setBaseIndexTag(bean.getTitle());
                                goodsData.add(good);
                                // A required item records its goods id and category title. The
                                // title is what submit names in its "please choose" toast.
                                if (good.getRequired() == 1) {
                                    Goods goods = new Goods();
                                    goods.setGid(good.getGoods_id());
                                    goods.setTitle(bean.getTitle());
                                    requiredGoods.add(goods);
                                }
                            }
                        }
                        // Both adapters are notified only after goodsData is complete, so category
                        // indices and goods positions agree.
                        categoryAdapter.notifyDataSetChanged();
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        left_recycler.setVisibility(View.GONE);
                        right_recycler.setVisibility(View.GONE);
                        empty_shop.setVisibility(View.VISIBLE);
                    }

                    break;
                case CART_GOODS_CODE:
                    // Cart reply: the total is shown with two decimals (a price "12.5" formats as
                    // "12.50") and passed through deletePriceZero. The count goes to the badge,
                    // and setCartListData then rewrites the local table from the server rows.
                    CartListBean bean = (CartListBean) result;
                    count_goods_text.setVisibility(View.VISIBLE);
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    total_money_text.setText("￥" + StringUtils.deletePriceZero(decimalFormat.format(Double.parseDouble(bean.getData().getPrice()))));
                    count_goods_text.setText(bean.getData().getGoods_number() + "");
                    setCartListData(bean.getData().getGoods());
                    break;
                // The shop detail must arrive before anything else runs: initData builds the
                // adapters and only then starts the goods, cart and review requests.
                case SHOP_DETAIL_CODE:
                    shopDetailBean = (ShopListBean.ShopDetailBean) result;
                    initData();
                    break;
            }
        }

        @Override
        public void onSuccessList(int code, List result) {
            if (code == EVALUATION_GOODS_CODE) {
                evaData.clear();
                if (result != null && result.size() != 0) {
                    evaData.addAll(result);
                    empty_evaluation.setVisibility(View.GONE);
                    evaluationAdapter.notifyDataSetChanged();
                } else {
                    empty_evaluation.setVisibility(View.VISIBLE);
                }

            }
        }

        @Override
        public void onFail(int code, String result) {
            // Every failure closes the progress dialog. Only a failed favourite toggle has extra
            // handling.
            dismissProgressDialog();
            switch (code) {
                case REQUEST_COLLECT_CODE:
                    // 收藏没有改成：图标和标记翻回去
                    isCollection = !isCollection;
                    collect_image.setImageResource(isCollection ? R.drawable.collectioned : R.drawable.collection1);
                    ToastUtils.showShort(mContext, "操作失败");
                    break;
            }
        }
    };
    /**
     * Set to true by submit once a required item is found in the local cart, or at once when there
     * are no required goods. Only the subtract actions in ShopGoodsAdapter and CartAdapter reset
     * it to false.
     */
    private boolean chosen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_shop);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("seller_id");
        token = Constants.getToken(this);
        showProgressDialog("数据加载中...");
        getShopDetail();
        initView();
    }

    private void initView() {
        // Keeps the sidebar selection in step with the goods list while it scrolls.
        right_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager recyclerViewLayoutManager = recyclerView.getLayoutManager();
                if (recyclerViewLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewLayoutManager;
                    // The category is taken from the last fully visible goods row. For example, if
                    // that row is goodsData[5] and its category is "B", the sidebar row titled "B"
                    // becomes selected.
                    int itemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // 没有完全可见的条目时不处理
                    if (itemPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean bean = goodsData.get(itemPosition);
                    category = bean.getCategory();
                    // Titles are compared with every category, and each match selects that row and
                    // redraws the sidebar.
                    for (int i = 0; i < data.size(); i++) {
                        if (category.equals(data.get(i).getTitle())) {
                            categoryAdapter.setSelectPosition(i);
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                    int firstItemposition = layoutManager.findFirstVisibleItemPosition();
                    // When the first visible row is item 0, the list is at its top, so the first
                    // category is forced even if the last fully visible row already belongs to a
                    // later one.
                    if (firstItemposition == 0) {
                        categoryAdapter.setSelectPosition(0);
                        categoryAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initTitleToCollapsingToolbarLayout() {
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. For a bar 800 px tall, the threshold is -200. Past it the back icon turns
        // dark for the white collapsed bar, and before it the icon stays white.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= -appBarLayout.getHeight() / 4) {
                    collapsingToolbarLayout.setTitle(name);
                    collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.black_37));
                    collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.white));
                    toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                    collapsingToolbarLayout.setStatusBarScrimColor(Color.WHITE);
                } else {
                    collapsingToolbarLayout.setTitle(name);
                    toolBar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
                    collapsingToolbarLayout.setStatusBarScrimColor(Color.WHITE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a login done on another screen is picked up before the next
        // add or submit.
        token = Constants.getToken(this);
    }

    private void initToolBar() {
        // The navigation icon is set again here, after setSupportActionBar, and the scroll
        // listener swaps it later. Tapping it closes the screen.
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initReceiver() {
        // Registered once, from initData. onDestroy unregisters it only if it was created, which
        // covers the case where the shop detail never arrived.
        receiver = new RefreshBroadCastReceiver();
        IntentFilter filter = new IntentFilter("refresh.action.db");
        registerReceiver(receiver, filter);
    }

    private void initData() {
        // Order matters: initHeadData sets name and the shop flags, and initRecycler must create
        // the adapters before it fires the three requests whose replies notify them.
        initReceiver();
        initToolBar();
        initTitleToCollapsingToolbarLayout();
        initHeadData();
        initRecycler();
        // Each delivery-range entry's lat and lng strings are parsed into one MPoint, keeping the
        // server's vertex order.
        if (shopDetailBean.getRange().size() != 0) {
            for (int i = 0; i < shopDetailBean.getRange().size(); i++) {
                double lat = Double.parseDouble(shopDetailBean.getRange().get(i).getLat());
                double lng = Double.parseDouble(shopDetailBean.getRange().get(i).getLng());
                pointList.add(new MPoint(lat, lng));
            }
        }
    }

    private void initRecycler() {
        // Each adapter wraps a field list directly, so the in-place refills in callBack become
        // visible after a notify. cartAdapter is later replaced by setCartListData.
        categoryAdapter = new ShopCategoryAdapter(this, data);
        categoryAdapter.setListener(this);
        goodsAdapter = new ShopGoodsAdapter(this, goodsData);
        cartAdapter = new CartAdapter(mContext, cartData);
        evaluationAdapter = new EvaluationAdapter(this, evaData);
        // Draws a sticky category header over the goods list from each item's base index tag. The
        // font size of 14 sp and header height of 25 dp are converted to pixels for the current
        // display.
        SuspensionDecoration decoration = new SuspensionDecoration(this, goodsData);
        decoration.setColorTitleFont(getResources().getColor(R.color.black_text_51));
        decoration.setColorTitleBg(Color.parseColor("#EFEFEF"));
        decoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        decoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics()));
        right_recycler.addItemDecoration(decoration);
        right_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        left_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cart_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        evaluation_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        left_recycler.setAdapter(categoryAdapter);
        right_recycler.setAdapter(goodsAdapter);
        cart_recyclerView.setAdapter(cartAdapter);
        evaluation_recycler.setAdapter(evaluationAdapter);
        // Shown again because three more requests start here. Each reply that passes through
        // onSuccess or onFail dismisses it.
        showProgressDialog("数据加载中...");
        getShopData();
        getCartData();
        getEvaluationData();
    }

    private void initHeadData() {
        // Header fields from shopDetailBean. It also sets advance, state, name and minPrice, which
        // submit, share and the toolbar title read later.
        token = Constants.getToken(this);
        // state, set below, holds the business flag; submit() combines it with advance.
        advance = shopDetailBean.getAdvance();
        // The same head image is drawn twice: blurred behind the header with a 1000 ms cross-fade,
        // and sharp in the shop icon. Both fall back to shop_default on error.
        Glide.with(this)
                .load(shopDetailBean.getHeadimg())
                .error(R.drawable.shop_default)
                .crossFade(1000)
                .bitmapTransform(new BlurTransformation(mContext, 20, 1))
                .into(backgroundImage);
        Glide.with(this)
                .load(shopDetailBean.getHeadimg())
                .error(R.drawable.shop_default)
                .into(imageShop);
        minPrice = shopDetailBean.getMin_express_charge();
        descriptionShop.setText("起送￥ " + shopDetailBean.getMin_express_charge() + "  配送￥ " + shopDetailBean.getExpress_charge() + "  月售 " + shopDetailBean.getMonth_sale());
        // A new-user reduction of "0" or empty counts as none, and a placeholder line is shown
        // instead.
        if (!TextUtils.isEmpty(shopDetailBean.getNew_user_reduction()) && !"0".equals(shopDetailBean.getNew_user_reduction())) {
            firstDiscountText.setText(shopDetailBean.getNew_user_reduction());
        } else {
            firstDiscountText.setText("新用户下单暂无活动");
        }
        if (TextUtils.isEmpty(shopDetailBean.getMoney_off())) {
            anotherDiscountText.setText("商家暂无满减活动，敬请期待");
        } else {
            anotherDiscountText.setText(shopDetailBean.getMoney_off());
        }
        // business == 0 shows the resting label. The same value becomes state further down.
        if (shopDetailBean.getBusiness() == 0) {
            relax_shop_text.setVisibility(View.VISIBLE);

        } else {
            relax_shop_text.setVisibility(View.GONE);
        }
        // Sets the favourite icon and flag from the server, so collect starts from the right side
        // of its toggle.
        if (shopDetailBean.getIsFavourite() == 1) {
            isCollection = true;
            collect_image.setImageResource(R.drawable.collectioned);
        } else {
            isCollection = false;
            collect_image.setImageResource(R.drawable.collection1);
        }
        if (!TextUtils.isEmpty(shopDetailBean.getExpress_time())) {
            time_text.setText("预计" + shopDetailBean.getExpress_time());
        }
        name = shopDetailBean.getName();
        state = shopDetailBean.getBusiness();
        phone_shop.setText(shopDetailBean.getPhone());
        address_shop.setText(shopDetailBean.getAddress());
        introduction_shop.setText(shopDetailBean.getIntroduce());
        // With no introduction the notice text gets a placeholder, and layout_gonggao keeps
        // whatever visibility the layout gave it. Otherwise the notice is made visible.
        if (TextUtils.isEmpty(shopDetailBean.getIntroduce())) {
            tv_gonggao.setText("商家暂无公告");
        } else {
            layout_gonggao.setVisibility(View.VISIBLE);
            tv_gonggao.setText(shopDetailBean.getIntroduce());
        }
        // A resting shop that takes advance orders relabels the submit button. Other combinations
        // keep the layout's text.
        if (advance == 1 && state == 0) {
            submit_button.setText("可预约");
        }
        // The detail-image row is hidden only when all three URLs are empty. Otherwise each empty
        // slot is hidden on its own and the others are loaded.
        if (TextUtils.isEmpty(shopDetailBean.getDetail_image1()) && TextUtils.isEmpty(shopDetailBean.getDetail_image2()) &&
                TextUtils.isEmpty(shopDetailBean.getDetail_image3())) {
            image_detail_shop.setVisibility(View.GONE);
        } else {
            image_detail_shop.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(shopDetailBean.getDetail_image1())) {
                image1_shop.setVisibility(View.GONE);
            } else {
                Glide.with(mContext)
                        .load(shopDetailBean.getDetail_image1())
                        .error(R.drawable.shop_default)
                        .into(image1_shop);
            }
            if (TextUtils.isEmpty(shopDetailBean.getDetail_image2())) {
                image2_shop.setVisibility(View.GONE);
            } else {
                Glide.with(mContext)
                        .load(shopDetailBean.getDetail_image2())
                        .error(R.drawable.shop_default)
                        .into(image2_shop);
            }
            if (TextUtils.isEmpty(shopDetailBean.getDetail_image3())) {
                image3_shop.setVisibility(View.GONE);
            } else {
                Glide.with(mContext)
                        .load(shopDetailBean.getDetail_image3())
                        .error(R.drawable.shop_default)
                        .into(image3_shop);
            }
        }
    }

    /**
     * Sends the absolute count, not a change, for one gid/spec/attr combination. For example,
     * subtracting from 3 sends 2, and removing the last unit sends 0. The token is read fresh here
     * instead of from the field.
     */
    private void changeGoodsNumber(String gid, int spec, String attr, int count) {
        RequestApi.changeCartNumber(CHANGE_GOODS_NUMBER, Constants.getToken(mContext), "" + id, gid, spec, count, attr, callBack);
    }

    private void getShopDetail() {
        // Sends the lat and lng strings stored through SPUtils, which are empty strings if none
        // were ever saved.
        String lat = (String) SPUtils.get(this, "lat", "");
        String lng = (String) SPUtils.get(this, "lng", "");
        RequestApi.getShopDetail(SHOP_DETAIL_CODE, token, "" + id, lat, lng, callBack);
    }

    private void getShopData() {
        RequestApi.getShopGoods(REQUEST_GOODS_CODE, token, "" + id, callBack);
    }

    private void getCartData() {
        RequestApi.getCartList(CART_GOODS_CODE, token, "" + id, callBack);
    }

    private void getEvaluationData() {
        RequestApi.getEvaluationList(EVALUATION_GOODS_CODE, "" + id, callBack);
    }

    /**
     * Without a token only a "please log in first" toast is shown. Otherwise the icon and flag
     * change at once, the request sends 1 to add or 0 to remove the favourite, and onFail reverts
     * them if it fails.
     */
    private void collect() {
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort(this, "请先登录");
        } else {
            if (!isCollection) {
                isCollection = true;
                collect_image.setImageResource(R.drawable.collectioned);
                RequestApi.collectShop(REQUEST_COLLECT_CODE, token, id + "", 1, callBack);
            } else {
                isCollection = false;
                collect_image.setImageResource(R.drawable.collection1);
                RequestApi.collectShop(REQUEST_COLLECT_CODE, token, id + "", 0, callBack);
            }
        }
    }

    private void setCartListData(List<CartListBean.CartDetailBean.CartGoodsBean> list) {
        // Clears the list the current CartAdapter holds, then adopts the server list. A new
        // CartAdapter is built over it, and updateDataBase rewrites the local table from it. Both
        // branches differ only in whether the empty-cart image shows.
        cartData.clear();
        cartData = list;
        if (cartData.size() == 0) {
            empty_cart.setVisibility(View.VISIBLE);
            cartAdapter = new CartAdapter(this, cartData);
            cart_recyclerView.setAdapter(cartAdapter);
            updateDataBase();
        } else {
            empty_cart.setVisibility(View.GONE);
            cartAdapter = new CartAdapter(this, cartData);
            cart_recyclerView.setAdapter(cartAdapter);
            updateDataBase();
        }
    }

    //旋转并从右侧移入的显示动画
    private Animation getShowAnimation() {
        // Spins 720 degrees about its centre while sliding in from two parent widths to the right
        // and fading in, all over 500 ms. The goods list applies it to the minus button when an
        // item's count first becomes 1.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 720,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 2f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0f);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(alpha);

        set.setDuration(500);
        return set;
    }

    //旋转并向右侧移出的隐藏动画
    private Animation getHiddenAnimation() {
        // Mirror of the show animation: spins, slides out two parent widths to the right and fades
        // out. The goods list applies it when a local row with count 0 is dropped.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);

        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 2f, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0f);
        set.addAnimation(translate);

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);

        set.setDuration(500);
        return set;
    }

    @OnClick({R.id.evaluation_tab_layout, R.id.shop_tab_layout, R.id.goods_tab_layout, R.id.collect_image,
            R.id.map_image, R.id.phone_image, R.id.bottom_layout, R.id.background, R.id.submit_buttom, R.id.share_image})
    public void onViewClicked(View view) {
        // All three tab ids go to setTabState, which shows only the matching panel.
        switch (view.getId()) {
            case R.id.evaluation_tab_layout:
            case R.id.shop_tab_layout:
            case R.id.goods_tab_layout:
                setTabState(view.getId());
                break;
            case R.id.collect_image:
                collect();
                break;
            case R.id.bottom_layout:
                // The cart bar toggles the cart sheet, with isShow recording which state it is in.
                if (!isShow) {
                    showCart();
                } else {
                    dismissCart();
                }
                break;
            // Tapping the dimmed backdrop behind the open cart sheet closes it.
            case R.id.background:
                dismissCart();
                break;
            case R.id.map_image:
                // Passes the shop's lat and lng from the detail to the map screen.
                Intent intent = new Intent(this, PositionDisplayActivity.class);
                intent.putExtra("lat", shopDetailBean.getLat());
                intent.putExtra("lng", shopDetailBean.getLng());
                startActivity(intent);
                break;
            case R.id.phone_image:
                call(shopDetailBean.getPhone());
                break;
            case R.id.submit_buttom:
                submit();
                break;
            case R.id.share_image:
                showShareWindow();
                break;
        }
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // 开启系统拨号器
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void submit() {
        // The checks run in order: total recomputed, login, non-empty local cart, minimum price,
        // then shop state. For example, with minPrice 20 and a total of 18.5, the "minimum not
        // reached" toast stops the order.
        setAllMoney();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort(this, "请先登录");
            IntentUtils.startLoginActivity(this);
        } else {
            if (getLocalGoodsNum() == 0) {
                ToastUtils.showShort(mContext, "请先选择商品");
            } else if (totalPrice < minPrice) {
                ToastUtils.showShort(mContext, "未达到商家起送价");
            } else if (state == 0) {
                if (advance == 0) {
                    ToastUtils.showShort(mContext, "商家休息，暂不能下单");
                } else {
                    // requiredGoods lists the goods flagged as required. chosen becomes true as soon
                    // as any one of their ids is found among the local rows. chosen is only reset
                    // to false by the subtract actions.
                    List<GoodsDBModel> all = DataSupport.findAll(GoodsDBModel.class);
                    if (requiredGoods.size() > 0) {
                        for (int i = 0; i < requiredGoods.size(); i++) {
                            Goods goods = requiredGoods.get(i);
                            for (int j = 0; j < all.size(); j++) {
                                GoodsDBModel model = all.get(j);
                                if (model.getGid() == goods.getGid()) {
                                    chosen = true;
                                    break;
                                }
                            }
                        }

                    } else {
                        chosen = true;
                    }
                    if (!chosen && requiredGoods.size() > 0) {
                        ToastUtils.showShort(mContext, "请选择" + requiredGoods.get(0).getTitle());
                    } else {
                        // When send is "2", settlement opens straight away with type 1. Otherwise
                        // the delivery range is published to Constants.pointList and a popup
                        // offers type 1 or type 2.
                        if ("2".equals(shopDetailBean.getSend())) {
                            Intent intent = new Intent(this, SettlementActivity.class);
                            intent.putExtra("seller_id", id);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else {
                            Constants.pointList = pointList;
                            View contentView = LayoutInflater.from(this).inflate(R.layout.pw_go_order, null, false);
                            // Full-screen, focusable popup with a transparent background.
                            // submit_button only supplies the window it attaches to, and the popup
                            // sits at the bottom.
                            final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            window.showAtLocation(submit_button, Gravity.BOTTOM, 0, 0);

                            TextView tv_go_shop = contentView.findViewById(R.id.tv_go_shop);
                            TextView tv_zhuansong = contentView.findViewById(R.id.tv_zhuansong);
                            TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);

                            // Both choices open the same settlement screen. Only the "type" extra,
                            // 1 or 2, tells them apart.
                            tv_go_shop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    window.dismiss();
                                    Intent intent1 = new Intent(ShopDetailActivity.this, SettlementActivity.class);
                                    intent1.putExtra("seller_id", id);
                                    intent1.putExtra("type", 1);
                                    startActivity(intent1);
                                }
                            });

                            tv_zhuansong.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    window.dismiss();
                                    Intent intent2 = new Intent(ShopDetailActivity.this, SettlementActivity.class);
                                    intent2.putExtra("seller_id", id);
                                    intent2.putExtra("type", 2);
                                    startActivity(intent2);
                                }
                            });

                            tv_cancle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    window.dismiss();
                                }
                            });
                        }
                    }
                }
            } else {
                // Shop open (state not 0): the same required-goods check and delivery choice as
                // the resting-with-advance branch above.
                List<GoodsDBModel> all = DataSupport.findAll(GoodsDBModel.class);
                if (requiredGoods.size() > 0) {
                    for (int i = 0; i < requiredGoods.size(); i++) {
                        Goods goods = requiredGoods.get(i);
                        for (int j = 0; j < all.size(); j++) {
                            GoodsDBModel model = all.get(j);
                            if (model.getGid() == goods.getGid()) {
                                chosen = true;
                                break;
                            }
                        }
                    }
                } else {
                    chosen = true;
                }
                if (!chosen && requiredGoods.size() > 0) {
                    ToastUtils.showShort(mContext, "请选择" + requiredGoods.get(0).getTitle());
                } else {
                    if ("2".equals(shopDetailBean.getSend())) {
                        Intent intent = new Intent(this, SettlementActivity.class);
                        intent.putExtra("seller_id", id);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        // Same popup as the resting branch, with the delivery range published
                        // first.
                        Constants.pointList = pointList;
                        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_go_order, null, false);
                        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        window.showAtLocation(submit_button, Gravity.BOTTOM, 0, 0);

                        TextView tv_go_shop = contentView.findViewById(R.id.tv_go_shop);
                        TextView tv_zhuansong = contentView.findViewById(R.id.tv_zhuansong);
                        TextView tv_cancle = contentView.findViewById(R.id.tv_cancle);

                        tv_go_shop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                window.dismiss();
                                Intent intent1 = new Intent(ShopDetailActivity.this, SettlementActivity.class);
                                intent1.putExtra("seller_id", id);
                                intent1.putExtra("type", 1);
                                startActivity(intent1);
                            }
                        });

                        tv_zhuansong.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                window.dismiss();
                                Intent intent2 = new Intent(ShopDetailActivity.this, SettlementActivity.class);
                                intent2.putExtra("seller_id", id);
                                intent2.putExtra("type", 2);
                                startActivity(intent2);
                            }
                        });

                        tv_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                window.dismiss();
                            }
                        });
                    }
                }
            }
        }
    }

    private void setTabState(int id) {
        // Exactly one of the three panels ends up visible, with its label in the theme red and its
        // underline shown. The other two labels revert to the default text colour.
        switch (id) {
            case R.id.shop_tab_layout:
                goodsTab.setTextColor(getResources().getColor(R.color.black_text_51));
                goodsTabLine.setVisibility(View.GONE);
                evaluationTab.setTextColor(getResources().getColor(R.color.black_text_51));
                evaluationTabLine.setVisibility(View.GONE);
                shop_tab.setTextColor(getResources().getColor(R.color.red_theme));
                shop_tab_line.setVisibility(View.VISIBLE);
                evaluation_layout.setVisibility(View.GONE);
                goods_layout.setVisibility(View.GONE);
                shop_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.evaluation_tab_layout:
                goodsTab.setTextColor(getResources().getColor(R.color.black_text_51));
                goodsTabLine.setVisibility(View.GONE);
                shop_tab.setTextColor(getResources().getColor(R.color.black_text_51));
                shop_tab_line.setVisibility(View.GONE);
                evaluationTab.setTextColor(getResources().getColor(R.color.red_theme));
                evaluationTabLine.setVisibility(View.VISIBLE);
                shop_layout.setVisibility(View.GONE);
                evaluation_layout.setVisibility(View.VISIBLE);
                goods_layout.setVisibility(View.GONE);
                break;
            case R.id.goods_tab_layout:
                goodsTab.setTextColor(getResources().getColor(R.color.red_theme));
                goodsTabLine.setVisibility(View.VISIBLE);
                evaluationTab.setTextColor(getResources().getColor(R.color.black_text_51));
                evaluationTabLine.setVisibility(View.GONE);
                shop_tab.setTextColor(getResources().getColor(R.color.black_text_51));
                shop_tab_line.setVisibility(View.GONE);
                evaluation_layout.setVisibility(View.GONE);
                shop_layout.setVisibility(View.GONE);
                goods_layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private int getServiceGoodsNum() {
        // Sums number over the server cart rows in cartData, not over the local table.
        int serviceNum = 0;
        for (CartListBean.CartDetailBean.CartGoodsBean cartGood : cartData) {
            serviceNum = serviceNum + cartGood.getNumber();
        }
        return serviceNum;
    }

    private int getLocalGoodsNum() {
        // Sums count over every local row. Rows left at count 0 add nothing, so a table holding
        // only such rows counts as an empty cart in submit.
        int localNum = 0;
        List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
        for (GoodsDBModel data : choseDataList) {
            localNum = localNum + data.getCount();
        }
        return localNum;
    }

    private void updateDataBase() {//修改数据库
        // The server cart is the source for the local table: every row is deleted and rebuilt from
        // cartData, including spec, attr and the discount fields setAllMoney needs. Goods rows,
        // badge and total are then redrawn from the new table.
        DataSupport.deleteAll(GoodsDBModel.class);
        for (CartListBean.CartDetailBean.CartGoodsBean cartGood : cartData) {
            GoodsDBModel dbModel = new GoodsDBModel();
            dbModel.setGid(cartGood.getGoods_id());
            dbModel.setTitle(cartGood.getTitle());
            dbModel.setPrice(cartGood.getPrice() + "");
            dbModel.setCount(cartGood.getNumber());
            dbModel.setSpec(cartGood.getSpec());
            dbModel.setAttr(cartGood.getAttr());
            dbModel.setOriginal_price(cartGood.getOriginal_price());
            dbModel.setFirst_discount(cartGood.getFirst_discount());
            dbModel.setShow_firstdiscount(cartGood.getShow_firstdiscount());
            dbModel.save();
        }
        updateGoodsList();
        setCartCount();
        setAllMoney();
    }

    private void setAllMoney() {
        // Sums the local rows and skips those with count 0. A first-buy row charges one unit at
        // price and the rest at original_price. Any other row charges price times count. An
        // exception inside a row is swallowed, so that row contributes whatever it added before
        // the failure.
        totalPrice = 0;
        double price = 0;
        List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
        String discountedGids = "";
        if (choseDataList.size() > 0) {
            for (GoodsDBModel model : choseDataList) {
                try {
                    if (model.getCount() != 0) {
                        if (isfirstBuy(model)) {
                            // Example without a spec: price "8", original "10" and count 3 give 8
                            // + 10 × 2 = 28. A row that is not first-buy with price "8" and count
                            // 3 gives 24.
                            if (model.getSpec() == 0) {
                                price = price + Double.parseDouble(model.getPrice());
                                price = price + Double.parseDouble(model.getOriginal_price()) * (model.getCount() - 1);
                            } else {
                                // For goods with a spec, several rows can share one gid.
                                // discountedGids collects "|gid" for each gid that has already
                                // had its discounted unit, so later rows for that gid are charged
                                // at original_price for every unit.
                                if ((discountedGids + "|").contains("|" + model.getGid() + "|")) {
                                    // The trailing "|" makes the match exact: with discountedGids
                                    // "|71", gid 7 searches "|71|" for "|7|" and misses, while a
                                    // plain "|71".contains("|7") would match. For example, a
                                    // second row of gid 7 with count 2 and original "10" adds 20.
                                    price = price + Double.parseDouble(model.getOriginal_price()) * model.getCount();
                                } else {
                                    // First row seen for this gid: for example, price "8",
                                    // original "10" and count 2 add 8 + 10 = 18, and "|7" is
                                    // appended.
                                    price = price + Double.parseDouble(model.getPrice());
                                    price = price + Double.parseDouble(model.getOriginal_price()) * (model.getCount() - 1);
                                    discountedGids = discountedGids + "|" + model.getGid();
                                }
                            }
                        } else {
                            price = price + Double.parseDouble(model.getPrice()) * model.getCount();
                        }
                    }
                } catch (Exception e) {
                }
            }
            totalPrice = price;
        } else {
            totalPrice = 0;
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Always shown with two decimals, for example 28 becomes "28.00" before deletePriceZero.
        total_money_text.setText("￥" + StringUtils.deletePriceZero(decimalFormat.format(totalPrice)));
    }

    private boolean isfirstBuy(GoodsDBModel bean) {
        // First-buy pricing applies only when first_discount is non-empty and not "0.0" and the
        // show flag is 1. The goods list and cart rows use the same test to decide whether to show
        // the original price.
        if (!TextUtils.isEmpty(bean.getFirst_discount()) && !"0.0".equals(bean.getFirst_discount()) && 1 == bean.getShow_firstdiscount()) {
            return true;
        }
        return false;
    }

    private void addCartAnim(ImageView iv) {
        // A 40×40 px add icon is added to the root layout and moved along a curve from the tapped
        // button to the cart bar. Both end points are reduced by the root's window position, so
        // they are in the root's own coordinates.
        final ImageView add = new ImageView(mContext);
        add.setImageDrawable(getResources().getDrawable(R.drawable.btn_add));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(40, 40);
        main.addView(add, params);

        // 计算动画开始/结束点的坐标的准备工作
        int[] parentLocation = new int[2];
        main.getLocationInWindow(parentLocation);

        int startLoc[] = new int[2];
        iv.getLocationInWindow(startLoc);// iv是列表项中的"加入购物车"按钮

        int endLoc[] = new int[2];
        bottom_layout.getLocationInWindow(endLoc);// bottom_layout是购物车栏
        // 开始掉落的商品的起始点：商品起始点-父布局起始点
        float startX = startLoc[0] - parentLocation[0];
        float startY = startLoc[1] - parentLocation[1];

        // 商品掉落后的终点坐标：购物车起始点-父布局起始点+购物车栏宽度的1/10
        float toX = endLoc[0] - parentLocation[0] + bottom_layout.getWidth() / 10;
        float toY = endLoc[1] - parentLocation[1];

        // 使用Path类画一条轨迹
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the icon arcs sideways
        // first and then drops toward the bar.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        mPathMeasure = new PathMeasure(path, false);
        // Animates distance along the curve from 0 to its length. Each frame, getPosTan turns the
        // distance into an x,y position that becomes the icon's translation.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());

        // Rows lower on screen, which are nearer the cart bar, fly for less time. For example,
        // startY 950 gives 800 ms, 1250 gives 500 ms, and anything above 1600 gives 100 ms. Up to
        // 900 gives 900 ms.
        if (startY <= 900) {
            valueAnimator.setDuration(900);
        } else if (startY <= 1000 && startY > 900) {
            valueAnimator.setDuration(800);
        } else if (startY <= 1100 && startY > 1000) {
            valueAnimator.setDuration(700);
        } else if (startY <= 1200 && startY > 1100) {
            valueAnimator.setDuration(600);
        } else if (startY <= 1300 && startY > 1200) {
            valueAnimator.setDuration(500);
        } else if (startY <= 1400 && startY > 1300) {
            valueAnimator.setDuration(400);
        } else if (startY <= 1500 && startY > 1400) {
            valueAnimator.setDuration(300);
        } else if (startY <= 1600 && startY > 1500) {
            valueAnimator.setDuration(200);
        } else if (startY <= 1700 && startY > 1600) {
            valueAnimator.setDuration(100);
        } else {
            valueAnimator.setDuration(100);
        }

        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                add.setTranslationX(mCurrentPosition[0]);
                add.setTranslationY(mCurrentPosition[1]);
            }
        });

        valueAnimator.start();
        // The listener is added right after start, and the end callback still fires because the
        // animation ends on a later frame.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the icon lands, the badge and total are recomputed from the local table,
                // which addGoodsCount has already updated.
                setCartCount();
                setAllMoney();

                // Removing the icon is posted to run after this callback returns, not done inside
                // the animator's own callback.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        main.removeView(add);
                    }
                });
                // The cart icon plays cart_anim once the flying icon arrives.
                Animation cart_anim = AnimationUtils.loadAnimation(mContext, R.anim.cart_anim);
                imgCart.startAnimation(cart_anim);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Whether the cart sheet is open. The bottom bar click reads it to choose between showCart and
     * dismissCart.
     */
    boolean isShow = false;

    private void showCart() {
        // Fetches the cart from the server each time the sheet opens, so its rows and the local
        // table are rebuilt from the server.
        getCartData();
        cart_layout_parent.setVisibility(View.VISIBLE);
        Animation animationIn = AnimationUtils.loadAnimation(this, R.anim.translate_cart_in);//加载动画
        cart_layout.setAnimation(animationIn);//执行动画（设置动画）
        cart_layout.setVisibility(View.VISIBLE);
        isShow = true;

        Animation animationShow = AnimationUtils.loadAnimation(this, R.anim.alpha_in_300);//加载动画
        background.setAnimation(animationShow);//执行动画（设置动画）
        background.setVisibility(View.VISIBLE);
    }

    private void dismissCart() {
        // Clears the isShow flag along with hiding the sheet and backdrop, so the next bar tap
        // opens it again.
        Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.translate_cart_out);//加载动画
        cart_layout.setAnimation(animationOut);//执行动画（设置动画）
        cart_layout.setVisibility(View.GONE);
        Animation animationGone = AnimationUtils.loadAnimation(this, R.anim.alpha_out_300);//加载动画
        cart_layout_parent.setAnimation(animationGone);
        cart_layout_parent.setVisibility(View.GONE);
        isShow = false;
        background.setVisibility(View.GONE);
    }

    private void setCartCount() {
        // With no local rows the badge is hidden. Otherwise it shows the summed counts, which can
        // be "0" if every row is at count 0.
        int cartNum = 0;
        List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
        if (choseDataList.size() == 0) {
            count_goods_text.setVisibility(View.GONE);
        } else {
            for (GoodsDBModel data : choseDataList) {
                cartNum = cartNum + data.getCount();
            }
            count_goods_text.setVisibility(View.VISIBLE);
            count_goods_text.setText("" + cartNum);
        }
    }

    private void updateGoodsList() {
        // goodsAdapter is null until initRecycler runs, so early calls do nothing.
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Selects the tapped category and scrolls the goods list so its first item sits at the
        // top. For example, with goodsData [A1, A2, B1], tapping B finds index 2.
        categoryAdapter.setSelectPosition(position);
        categoryAdapter.notifyDataSetChanged();
        String cate = data.get(position).getTitle();
        int index = -1;
        for (int i = 0; i < goodsData.size(); i++) {
            ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean bean = goodsData.get(i);
            if (cate.equals(bean.getCategory())) {
                index = i;
                break;
            }
        }
        // Logs the found index under the tag "invoker". It stays -1 when no goods carry that
        // category.
        KLog.e("invoker", "" + index);
        RecyclerView.LayoutManager layoutManager = right_recycler.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            manager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    public void onViewClick(View view, int position, String type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getCartData();
        getShopData();
    }

    /**
     * Held in fields so the close and add buttons, and the tag adapters' tap handlers, can reach
     * the open dialog and update its price lines.
     */
    private Dialog specDialog;
    private TextView original_price_text;
    private TextView price;
    /**
     * Whether the open dialog shows an original-price line. TagAdapter checks it before rewriting
     * that line for a new spec.
     */
    private boolean isShow_original = false;

    /**
     * Builds the variant dialog for one goods item. specId, price_spec, spec_original_price and
     * select_attr are fields on the activity; specId and select_attr start empty for each goods, and
     * TagAdapter and ShuxingAdapter update them as the user taps options.
     */
    private void showGoodsSpec(int position) {
        ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean bean = goodsData.get(position);
        // Reset for each goods so a previous item's spec or attribute choice does not carry over.
        specId = 0;
        select_attr = "";
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_goods_spec, null);
        TextView title = view.findViewById(R.id.title_goods);
        original_price_text = view.findViewById(R.id.original_price_text);
        price = view.findViewById(R.id.price_spec_text);
        TextView add_text = view.findViewById(R.id.add_text);
        ImageView close = view.findViewById(R.id.close);
        TextView tv_spec = view.findViewById(R.id.tv_guige);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specDialog.dismiss();
            }
        });
        add_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds with whatever spec and attribute are currently selected, then closes the
                // dialog.
                addSpecGoods(bean);
                specDialog.dismiss();
            }
        });
        FlowTagLayout tagLayout = view.findViewById(R.id.tag_sped);
        specDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        List<ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean.SpecBean> specData = bean.getSpec();
        // The original-price line shows when a first-buy discount is active and shown, or else
        // when a regular discount is non-empty and not "0.0". Its text comes from the first spec,
        // and a missing or empty spec list throws and falls back to the goods' own original price.
        original_price_text.setVisibility(View.GONE);
        isShow_original=false;
        if(!TextUtils.isEmpty(bean.getFirst_discount()) && !"0.0".equals(bean.getFirst_discount())) {
            if (1 == bean.getShow_firstdiscount()) {
                isShow_original=true;
                original_price_text.setVisibility(View.VISIBLE);
                try {
                    original_price_text.setText("￥" + bean.getSpec().get(0).getOriginal_price());
                }catch (Exception e){
                    original_price_text.setText("￥" +bean.getOriginal_price());
                }
            } else {
                if(!TextUtils.isEmpty(bean.getDiscount()) && !"0.0".equals(bean.getDiscount())) {
                    isShow_original=true;
                    original_price_text.setVisibility(View.VISIBLE);
                    try {
                        original_price_text.setText("￥" + bean.getSpec().get(0).getOriginal_price());
                    }catch (Exception e){
                        original_price_text.setText("￥" +bean.getOriginal_price());
                    }
                }
            }
        } else {
            if(!TextUtils.isEmpty(bean.getDiscount()) && !"0.0".equals(bean.getDiscount())) {
                isShow_original=true;
                original_price_text.setVisibility(View.VISIBLE);
                try {
                    original_price_text.setText("￥" + bean.getSpec().get(0).getOriginal_price());
                }catch (Exception e){
                    original_price_text.setText("￥" +bean.getOriginal_price());
                }
            }
        }
        // Without specs the spec group is hidden. Otherwise the first spec is preselected: its id,
        // price and original price become the current choice, matching TagAdapter's initial
        // highlight at position 0.
        if (bean.getSpec() == null || bean.getSpec().size() == 0) {
            title.setText(bean.getTitle());
            tagLayout.setVisibility(View.GONE);
            tv_spec.setVisibility(View.GONE);
        } else {
            title.setText(bean.getTitle());
            specId = bean.getSpec().get(0).getId();
            price_spec = bean.getSpec().get(0).getPrice();
            spec_original_price = bean.getSpec().get(0).getOriginal_price();
            price.setText(bean.getSpec().get(0).getPrice());
            tagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            TagAdapter adapter = new TagAdapter(this, specData);
            tagLayout.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        TextView tv_shuxing = view.findViewById(R.id.tv_shuxing);
        FlowTagLayout tagShuxing = view.findViewById(R.id.tag_shuxing);
        List<String> shuxing_list = new ArrayList<>();
        String shuxingData = bean.getAttr();
        // Attributes arrive as one pipe-separated string. For example, "hot|cold|" is trimmed to
        // "hot|cold" and split into ["hot", "cold"], and "hot" becomes select_attr, matching
        // ShuxingAdapter's initial highlight. Goods with attributes but no specs take their price
        // from the goods itself.
        if (!TextUtils.isEmpty(shuxingData)) {
            if (bean.getSpec() == null || bean.getSpec().size() == 0) {
                price.setText(bean.getPrice());
                price_spec = bean.getPrice();
                spec_original_price=bean.getOriginal_price();
            }
            if (shuxingData.endsWith("|")) {
                shuxingData = shuxingData.substring(0, shuxingData.length() - 1);
            }
            // split takes a regex, so the pipe must be escaped.
            shuxing_list.addAll(Arrays.asList(shuxingData.split("\\|")));
            tagShuxing.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            ShuxingAdapter shuxing_adapter = new ShuxingAdapter(this, shuxing_list);
            if(shuxing_list.size()>0){
                select_attr=shuxing_list.get(0);
            }
            tagShuxing.setAdapter(shuxing_adapter);
            shuxing_adapter.notifyDataSetChanged();
        } else {
            tagShuxing.setVisibility(View.GONE);
            tv_shuxing.setVisibility(View.GONE);
        }
        specDialog.show();
    }

    private void addSpecGoods(ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean bean) {
        // A local row matches only when gid, spec and attribute all agree, so each variant of a
        // goods has its own row. A match gains one unit. With no match a new row starts at 1,
        // using "0" as the price if the spec price is empty.
        boolean isHave = false;
        int finalCount = 0;
        List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
        for (int i = 0; i < choseDataList.size(); i++) {
            GoodsDBModel model = choseDataList.get(i);
            if (model.getGid() == bean.getGoods_id() && model.getSpec() == specId && model.getAttr().equals(select_attr)) {
                isHave = true;
                finalCount = model.getCount() + 1;
                model.setCount(model.getCount() + 1);
                model.save();
            }
        }
        if (!isHave) {
            if (TextUtils.isEmpty(price_spec)) {
                price_spec = "0";
            }
            finalCount = 1;
            GoodsDBModel model = new GoodsDBModel();
            model.setGid(bean.getGoods_id());
            model.setTitle(bean.getTitle());
            model.setPrice(price_spec);
            model.setSpec(specId);
            model.setAttr(select_attr);
            model.setCount(1);
            model.setOriginal_price(spec_original_price);
            model.setFirst_discount(bean.getFirst_discount());
            model.setShow_firstdiscount(bean.getShow_firstdiscount());
            model.save();
        }
        // Posts the new absolute count for this variant, then refreshes badge and total from the
        // local table.
        changeGoodsNumber(bean.getGoods_id() + "", specId, select_attr, finalCount);
        setCartCount();
        setAllMoney();
        ToastUtils.showShort(this, "添加购物车成功");
    }

    class RefreshBroadCastReceiver extends BroadcastReceiver {
        /**
         * Any broadcast with action "refresh.action.db" re-fetches goods and cart. The cart reply
         * then rebuilds the local table.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("refresh.action.db".equals(action)) {
                getShopData();
                getCartData();
            }
        }
    }

    /**
     * Spec id of the current dialog choice, 0 when the goods has no specs. It is part of a local
     * row's identity and is sent with the count.
     */
    private int specId = 0;

    /**
     * Single-choice spec tags for the dialog. selected starts at 0 to match showGoodsSpec's
     * preselection. A tap moves the highlight and writes the spec's id and prices into the
     * activity fields and the dialog.
     */
    class TagAdapter extends BaseAdapter implements OnInitSelectedPosition {
        private Context context;
        private List<ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean.SpecBean> data;
        private int selected;

        public TagAdapter(Context context, List<ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean.SpecBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SpecViewHolder holder;
            // Standard convertView reuse, with the holder cached in the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_spec, parent, false);
                holder = new SpecViewHolder();
                holder.title = convertView.findViewById(R.id.title_spec);
                convertView.setTag(holder);
            } else {
                holder = (SpecViewHolder) convertView.getTag();
            }
            final ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean.SpecBean specBean = data.get(position);
            // The selected tag gets the filled theme background with white text. The rest get the
            // plain background.
            if (selected == position) {
                holder.title.setBackgroundResource(R.drawable.shape_app_5);
                holder.title.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.title.setBackgroundResource(R.drawable.shape_background_5);
                holder.title.setTextColor(context.getResources().getColor(R.color.black_text_51));
            }
            holder.title.setText(specBean.getTitle());
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(position);
                    specId = specBean.getId();
                    price.setText(specBean.getPrice());
                    price_spec=specBean.getPrice();
                    spec_original_price=specBean.getOriginal_price();
                    // The original-price line is updated only if showGoodsSpec decided the goods
                    // shows one.
                    if(isShow_original){
                        original_price_text.setVisibility(View.VISIBLE);
                        original_price_text.setText("￥" + specBean.getOriginal_price());
                    }
                }
            });
            return convertView;
        }

        public void setSelected(int position) {
            // Redraws every tag so only the new position is highlighted.
            this.selected = position;
            notifyDataSetChanged();
        }

        @Override
        public boolean isSelectedPosition(int position) {
            return false;
        }

        class SpecViewHolder {
            TextView title;
        }
    }

    /**
     * Price strings of the current dialog choice, copied into a new local row by addSpecGoods.
     */
    private String price_spec = "0";
    private String spec_original_price="0";

    /**
     * Goods rows for right_recycler. Each bind reads the whole local table to decide the shown
     * count and minus button, so any table change appears after a notify.
     */
    class ShopGoodsAdapter extends RecyclerView.Adapter {
        private Context mContext;
        private List<ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean> data;

        public ShopGoodsAdapter(Context mContext, List<ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean> data) {
            this.mContext = mContext;
            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_shop, parent, false);
            return new GoodsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final GoodsViewHolder holder1 = (GoodsViewHolder) holder;
            final ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean bean = data.get(position);
            // A recycled holder may carry another item's state, so count, minus button and
            // discount lines are reset before being set again.
            holder1.minusButton.setVisibility(View.GONE);
            holder1.original_price_text.setVisibility(View.GONE);
            holder1.discount_text.setVisibility(View.GONE);
            holder1.numberGoods.setText("");
            holder1.titleGoods.setText(bean.getTitle());
            // Price display: an active first-buy shows a first-order label (first_discount "8.5"
            // reads "首单8.5折") with the original price. Otherwise a regular discount that is
            // non-empty and not "0.0" shows its label and the original price. Otherwise only the
            // price shows.
            if(!TextUtils.isEmpty(bean.getFirst_discount()) && !"0.0".equals(bean.getFirst_discount())) {
                if (1 == bean.getShow_firstdiscount()) {
                    holder1.original_price_text.setVisibility(View.VISIBLE);
                    holder1.discount_text.setVisibility(View.VISIBLE);
                    holder1.discount_text.setText("首单"+bean.getFirst_discount()+"折");
                    holder1.original_price_text.setText("￥" + bean.getOriginal_price());
                    holder1.priceGoods.setText(bean.getPrice());
                } else {
                    if(TextUtils.isEmpty(bean.getDiscount()) || "0.0".equals(bean.getDiscount())) {
                        holder1.priceGoods.setText(bean.getPrice());
                    } else {
                        holder1.original_price_text.setVisibility(View.VISIBLE);
                        holder1.discount_text.setVisibility(View.VISIBLE);
                        holder1.original_price_text.setText("￥" + bean.getOriginal_price());
                        holder1.priceGoods.setText(bean.getPrice());
                        holder1.discount_text.setText(bean.getDiscount()+"折");
                    }
                }
            } else {
                if(TextUtils.isEmpty(bean.getDiscount()) || "0.0".equals(bean.getDiscount())) {
                    holder1.priceGoods.setText(bean.getPrice());
                } else {
                    holder1.original_price_text.setVisibility(View.VISIBLE);
                    holder1.discount_text.setVisibility(View.VISIBLE);
                    holder1.original_price_text.setText("￥" + bean.getOriginal_price());
                    holder1.priceGoods.setText(bean.getPrice());
                    holder1.discount_text.setText(bean.getDiscount()+"折");
                }
            }
            holder1.numberVolumeGoods.setText("月售" + bean.getMonth_sale() + "份");
            holder1.position = position;
            if (TextUtils.isEmpty(bean.getPresent())) {
                holder1.present_layout.setVisibility(View.GONE);
            } else {
                holder1.present_layout.setVisibility(View.VISIBLE);
                holder1.present_text.setText(bean.getPresent());
            }
            // The server's cart_number is shown only for goods with neither specs nor attributes.
            // Other goods show no count in this row.
            if (bean.getCart_number() > 0 && bean.getSpec().size() == 0 && TextUtils.isEmpty(bean.getAttr())) {
                holder1.numberGoods.setText(bean.getCart_number() + "");
                holder1.minusButton.setVisibility(View.VISIBLE);
                holder1.numberGoods.setVisibility(View.VISIBLE);
            }
            // The local table then takes over: an empty table clears the count. A row with count 0
            // is deleted here during binding and the badge is refreshed. A matching plain row sets
            // the count and minus button, and the spin-in plays only when its count is 1 and
            // showAnim was set by a first add.
            List<GoodsDBModel> choseList = DataSupport.findAll(GoodsDBModel.class);
            if (choseList.size() == 0) {
                holder1.numberGoods.setText("");
                holder1.minusButton.setVisibility(View.GONE);
            } else {
                for (GoodsDBModel model : choseList) {
                    if (model.getCount() == 0) {
                        holder1.numberGoods.setText("");
                        holder1.minusButton.setVisibility(View.GONE);
                        holder1.minusButton.setAnimation(getHiddenAnimation());
                        model.delete();
                        setCartCount();
                    } else if (model.getGid() == bean.getGoods_id() && bean.getSpec().size() == 0 && TextUtils.isEmpty(bean.getAttr())) {
                        holder1.numberGoods.setText(model.getCount() + "");
                        holder1.numberGoods.setVisibility(View.VISIBLE);
                        holder1.minusButton.setVisibility(View.VISIBLE);
                        if (model.getCount() == 1 && bean.isShowAnim()) {
                            holder1.minusButton.setAnimation(getShowAnimation());
                        }
                    }
                }
            }
            Glide.with(mContext)
                    .load(bean.getImage1() + "?imageView2/1/w/100/h/100")
                    .into(holder1.imageGoods);
            // Adding needs a token. Goods with specs or attributes open the variant dialog. Plain
            // goods fly to the cart and add one unit.
            holder1.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(token)) {
                        ToastUtils.showShort(mContext, "请先登录");
                        IntentUtils.startLoginActivity(mContext);
                    } else {
                        if (bean.getSpec() == null || bean.getSpec().size() == 0) {
                            if (!TextUtils.isEmpty(bean.getAttr())) {
                                showGoodsSpec(position);
                            } else {
                                addCartAnim(holder1.addButton);
                                addGoodsCount(position);
                            }
                        } else {
                            showGoodsSpec(position);
                        }
                    }
                }
            });
            holder1.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subtractCount(position);
                }
            });
            holder1.imageGoods.setOnClickListener(new View.OnClickListener() {
                // Opens the goods detail for result with code 999, carrying the goods item and
                // seller id. onActivityResult refreshes goods and cart on return.
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(ShopDetailActivity.this, GoodDetailActivity.class);
                    it.putExtra("good_del", bean);
                    it.putExtra("seller_id", id);
                    startActivityForResult(it, 999);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class GoodsViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_goods)
            ImageView imageGoods;
            @BindView(R.id.title_goods)
            TextView titleGoods;
            @BindView(R.id.number_volume_goods)
            TextView numberVolumeGoods;
            @BindView(R.id.price_goods)
            TextView priceGoods;
            @BindView(R.id.number_goods)
            TextView numberGoods;
            @BindView(R.id.add_button)
            ImageView addButton;
            @BindView(R.id.minus_button)
            ImageView minusButton;
            @BindView(R.id.original_price_text)
            TextView original_price_text;
            @BindView(R.id.discount_text)
            TextView discount_text;
            @BindView(R.id.present_layout)
            LinearLayout present_layout;
            @BindView(R.id.present_text)
            TextView present_text;
            int position;

            GoodsViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Plain goods only: local rows are matched by gid alone. An existing row gains one and
         * turns off showAnim. A new row starts at 1 and turns it on, so the minus button spins in
         * only on the first add.
         */
        private void addGoodsCount(int position) {//商品详情添加总的购物车
            int finalCount = 0;
            boolean exist = false;
            ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean bean = data.get(position);
            List<GoodsDBModel> dbList = DataSupport.findAll(GoodsDBModel.class);
            for (int i = 0; i < dbList.size(); i++) {
                GoodsDBModel model = dbList.get(i);
                if (bean.getGoods_id() == model.getGid()) {
                    exist = true;
                    finalCount = model.getCount() + 1;
                    model.setCount(finalCount);
                    model.save();
                    bean.setShowAnim(false);
                }
            }
            if (!exist) {
                finalCount = 1;
                GoodsDBModel model = new GoodsDBModel();
                model.setCount(finalCount);
                model.setGid(bean.getGoods_id());
                model.setTitle(bean.getTitle());
                model.setPrice(bean.getPrice());
                model.setOriginal_price(bean.getOriginal_price());
                model.setFirst_discount(bean.getFirst_discount());
                model.setShow_firstdiscount(bean.getShow_firstdiscount());
                model.save();
                bean.setShowAnim(true);
            }
            // Rebinds this row to show the new count, then posts the absolute count with spec 0
            // and an empty attribute.
            notifyItemChanged(position);
            changeGoodsNumber(bean.getGoods_id() + "", 0, "", finalCount);
        }

        private void subtractCount(int position) {
            // Any removal may drop a required item, so submit must check again.
            chosen = false;
            // The position is checked against the list because the row may have gone after a
            // reload.
            if (position < data.size()) {
                int finalCount = 0;
                ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean bean = data.get(position);
                List<GoodsDBModel> dbList = DataSupport.findAll(GoodsDBModel.class);
                for (int i = 0; i < dbList.size(); i++) {
                    GoodsDBModel model = dbList.get(i);
                    // Every local row with this gid loses one. A row reaching 0 stays in the table
                    // until the next bind of a goods row deletes it. For example, 1 becomes 0 and
                    // 0 is posted.
                    if (model.getGid() == bean.getGoods_id()) {
                        finalCount = model.getCount() - 1;
                        model.setCount(model.getCount() - 1);
                        model.save();
                    }
                }
                notifyItemChanged(position);
                setCartCount();
                setAllMoney();
                changeGoodsNumber(bean.getGoods_id() + "", 0, "", finalCount);
            }
        }
    }

    /**
     * Server cart rows in the cart sheet. Each row's count and price are read from the local row
     * with the same gid, spec and attribute, not from the server row.
     */
    class CartAdapter extends RecyclerView.Adapter {
        private Context mContext;
        private List<CartListBean.CartDetailBean.CartGoodsBean> data;

        public CartAdapter(Context mContext, List<CartListBean.CartDetailBean.CartGoodsBean> data) {
            this.mContext = mContext;
            this.data = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_cart_goods, parent, false);
            return new GoodsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            CartListBean.CartDetailBean.CartGoodsBean bean = data.get(position);
            final GoodsViewHolder holder1 = (GoodsViewHolder) holder;
            holder1.title_goods.setText(bean.getTitle());
            List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
            for (int i = 0; i < choseDataList.size(); i++) {
                GoodsDBModel model = choseDataList.get(i);
                if (model.getGid() == bean.getGoods_id() && model.getSpec() == bean.getSpec() && bean.getAttr().equals(model.getAttr())) {
                    holder1.number_goods.setText(model.getCount() + "");
                    holder1.price_goods.setText("￥" + model.getPrice());
                    holder1.original_price_text.setVisibility(View.GONE);
                    // The original price shows only under the same first-buy rule as isfirstBuy.
                    if(!TextUtils.isEmpty(bean.getFirst_discount()) && !"0.0".equals(bean.getFirst_discount()) && 1 == bean.getShow_firstdiscount()) {
                        holder1.original_price_text.setVisibility(View.VISIBLE);
                        holder1.original_price_text.setText("￥"+bean.getOriginal_price());
                    }
                }
            }


            // The row's position is read at the tap: rows below a removed one have moved up since
            // they were bound, and a row being removed has none.
            holder1.minus_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder1.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        subtractItemCount(holder1.getAdapterPosition());
                    }
                }
            });
            holder1.add_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder1.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        addItemCount(holder1.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        class GoodsViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title_goods)
            TextView title_goods;
            @BindView(R.id.price_goods)
            TextView price_goods;
            @BindView(R.id.number_goods)
            TextView number_goods;
            @BindView(R.id.add_button)
            ImageView add_button;
            @BindView(R.id.minus_button)
            ImageView minus_button;
            @BindView(R.id.original_price_text)
            TextView original_price_text;

            GoodsViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Removes the row from the list the adapter holds. A full range rebind of the remaining
         * rows is posted for 1 s later. Once the list is empty, the empty-cart image is shown
         * instead.
         */
        private void deleteItem(int position) {
            // The cart row is removed from the adapter's list, which is the same object as
            // cartData.
            data.remove(position);
            notifyItemRemoved(position);
            if (data.size() == 0) {
                empty_cart.setVisibility(View.VISIBLE);
            } else {
                Handler handler = new Handler();
                // Posted for one second later, so the removal animation can run before the
                // remaining rows are rebound.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemRangeChanged(0, data.size());
                    }
                }, 1000);
            }
        }

        /**
         * Adds one to the local row matching gid, spec and attribute, or recreates it at 1 if the
         * row has gone. It then posts the count and refreshes the goods list, badge and total.
         */
        private void addItemCount(int position) {
            int finalCount = 0;
            boolean isHave = false;
            CartListBean.CartDetailBean.CartGoodsBean good = data.get(position);
            List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
            for (int i = 0; i < choseDataList.size(); i++) {
                GoodsDBModel model = choseDataList.get(i);
                if (model.getGid() == good.getGoods_id() && model.getSpec() == good.getSpec() && good.getAttr().equals(model.getAttr())) {
                    isHave = true;
                    finalCount = model.getCount() + 1;
                    model.setCount(model.getCount() + 1);
                    model.save();
                }
            }
            if (!isHave) {
                finalCount = 1;
                GoodsDBModel model = new GoodsDBModel();
                model.setGid(good.getGoods_id());
                model.setTitle(good.getTitle());
                model.setPrice(good.getPrice() + "");
                model.setSpec(good.getSpec());
                model.setAttr(good.getAttr());
                model.setCount(1);
                model.setOriginal_price(good.getOriginal_price());
                model.setFirst_discount(good.getFirst_discount());
                model.setShow_firstdiscount(good.getShow_firstdiscount());
                model.save();
            }
            notifyItemChanged(position);
            changeGoodsNumber(good.getGoods_id() + "", good.getSpec(), good.getAttr(), finalCount);
            updateGoodsList();
            setCartCount();
            setAllMoney();
        }

        /**
         * At count 1 the local row is deleted and the cart row removed, and finalCount stays 0, so
         * 0 is posted. Otherwise the count drops by one: 3 becomes 2, and 2 is posted.
         */
        private void subtractItemCount(int position) {
            chosen = false;
            if (position < data.size()) {
                int finalCount = 0;
                CartListBean.CartDetailBean.CartGoodsBean good = data.get(position);
                List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
                for (int i = 0; i < choseDataList.size(); i++) {
                    GoodsDBModel model = choseDataList.get(i);
                    if (model.getGid() == good.getGoods_id() && model.getSpec() == good.getSpec() && good.getAttr().equals(model.getAttr())) {
                        if (model.getCount() == 1) {
                            model.delete();
                            deleteItem(position);
                        } else {
                            finalCount = model.getCount() - 1;
                            model.setCount(model.getCount() - 1);
                            model.save();
                            notifyItemChanged(position);
                        }
                    }
                }
                changeGoodsNumber(good.getGoods_id() + "", good.getSpec(), good.getAttr(), finalCount);
                updateGoodsList();
                setCartCount();
                setAllMoney();
            }
        }
    }

    /**
     * A required goods entry: its goods id and the title of its category.
     */
    class Goods {
        private int gid;
        private String title;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Review rows for the reviews tab, built over evaData, which callBack refills in place.
     */
    class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.EvaluationViewHolder> {

        private Context context;
        private List<EvaluationBean.EvaluationDetailBean> data;

        public EvaluationAdapter(Context context, List<EvaluationBean.EvaluationDetailBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public EvaluationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_evaluation_shop, parent, false);
            return new EvaluationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(EvaluationViewHolder holder, int position) {
            EvaluationBean.EvaluationDetailBean bean = data.get(position);
            // The image area hides when both review image URLs are empty. Otherwise each empty
            // slot hides on its own.
            if (TextUtils.isEmpty(bean.getImage1()) && TextUtils.isEmpty(bean.getImage2())) {
                holder.imageLayout.setVisibility(View.GONE);
            } else {
                holder.imageLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getImage1())) {
                    holder.image1.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(bean.getImage1())
                            .error(R.drawable.shop_default)
                            .into(holder.image1);
                } else {
                    holder.image1.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getImage2())) {
                    holder.image2.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(bean.getImage2())
                            .error(R.drawable.shop_default)
                            .into(holder.image2);
                } else {
                    holder.image2.setVisibility(View.GONE);
                }
            }

            // The star string is parsed as a float: "4.5" sets the rating bar to 4.5 and the label
            // to "4.5分". An empty value shows 0 stars and a no-rating label.
            if (!TextUtils.isEmpty(bean.getStar())) {
                holder.ratingBarAuthor.setRating(Float.valueOf(bean.getStar()));
                holder.gradeAuthor.setText(Float.valueOf(bean.getStar()) + "分");
            } else {
                holder.ratingBarAuthor.setRating(0);
                holder.gradeAuthor.setText("暂无评分");
            }
            // The reviewer avatar is cropped to a circle and fades in over 100 ms.
            Glide.with(context)
                    .load(bean.getHeadimg())
                    .bitmapTransform(new CropCircleTransformation(context))
                    .crossFade(100)
                    .into(holder.imageAuthor);
            holder.nameAuthor.setText(bean.getName());
            holder.commentAuthor.setText(bean.getText());
            // The review time is formatted by DateUtils.timeStamp2Date.
            holder.time.setText(DateUtils.timeStamp2Date(bean.getTime()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class EvaluationViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_author)
            ImageView imageAuthor;
            @BindView(R.id.grade_author)
            TextView gradeAuthor;
            @BindView(R.id.comment_author)
            TextView commentAuthor;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.image_layout)
            LinearLayout imageLayout;
            @BindView(R.id.image1)
            ImageView image1;
            @BindView(R.id.image2)
            ImageView image2;
            @BindView(R.id.name_author)
            TextView nameAuthor;
            @BindView(R.id.ratingBar_author)
            RatingBar ratingBarAuthor;

            EvaluationViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver exists only if initData ran, so a screen closed before the shop detail arrived
        // has nothing to unregister.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Single-choice attribute tags for the variant dialog. selected starts at 0 to match the
     * preselected first attribute, and a tap writes the tapped string into select_attr.
     */
    class ShuxingAdapter extends BaseAdapter implements OnInitSelectedPosition {
        private Context context;
        private List<String> data;
        private int selected;

        public ShuxingAdapter(Context context, List<String> list) {
            this.context = context;
            this.data = list;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SpecViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_spec, parent, false);
                holder = new SpecViewHolder();
                holder.title = convertView.findViewById(R.id.title_spec);
                convertView.setTag(holder);
            } else {
                holder = (SpecViewHolder) convertView.getTag();
            }
            if (selected == position) {
                holder.title.setBackgroundResource(R.drawable.shape_app_5);
                holder.title.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.title.setBackgroundResource(R.drawable.shape_background_5);
                holder.title.setTextColor(context.getResources().getColor(R.color.black_text_51));
            }
            holder.title.setText(data.get(position));
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select_attr = data.get(position);
                    setSelected(position);
                }
            });
            return convertView;
        }

        public void setSelected(int position) {
            this.selected = position;
            notifyDataSetChanged();
        }

        @Override
        public boolean isSelectedPosition(int position) {
            return false;
        }

        class SpecViewHolder {
            TextView title;
        }
    }

    /**
     * Chosen attribute string, empty when the goods has none. Together with gid and specId it
     * identifies a local cart row.
     */
    private String select_attr = "";

    /**
     * Shows a short toast at each stage of a share: start, success, failure and cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

            ToastUtils.showShort(ShopDetailActivity.this, "开始分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort(ShopDetailActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort(ShopDetailActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort(ShopDetailActivity.this, "分享取消");
        }
    };

    public void showShareWindow() {
        // Bottom-anchored, full-width dialog with four share buttons, each calling share for its
        // platform. It slides up using the BottomToTopAnim window animation.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share2, null);
        LinearLayout wechat = view.findViewById(R.id.wechat);
        LinearLayout wxcircle = view.findViewById(R.id.wxcircle);
        LinearLayout qq = view.findViewById(R.id.qq);
        LinearLayout qzone = view.findViewById(R.id.qzone);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QQ);
            }
        });
        qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.QZONE);
            }
        });
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void share(SHARE_MEDIA action) {
        // The share link carries this seller's id. The title embeds the shop name set in
        // initHeadData, and the app logo is both the thumbnail and an attached image.
        String url = "http://shop.example/web/app/seller/share?seller_id=" + id;
        UMImage image = new UMImage(ShopDetailActivity.this, R.mipmap.logo);
        UMWeb web = new UMWeb(url);
        web.setTitle("入驻商家 " + name + " 分享,美食多多，优惠多多");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("快来订购美食外卖吧！");//描述
        new ShareAction(ShopDetailActivity.this)
                .setPlatform(action)
                .withMedia(image)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

}
