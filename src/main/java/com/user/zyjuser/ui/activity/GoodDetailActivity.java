/*
 * Shows one product for a seller: banner images, title, price and plus/minus buttons, a slide-up
 * cart panel, and a dialog for choosing spec and attribute. Cart quantities live in a local
 * LitePal table of GoodsDBModel rows. After each change, the badge, total price and button state
 * are read back from that table, and the new count is sent to the server through
 * changeGoodsNumber. onCreate requests the shop detail, and its reply runs initData. initData
 * reads the shop's flags and minimum price, registers the refresh receiver and fetches the server
 * cart, which then replaces the local table. submit checks login, item count, minimum price, shop
 * state and required goods before opening SettlementActivity.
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
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.user.zyjuser.myview.Banner;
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

import org.litepal.crud.DataSupport;

public class GoodDetailActivity extends BaseActivity implements OnRecyclerItemClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.cart_layout)
    LinearLayout cart_layout;
    @BindView(R.id.cart_layout_parent)
    RelativeLayout cart_layout_parent;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.cart_recycler)
    RecyclerView cart_recyclerView;
    @BindView(R.id.submit_buttom)
    TextView submit_button;
    @BindView(R.id.count_goods_text)
    TextView count_goods_text;
    @BindView(R.id.total_money_text)
    TextView total_money_text;
    @BindView(R.id.minus_button)
    ImageView minus_button;
    @BindView(R.id.add_button)
    ImageView add_button;
    @BindView(R.id.number_goods)
    TextView number_goods;
    @BindView(R.id.empty_cart)
    ImageView empty_cart;
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @BindView(R.id.main)
    CoordinatorLayout main;
    @BindView(R.id.background)
    ImageView background;
    /**
     * Request codes passed to RequestApi and handed back to callBack.onSuccess, where the switch
     * uses them to choose what to do with the result.
     */
    private static final int CART_GOODS_CODE     = 4;
    private static final int SHOP_DETAIL_CODE    = 6;
    private static final int CHANGE_GOODS_NUMBER = 3;
    /**
     * Server cart rows. setCartListData replaces this reference with the list from each cart
     * reply, and the CartAdapter works on that same list object.
     */
    private List<CartListBean.CartDetailBean.CartGoodsBean> cartData    = new ArrayList<>();
    private List<EvaluationBean.EvaluationDetailBean>       evaData     = new ArrayList<>();
    private boolean                                         isCollection = false;
    private int                                             type         = 1;
    private String                                          id;
    private String                                          token;
    private CartAdapter cartAdapter;
    /**
     * Products of which at least one must be in the local table before submit goes on. Only the
     * first entry's title appears in the toast.
     */
    private List<Goods> requiredGoods = new ArrayList<>();
    private RefreshBroadCastReceiver           receiver;
    /**
     * Reused buffer that PathMeasure.getPosTan fills with the current x and y on every frame of
     * the add animation.
     */
    private float[]       mCurrentPosition = new float[2];
    private PathMeasure   mPathMeasure;
    /**
     * Passed on by assignment to Constants.pointList in submit, before settlement opens.
     */
    private List<MPoint>  pointList        = new ArrayList<>();
    private ShopListBean.ShopDetailBean shopDetailBean;
    /**
     * One callback is shared by all three requests, and the code argument selects the branch. The
     * progress dialog is dismissed on success and on failure, so the dialog shown in onCreate or
     * initRecycler always closes once a reply arrives.
     */
    private MyCallBack    callBack         = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
            dismissProgressDialog();
            switch (code) {
                case CART_GOODS_CODE:
                    CartListBean bean = (CartListBean) result;
                    count_goods_text.setVisibility(View.VISIBLE);
                    // The server price string is parsed as a double and formatted to two decimals,
                    // for example "12.5" becomes "12.50", before deletePriceZero. parseDouble
                    // throws on text that is not a number.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数，不足的补0
                    total_money_text.setText("￥" + StringUtils.deletePriceZero(decimalFormat.format(Double.parseDouble(bean.getData().getPrice()))));
                    count_goods_text.setText(bean.getData().getGoods_number() + "");
                    // setCartListData rewrites the local table from these rows. setCartCount and
                    // setAllMoney then recompute the badge and total from the table, over the
                    // values just set from the reply.
                    setCartListData(bean.getData().getGoods());
                    break;
                case SHOP_DETAIL_CODE:
                    // initData reads shopDetailBean, so it can only run after this reply. Until
                    // then advance, state and minPrice keep their default of 0.
                    shopDetailBean = (ShopListBean.ShopDetailBean) result;
                    initData();
                    break;
                // Nothing is redrawn for a count change, because the screen was already updated
                // from the local table before the request was sent.
                case CHANGE_GOODS_NUMBER:

                    break;
            }
        }
        @Override
        public void onSuccessList(int code, List result) {
        }
        @Override
        public void onFail(int code, String result) {
            dismissProgressDialog();
        }
    };
    /**
     * True while the cart panel is open. showCart and dismissCart set it, and the bottom bar click
     * reads it to choose between them.
     */
    boolean isShow = false;
    /**
     * Taken from the shop's advance and business fields. advance 1 with state 0 changes the button
     * text. advance 0 with state 0 blocks submit with the resting toast.
     */
    private int     advance;
    private int     state;
    /**
     * Shop's minimum order amount. submit compares totalPrice against it.
     */
    private double  minPrice;
    /**
     * Product passed in the "good_del" extra. setBanner assigns it, and setGood, the dialogs and
     * the click handlers all read it afterwards.
     */
    ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean goodBean;
    /**
     * specDialog, price and original_price_text refer to views of the spec dialog shown most
     * recently. TagAdapter clicks write into price and original_price_text.
     */
    private Dialog          specDialog;
    private TextView        price;
    /**
     * Cart total computed by setAllMoney from the local table. submit calls setAllMoney first, so
     * the minimum price check uses a current value.
     */
    private double          totalPrice;
    private TextView original_price_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_detail);
        ButterKnife.bind(this);
        // The seller id from the intent is the shop id sent with every shop, cart and count
        // request.
        this.id = getIntent().getStringExtra("seller_id");
        this.token = Constants.getToken(this);
        // The dialog stays up until callBack receives the shop detail reply.
        showProgressDialog("数据加载中...");
        initView();
    }
    /**
     * getShopDetail only starts an asynchronous request, so setBanner and setGood run before
     * initData and before the server cart arrives.
     */
    private void initView() {
        getShopDetail();
        setBanner();
    }
    private void setBanner() {
        // The activity must be started with a product under "good_del". Its image getters are
        // called below without a null check.
        goodBean = (ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean) getIntent().getSerializableExtra("good_del");
        final ArrayList<String> list_banner = new ArrayList<>();
        // Empty image fields are skipped, so the banner count equals the number of real images.
        // For example, image1 and image3 set gives two pages.
        if (!TextUtils.isEmpty(goodBean.getImage1())) {
            list_banner.add(goodBean.getImage1());
        }
        if (!TextUtils.isEmpty(goodBean.getImage2())) {
            list_banner.add(goodBean.getImage2());
        }
        if (!TextUtils.isEmpty(goodBean.getImage3())) {
            list_banner.add(goodBean.getImage3());
        }
        if (!TextUtils.isEmpty(goodBean.getImage4())) {
            list_banner.add(goodBean.getImage4());
        }
        banner.setCount(list_banner.size());
        banner.setBannerStyle(2);
        banner.setIndicatorGravity(7);
        banner.isAutoPlay(true);
        // With auto-play on, the banner moves to the next page every 5000 ms.
        banner.setDelayTime(5000);
        banner.setImages(list_banner, false);
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // A tap opens BannerActivity with the whole image list and the tapped page index.
                Intent intent = new Intent(GoodDetailActivity.this, BannerActivity.class);
                intent.putStringArrayListExtra("banner_list", list_banner);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // 设置商品标题、价格
        tv_good_name.setText(goodBean.getTitle());
        tv_good_price.setText("￥" + goodBean.getPrice());
        // Minus and count start hidden and blank. setGood shows them again if a matching local row
        // has units.
        minus_button.setVisibility(View.GONE);
        number_goods.setText("");
        if (!TextUtils.isEmpty(goodBean.getService())) {
            tv_content.setText(goodBean.getService());
        }
        setGood();
    }
    @Override
    public void onBackPressed() {
        // The caller receives result code 999 whenever the user leaves with back.
        setResult(999);
        super.onBackPressed();
        finish();
    }
    /**
     * Derives the product's count and minus button from the local table. It also deletes rows
     * whose count has reached zero, and sets both button listeners again on every call.
     */
    private void setGood() {
        // 如果有数量，且没有规格，显示默认购物车数量
        if (goodBean.getCart_number() > 0 && goodBean.getSpec().size() == 0 && TextUtils.isEmpty(goodBean.getAttr())) {
            number_goods.setText(goodBean.getCart_number() + "");
            minus_button.setVisibility(View.VISIBLE);
            number_goods.setVisibility(View.VISIBLE);
        }
        // 获取本地数据库
        List<GoodsDBModel> choseList = DataSupport.findAll(GoodsDBModel.class);
        // Both branches first hide the count and the minus button, so the loop below decides alone
        // whether they show.
        if (choseList.size() == 0) {
            number_goods.setText("");
            minus_button.setVisibility(View.GONE);
        } else {
            number_goods.setText("");
            minus_button.setVisibility(View.GONE);
            for (GoodsDBModel model : choseList) {
                // A row whose count reached 0 is deleted here and the badge recounted. For
                // example, minus on a count of 1 saves 0 in subtractCount, whose call to setGood
                // removes the row.
                if (model.getCount() == 0) {
                    number_goods.setText("");
                    minus_button.setVisibility(View.GONE);
                    minus_button.setAnimation(getHiddenAnimation());
                    model.delete();
                    setCartCount();
                } else {
                    // Rows match on gid only. The inner check keeps products with spec or
                    // attribute from showing a count here, since their units are split across
                    // several rows.
                    if (model.getGid() == goodBean.getGoods_id()) {
                        if (goodBean.getSpec().size() == 0 && TextUtils.isEmpty(goodBean.getAttr())) {
                            //没有规格和属性
                            number_goods.setText(model.getCount() + "");
                            number_goods.setVisibility(View.VISIBLE);
                            minus_button.setVisibility(View.VISIBLE);
                            // The spin-in plays only for the first unit: addGoodsCount sets
                            // showAnim true when it creates the row and false when it increments
                            // an existing one.
                            if (model.getCount() == 1 && goodBean.isShowAnim()) {
                                minus_button.setAnimation(getShowAnimation());
                            }
                        }
                    }
                }
            }
        }
        // setOnClickListener replaces the previous listener, so repeated calls to setGood do not
        // stack handlers.
        add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果无规格则直接加
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showShort(mContext, "请先登录");
                    IntentUtils.startLoginActivity(mContext);
                } else if ((goodBean.getSpec() == null || goodBean.getSpec().size() == 0) && TextUtils.isEmpty(goodBean.getAttr())) {
                    // The animation's end callback refreshes the badge and total, so this path
                    // leaves setCartCount and setAllMoney to it.
                    addCartAnim(add_button);
                    addGoodsCount();
                } else {
                    showGoodsSpec();
                }
            }
        });
        minus_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subtractCount();
            }
        });
    }
    /**
     * Adds one unit of the chosen spec and attribute. A row is keyed by gid, spec id and attribute
     * text, all taken from specId, select_attr and price_spec as showGoodsSpec and the tag
     * adapters last set them.
     */
    private void addSpecGoods(ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean bean) {
        // 有规格，则向数据库增加规格商品
        boolean isHave = false;
        int finalCount = 0;
        List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
        for (int i = 0; i < choseDataList.size(); i++) {
            GoodsDBModel model = choseDataList.get(i);
            // A row matches only when all three keys agree, so the same product with another spec
            // or attribute gets its own row.
            if (model.getGid() == bean.getGoods_id() && model.getSpec() == specId && model.getAttr().equals(select_attr)) {
                isHave = true;
                finalCount = model.getCount() + 1;
                model.setCount(model.getCount() + 1);
                model.save();
            }
        }
        if (!isHave) {
            // An empty spec price is stored as "0", so setAllMoney can still parse it.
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
        // The server receives the new absolute count for this gid, spec and attribute. After that
        // the badge and total are recomputed from the table.
        changeGoodsNumber(bean.getGoods_id() + "", specId, select_attr, finalCount);
        setCartCount();
        setAllMoney();
        ToastUtils.showShort(this, "添加购物车成功");
    }
    /**
     * specId, price_spec, spec_original_price and select_attr hold the current choice in the
     * dialog. showGoodsSpec presets them to the first spec and the first attribute, tag taps
     * change them, and addSpecGoods reads them.
     */
    private int specId = 0;
    /**
     * Set by showGoodsSpec. TagAdapter clicks update the original price text only when it is true.
     */
    private boolean isshow_original = false;
    private String price_spec = "0";
    private String  spec_original_price = "0";
    private String select_attr          = "";
    private void showGoodsSpec() {   //显示规格
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_goods_spec, null);
        TextView title = view.findViewById(R.id.title_goods);
        // Kept in fields so TagAdapter's click handler can update these views of the open dialog.
        original_price_text = view.findViewById(R.id.original_price_text);
        price = view.findViewById(R.id.price_spec_text);
        TextView add_text = view.findViewById(R.id.add_text);
        ImageView close = view.findViewById(R.id.close);
        TextView tv_guige = view.findViewById(R.id.tv_guige);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specDialog.dismiss();
            }
        });
        // 点击加入购物车
        add_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSpecGoods(goodBean);
                specDialog.dismiss();
            }
        });
        // 设置原价是否显示
        original_price_text.setVisibility(View.GONE);
        isshow_original = false;
        if (!TextUtils.isEmpty(goodBean.getFirst_discount()) && !"0.0".equals(goodBean.getFirst_discount())) {
            if (1 == goodBean.getShow_firstdiscount()) {
                isshow_original = true;
                original_price_text.setVisibility(View.VISIBLE);
                // Takes the first spec's original price. A null or empty spec list throws here,
                // and the catch falls back to the product's own original price.
                try {
                    original_price_text.setText("￥" + goodBean.getSpec().get(0).getOriginal_price());
                } catch (Exception e) {
                    original_price_text.setText("￥" + goodBean.getOriginal_price());
                }
            } else if (!TextUtils.isEmpty(goodBean.getDiscount()) && !"0.0".equals(goodBean.getDiscount())) {
                isshow_original = true;
                original_price_text.setVisibility(View.VISIBLE);
                try {
                    original_price_text.setText("￥" + goodBean.getSpec().get(0).getOriginal_price());
                } catch (Exception e) {
                    original_price_text.setText("￥" + goodBean.getOriginal_price());
                }
            }
        } else if (!TextUtils.isEmpty(goodBean.getDiscount()) && !"0.0".equals(goodBean.getDiscount())) {
            isshow_original = true;
            original_price_text.setVisibility(View.VISIBLE);
            try {
                original_price_text.setText("￥" + goodBean.getSpec().get(0).getOriginal_price());
            } catch (Exception e) {
                original_price_text.setText("￥" + goodBean.getOriginal_price());
            }
        }
        FlowTagLayout tagLayout = view.findViewById(R.id.tag_sped);
        // The close and add listeners read specDialog when tapped, and by then it has been created
        // here.
        specDialog = new AlertDialog.Builder(this).setView(view).create();
        // 具体规格数据
        List<ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean.SpecBean> specData = goodBean.getSpec();
        // Without specs the spec tags and their label are hidden. The price text stays empty
        // unless the attribute branch below fills it.
        if (goodBean.getSpec() == null || goodBean.getSpec().size() == 0) {
            title.setText(goodBean.getTitle());
            tagLayout.setVisibility(View.GONE);
            tv_guige.setVisibility(View.GONE);
        } else {
            title.setText(goodBean.getTitle());
            // Presets the first spec. This matches TagAdapter, whose selected index starts at 0
            // and highlights that tag.
            specId = goodBean.getSpec().get(0).getId();
            price_spec = goodBean.getSpec().get(0).getPrice();
            spec_original_price = goodBean.getSpec().get(0).getOriginal_price();
            price.setText(goodBean.getSpec().get(0).getPrice());
            tagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            TagAdapter adapter = new TagAdapter(this, specData);
            tagLayout.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        TextView tv_shuxing = view.findViewById(R.id.tv_shuxing);
        FlowTagLayout tagShuxing = view.findViewById(R.id.tag_shuxing);
        List<String> shuxing_list = new ArrayList<>();
        // Attributes arrive as one string separated by "|". For example, "hot|cold|" loses its
        // trailing bar and splits into hot and cold, and select_attr starts as hot.
        String shuxingData = goodBean.getAttr();
        if (!TextUtils.isEmpty(shuxingData)) {
            // With attributes but no specs, the price and original price come from the product
            // itself.
            if (goodBean.getSpec() == null || goodBean.getSpec().size() == 0) {
                price.setText(goodBean.getPrice());
                price_spec = goodBean.getPrice();
                spec_original_price = goodBean.getOriginal_price();
            }
            if (shuxingData.endsWith("|")) {
                shuxingData = shuxingData.substring(0, shuxingData.length() - 1);
            }
            shuxing_list.addAll(Arrays.asList(shuxingData.split("\\|")));
            tagShuxing.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            ShuxingAdapter shuxing_adapter = new ShuxingAdapter(this, shuxing_list);
            if (shuxing_list.size() > 0) {
                // Presets the first attribute, matching ShuxingAdapter's initial highlight at
                // index 0.
                select_attr = shuxing_list.get(0);
            }
            tagShuxing.setAdapter(shuxing_adapter);
            shuxing_adapter.notifyDataSetChanged();
        } else {
            tagShuxing.setVisibility(View.GONE);
            tv_shuxing.setVisibility(View.GONE);
        }
        specDialog.show();
    }
    /**
     * Removes one unit from every local row with this product's gid, whatever its spec. setGood
     * then deletes rows that fall to 0. The server receives the last matched row's new count, with
     * spec 0 and an empty attribute.
     */
    private void subtractCount() {
        // chosen is cleared so that submit checks the required goods again.
        chosen = false;
        int finalCount = 0;
        List<GoodsDBModel> dbList = DataSupport.findAll(GoodsDBModel.class);
        for (int i = 0; i < dbList.size(); i++) {
            GoodsDBModel model = dbList.get(i);
            if (model.getGid() == goodBean.getGoods_id()) {
                finalCount = model.getCount() - 1;
                model.setCount(model.getCount() - 1);
                model.save();
            }
        }
        setGood();
        setCartCount();
        setAllMoney();
        changeGoodsNumber(goodBean.getGoods_id() + "", 0, "", finalCount);
    }
    /**
     * Adds one unit of a product without spec or attribute. Every row with this gid is
     * incremented. If none exists, a row is created with the product's price and discount fields
     * and a count of 1.
     */
    private void addGoodsCount() {
        // 判断是添加 还是更新数据库
        boolean exist = false;
        int finalCount = 0;
        List<GoodsDBModel> dbList = DataSupport.findAll(GoodsDBModel.class);
        for (int i = 0; i < dbList.size(); i++) {
            GoodsDBModel model = dbList.get(i);
            if (goodBean.getGoods_id() == model.getGid()) {
                exist = true;
                finalCount = model.getCount() + 1;
                model.setCount(finalCount);
                model.save();
                // showAnim false keeps the minus button from spinning in again on later
                // increments.
                goodBean.setShowAnim(false);
            }
        }
        if (!exist) {
            finalCount = 1;
            GoodsDBModel model = new GoodsDBModel();
            model.setCount(finalCount);
            model.setGid(goodBean.getGoods_id());
            model.setTitle(goodBean.getTitle());
            model.setPrice(goodBean.getPrice());
            model.setOriginal_price(goodBean.getOriginal_price());
            model.setFirst_discount(goodBean.getFirst_discount());
            model.setShow_firstdiscount(goodBean.getShow_firstdiscount());
            model.save();
            goodBean.setShowAnim(true);
        }
        // setGood redraws the count and minus button. The badge and total are refreshed when the
        // add animation ends.
        setGood();
        changeGoodsNumber(goodBean.getGoods_id() + "", 0, "", finalCount);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The token is read again on resume, so a login made in another screen applies here
        // without restarting.
        token = Constants.getToken(this);
    }
    /**
     * The "refresh.action.db" broadcast triggers a new cart fetch. It is registered only after the
     * shop detail succeeded, which is why onDestroy checks receiver for null.
     */
    private void initReceiver() {
        this.receiver = new RefreshBroadCastReceiver();
        IntentFilter filter = new IntentFilter("refresh.action.db");
        registerReceiver(receiver, filter);
    }
    /**
     * Order matters: the header flags must be set before any submit, and initRecycler also starts
     * the first cart fetch.
     */
    private void initData() {
        initReceiver();
        initHeadData();
        initRecycler();
    }
    private void initRecycler() {
        cartAdapter = new CartAdapter(mContext, cartData);
        cart_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cart_recyclerView.setAdapter(cartAdapter);
        showProgressDialog("数据加载中...");
        getCartData();
    }
    /**
     * Token, the advance and state flags, and the minimum price, all read from shopDetailBean.
     */
    private void initHeadData() {
        this.token = Constants.getToken(this);
        this.advance = shopDetailBean.getAdvance();
        this.state = shopDetailBean.getBusiness();
        // The shop's minimum charge serves as the minimum order total in submit.
        minPrice = shopDetailBean.getMin_express_charge();
        if (advance == 1 && state == 0) {
            submit_button.setText("可预约");
        }
    }
    private void changeGoodsNumber(String gid, int spec, String attr, int count) {
        // The token is read fresh from Constants. count is the absolute new quantity, not a
        // change, and it is 0 when a row was removed.
        RequestApi.changeCartNumber(CHANGE_GOODS_NUMBER, Constants.getToken(mContext), "" + id, gid, spec, count, attr, callBack);
    }
    private void getShopDetail() {
        // Location stored through SPUtils, with "" when not yet saved.
        String lat = (String) SPUtils.get(this, "lat", "");
        String lng = (String) SPUtils.get(this, "lng", "");
        RequestApi.getShopDetail(SHOP_DETAIL_CODE, token, "" + id, lat, lng, callBack);
    }
    private void getCartData() {
        RequestApi.getCartList(CART_GOODS_CODE, token, "" + id, callBack);
    }
    /**
     * clear() empties the previous list, which the current adapter still holds, before the field
     * points to the new one. Both branches rebuild the local table from the server list and bind
     * a new adapter to it.
     */
    private void setCartListData(List<CartListBean.CartDetailBean.CartGoodsBean> list) {
        cartData.clear();
        cartData = list;
        // The branches differ only in whether the empty-cart image shows.
        if (cartData.size() == 0) {
            empty_cart.setVisibility(View.VISIBLE);
            cartAdapter = new CartAdapter(this, cartData);
            cart_recyclerView.setAdapter(cartAdapter);
            // The whole local table is rebuilt from the server rows, so after each fetch the local
            // counts follow the server cart.
            updateDataBase();
        } else {
            empty_cart.setVisibility(View.GONE);
            cartAdapter = new CartAdapter(this, cartData);
            cart_recyclerView.setAdapter(cartAdapter);
            updateDataBase();
        }
    }
    // 商品数量由0变1时，减号按钮的显示动画
    private Animation getShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Shown together over 500 ms: two full turns about the center, a slide in from two widths
        // to the right, and a fade from 0 to 1 alpha.
        RotateAnimation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);
        TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 2, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(translate);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(alpha);
        set.setDuration(500);
        return set;
    }
    // 购物车商品为0时，去除数量和减号按钮
	private Animation getHiddenAnimation() {
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotate);
        // The reverse of the show animation: it slides two widths to the right while fading out.
        TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 2, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        set.addAnimation(translate);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);
        set.setDuration(500);
        return set;
    }
@OnClick({R.id.bottom_layout, R.id.submit_buttom, R.id.background})
public void onViewClicked(View view) {
    switch (view.getId()) {
        case R.id.bottom_layout:
            // 点击购物车
            if (!isShow) {
                showCart();
            } else {
                dismissCart();
            }
            break;
        case R.id.submit_buttom:
            //点击下一步按钮
            submit();
            break;
        case R.id.background:
            // 点击阴影部分购物条消失
            dismissCart();
            break;
    }
}
    /**
     * True once a required product is found in the local table. submit sets it, and subtractCount
     * and subtractItemCount clear it.
     */
    private boolean chosen = false;
    private void submit() {
        // The total is recomputed before the minimum price check, so it reflects the latest table.
        setAllMoney();
        // 判断是否已登录
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort(this, "请先登录");
            IntentUtils.startLoginActivity(this);
        } else {
            // The checks run in order: login, a non-empty cart, the minimum price, the shop's open
            // state, then required goods. For example, a total of 18 against a minimum of 20 shows
            // the toast and stops.
            if (getLocalGoodsNum() == 0) {
                ToastUtils.showShort(mContext, "请先选择商品");
            } else if (totalPrice < minPrice) {
                // 如果购物车总价小于商家起送价
                ToastUtils.showShort(mContext, "未达到商家起送价");
            } else if (state == 0 && advance == 0) {
                ToastUtils.showShort(mContext, "商家休息，暂不能下单");
            } else {
                List<GoodsDBModel> all = DataSupport.findAll(GoodsDBModel.class);
                // Any one required gid present in the table is enough to set chosen. With no
                // required goods the check passes.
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
                    Constants.pointList = pointList;
                    // When send is "2", settlement opens at once with type 1. Otherwise a popup
                    // lets the user pick type 1 or type 2 before it opens.
                    if ("2".equals(shopDetailBean.getSend())) {
                        Intent intent = new Intent(this, SettlementActivity.class);
                        intent.putExtra("seller_id", id);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_go_order, null, false);
                        // A full-screen popup that takes focus, with a transparent background,
                        // shown at the bottom over submit_button.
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
                                Intent intent = new Intent(GoodDetailActivity.this, SettlementActivity.class);
                                intent.putExtra("seller_id", id);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            }
                        });
                        tv_zhuansong.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                window.dismiss();
                                Intent intent = new Intent(GoodDetailActivity.this, SettlementActivity.class);
                                intent.putExtra("seller_id", id);
                                intent.putExtra("type", 2);
                                startActivity(intent);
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
    //获取购物车服务器商品数
    private int getServiceGoodsNum() {
        int     serviceNum = 0;
        for (CartListBean.CartDetailBean.CartGoodsBean cartGood :
                cartData) {
            serviceNum += cartGood.getNumber();
        }
        return serviceNum;
    }
    //获取购物车本地商品数目
    private int getLocalGoodsNum() {
        int     localNum = 0;
        List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
        for (GoodsDBModel data :
                choseDataList) {
            localNum += data.getCount();
        }
        return localNum;
    }
    //更新数据库数据
    private void updateDataBase() {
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
        setGood();
        setCartCount();
        setAllMoney();
    }
    /**
     * True only when first_discount is non-empty, not "0.0", and show_firstdiscount is 1.
     */
    private boolean isfirstBuy(GoodsDBModel bean) {
        boolean isFirst = false;
        if (!TextUtils.isEmpty(bean.getFirst_discount()) && !"0.0".equals(bean.getFirst_discount())) {
            if (1 == bean.getShow_firstdiscount()) {
                isFirst = true;
            }
        }
        return isFirst;
    }
    //设置购物车总价
    private void setAllMoney() {
        totalPrice = 0;
        List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
        double money = 0;
        String discountedGids = "";
        if (choseDataList.size() > 0) {
            for (GoodsDBModel model : choseDataList) {
                // A row whose price text fails to parse is skipped by the catch and adds nothing
                // to the total.
                try {
                    if (model.getCount() != 0) {
                        if (isfirstBuy(model)) {
                            if (model.getSpec() == 0) {
                                money += Double.parseDouble(model.getPrice());
                                money += Double.parseDouble(model.getOriginal_price()) * (model.getCount() - 1);
                            } else {
                                // For spec rows, only the first row of each gid gets the first-buy
                                // price, and later rows of that gid pay the original price for
                                // every unit. Gids are kept as "|12|34". Appending "|" and
                                // searching for "|12|" keeps 1 from matching inside 12.
                                if ((discountedGids + "|").contains("|" + model.getGid() + "|")) {
                                    money += Double.parseDouble(model.getOriginal_price()) * model.getCount();
                                } else {
                                    money += Double.parseDouble(model.getPrice());
                                    money += Double.parseDouble(model.getOriginal_price()) * (model.getCount() - 1);
                                    discountedGids = discountedGids + "|" + model.getGid();
                                }
                            }
                        } else {
                            money += Double.parseDouble(model.getPrice()) * model.getCount();
                        }
                    }
                } catch (Exception e) {
                }
            }
            totalPrice = money;
        } else {
            totalPrice = 0;
        }
        // The pattern "0.00" pads to two decimals, for example 21 becomes "21.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数，不足的补0
        total_money_text.setText("￥" + StringUtils.deletePriceZero(decimalFormat.format(totalPrice)));
    }
    //加号动画
    private void addCartAnim(ImageView iv) {
        final ImageView add = new ImageView(mContext);
        add.setImageDrawable(getResources().getDrawable(R.drawable.btn_add));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(40, 40);
        main.addView(add, params);
        // Window coordinates are converted into main's frame by subtracting main's own window
        // offset, because the icon's translation is relative to main.
        int[] parentLocation = new int[2];//获取父布局的坐标
        main.getLocationInWindow(parentLocation);
        int[] startLoc = new int[2];
        iv.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        bottom_layout.getLocationInWindow(endLoc); //购物车目标view的location
        // 开始位置
        float startX = startLoc[0] - parentLocation[0];
        float startY = startLoc[1] - parentLocation[1];
        // 结束位置
        float toX = endLoc[0] - parentLocation[0] + bottom_layout.getWidth() / 10;
        float toY = endLoc[1] - parentLocation[1];
        //使用二次贝塞尔曲线：Path.quadTo(x1,y1,x2,y2)； (x1,y1)为控制点坐标，(x2,y2)终点坐标
        Path path = new Path();
        path.moveTo(startX, startY);//起点
        // The control point sits at the start height, halfway across, so the arc leaves level and
        // then drops toward the bar.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        mPathMeasure = new PathMeasure(path, false);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        // Duration falls by 100 ms for each 100 px that startY lies beyond 900. For example,
        // startY 1250 gives 500 ms, 900 or less gives 900 ms, and above 1600 gives 100 ms.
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
                // The animated value is a distance along the path, from 0 to its length. getPosTan
                // turns it into the point at that distance.
                float value = (Float) animation.getAnimatedValue();
                // 获取当前点坐标封装到mCurrentPosition
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // 移动的商品图片（动画图片）的坐标设置为该点坐标
                add.setTranslationX(mCurrentPosition[0]);
                add.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        // 动画结束后的一些操作
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 再次设置购物车text
                setCartCount();
                setAllMoney();
                // Posted to the handler, so the view is removed after this callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        main.removeView(add);
                    }
                });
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
    private void showCart() {
        // Each opening fetches the cart again, so the panel shows the server's current rows.
        getCartData();
        cart_layout_parent.setVisibility(View.VISIBLE);
        Animation animationIn = AnimationUtils.loadAnimation(this, R.anim.translate_cart_in);
        cart_layout.setAnimation(animationIn);
        cart_layout.setVisibility(View.VISIBLE);
        isShow = true;
        Animation animationShow = AnimationUtils.loadAnimation(this, R.anim.alpha_in_300);
        background.setAnimation(animationShow);
        background.setVisibility(View.VISIBLE);
    }
    private void dismissCart() {
        Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.translate_cart_out);
        cart_layout.setAnimation(animationOut);
        cart_layout.setVisibility(View.GONE);
        Animation animationGone = AnimationUtils.loadAnimation(this, R.anim.alpha_out_300);
        cart_layout_parent.setAnimation(animationGone);
        cart_layout_parent.setVisibility(View.GONE);
        isShow = false;
        background.setVisibility(View.GONE);
    }
    /**
     * Shows the sum of local counts. The badge is hidden only when the table is empty, so a table
     * holding only zero-count rows shows "0".
     */
    private void setCartCount() {
        List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
        int     cartNum = 0;
        if (choseDataList.size() == 0) {
            count_goods_text.setVisibility(View.GONE);
        } else {
            for (GoodsDBModel data :
                    choseDataList) {
                cartNum += data.getCount();
            }
            count_goods_text.setVisibility(View.VISIBLE);
            count_goods_text.setText("" + cartNum);
        }
    }
    @Override
    public void onItemClick(View view, int position) {
    }
    @Override
    public void onViewClick(View view, int position, String text) {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
    class RefreshBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the action this receiver was registered for triggers the cart fetch.
            if ("refresh.action.db".equals(action)) {
                getCartData();
            }
        }
    }
    /**
     * Rows come from the server list. Count and price text come from the local row matching gid,
     * spec and attribute. The click listeners take the row's position at the time of the tap.
     */
    class CartAdapter extends RecyclerView.Adapter {
        /**
         * The context given to the constructor. It shadows the activity's mContext inside this
         * adapter.
         */
        private Context                                  mContext;
        private List<CartListBean.CartDetailBean.CartGoodsBean> data;
        public CartAdapter(Context mContext, List<CartListBean.CartDetailBean.CartGoodsBean> data) {
            this.mContext = mContext;
            this.data = data;
        }
        /**
         * Later rows shift up, and their listeners read the new positions when tapped. Every row
         * is rebound after 1000 ms.
         */
        private void deleteItem(int position) {
            // data is the same list object as cartData, so removing the row here also drops it
            // from cartData.
            data.remove(position);
            notifyItemRemoved(position);
            if (data.size() == 0) {
                empty_cart.setVisibility(View.VISIBLE);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemRangeChanged(0, data.size());
                    }
                }, 1000);
            }
        }
        //购物车商品加1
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
            // The row is rebound to show the new count. Then the server is told, and the detail
            // page buttons, badge and total are refreshed.
            notifyItemChanged(position);
            changeGoodsNumber(good.getGoods_id() + "", good.getSpec(), good.getAttr(), finalCount);
            setGood();
            setCartCount();
            setAllMoney();
        }
        // 购物车商品减一
        private void subtractItemCount(int position) {
            chosen = false;
            // Skips a position that no longer exists in data after a removal.
            if (position < data.size()) {
                int finalCount = 0;
                CartListBean.CartDetailBean.CartGoodsBean good = data.get(position);
                List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
                for (int i = 0; i < choseDataList.size(); i++) {
                    GoodsDBModel model = choseDataList.get(i);
                    if (model.getGid() == good.getGoods_id() && model.getSpec() == good.getSpec() && good.getAttr().equals(model.getAttr())) {
                        // A row at 1 is deleted along with its adapter row. finalCount stays 0, so
                        // the server receives a count of 0.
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
                setGood();
                setCartCount();
                setAllMoney();
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_cart_goods, parent, false);
            return new GoodsViewHolder(view);
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            CartListBean.CartDetailBean.CartGoodsBean bean = data.get(position);
            final GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
            goodsHolder.title_goods.setText(bean.getTitle());
            List<GoodsDBModel> choseDataList = DataSupport.findAll(GoodsDBModel.class);
            for (int i = 0; i < choseDataList.size(); i++) {
                GoodsDBModel model = choseDataList.get(i);
                // Count and price come from the local row with the same gid, spec and attribute.
                if (model.getGid() == bean.getGoods_id() && model.getSpec() == bean.getSpec() && bean.getAttr().equals(model.getAttr())) {
                    goodsHolder.number_goods.setText(model.getCount() + "");
                    goodsHolder.price_goods.setText("￥" + model.getPrice());
                    goodsHolder.original_price_text.setVisibility(View.GONE);
                    // The original price shows under the same first-buy rule as isfirstBuy,
                    // applied to the server row.
                    if (!TextUtils.isEmpty(bean.getFirst_discount()) && !"0.0".equals(bean.getFirst_discount())) {
                        if (1 == bean.getShow_firstdiscount()) {
                            goodsHolder.original_price_text.setVisibility(View.VISIBLE);
                            goodsHolder.original_price_text.setText("￥" + bean.getOriginal_price());
                        }
                    }
                }
            }
            // The row's position is read at the tap: rows below a removed one have moved up since
            // they were bound, and a row being removed has none.
            goodsHolder.minus_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        subtractItemCount(goodsHolder.getAdapterPosition());
                    }
                }
            });
            goodsHolder.add_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        addItemCount(goodsHolder.getAdapterPosition());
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
            TextView  title_goods;
            @BindView(R.id.price_goods)
            TextView  price_goods;
            @BindView(R.id.minus_button)
            ImageView minus_button;
            @BindView(R.id.add_button)
            ImageView add_button;
            @BindView(R.id.number_goods)
            TextView  number_goods;
            @BindView(R.id.original_price_text)
            TextView  original_price_text;
            GoodsViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Spec tags in the chooser. selected starts at 0, which matches the first spec that
     * showGoodsSpec presets.
     */
    class TagAdapter extends BaseAdapter implements OnInitSelectedPosition {
        private Context                                                               context;
        private List<ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean.SpecBean> data;
        private int                                                                   selected;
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
            // Views are reused through the holder stored as the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_spec, parent, false);
                holder = new SpecViewHolder();
                holder.title = convertView.findViewById(R.id.title_spec);
                convertView.setTag(holder);
            } else {
                holder = (SpecViewHolder) convertView.getTag();
            }
            final ShopGoodsBean.CategoryGoodsBean.GoodsDetailBean.SpecBean specBean = data.get(position);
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
                    // A tap moves the highlight and writes the spec's id and prices into the
                    // activity fields that addSpecGoods reads.
                    setSelected(position);
                    specId = specBean.getId();
                    price.setText(specBean.getPrice());
                    price_spec = specBean.getPrice();
                    spec_original_price = specBean.getOriginal_price();
                    // The original price text is updated only if showGoodsSpec decided to show it
                    // for this product.
                    if (isshow_original) {
                        original_price_text.setVisibility(View.VISIBLE);
                        original_price_text.setText("￥" + specBean.getOriginal_price());
                    }
                }
            });
            return convertView;
        }
        public void setSelected(int position) {
            this.selected = position;
            notifyDataSetChanged();
        }
        /**
         * Highlighting comes from selected, not from this callback, which answers false for every
         * position.
         */
        @Override
        public boolean isSelectedPosition(int position) {
            return false;
        }
        class SpecViewHolder {
            TextView title;
        }
    }
    /**
     * Attribute tags in the chooser. Each entry is one piece of the "|"-separated attribute
     * string.
     */
    class ShuxingAdapter extends BaseAdapter implements OnInitSelectedPosition {
        private Context      context;
        private List<String> data;
        private int          selected;
        public ShuxingAdapter(Context context, List<String> data) {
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
                    // The tapped text becomes select_attr and is used as the attribute key in
                    // addSpecGoods.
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
     * A gid and title pair held in requiredGoods. submit shows the title of the first entry.
     */
    class Goods {
        /**
         * gid is compared with GoodsDBModel.getGid in submit, and title is shown in its toast.
         */
        private int    gid;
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
}
