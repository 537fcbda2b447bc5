/*
 * Shows an order-confirmation screen. It asks the server to price the order from the seller id,
 * address id, discount id, remark and consumption type, then fills the goods list and price rows
 * from the response. Picking an address or a discount comes back through onActivityResult and
 * requests the price again with the new ids. Commit asks for pay info, and the returned order is
 * paid by WeChat or Alipay according to isWeiXinPay. Both payment paths end in orderPayFinish,
 * which reports the channel, clears the local cart, and returns to MainActivity; WeChat results
 * arrive through a broadcast receiver registered in onCreate.
 */
package com.user.zyjuser.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.user.zyjuser.R;
import com.user.zyjuser.alipay.PayDemoActivity;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.GoodsDBModel;
import com.user.zyjuser.bean.MPoint;
import com.user.zyjuser.bean.PayBean;
import com.user.zyjuser.bean.SettleOrderBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.utils.IntentUtils;
import com.user.zyjuser.utils.StringUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SettlementActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.add)
    ImageView add;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.remark)
    EditText remark_edit;

    @BindView(R.id.first_discount_text)
    TextView firstDiscountText;

    @BindView(R.id.first_discount_layout)
    RelativeLayout firstDiscountLayout;

    @BindView(R.id.seller_discount_text)
    TextView sellerDiscountText;

    @BindView(R.id.seller_discount_layout)
    RelativeLayout sellerDiscountLayout;

    @BindView(R.id.meal_box_text)
    TextView mealBoxText;

    @BindView(R.id.meal_box_layout)
    RelativeLayout mealBoxLayout;

    @BindView(R.id.discount_text)
    TextView discountText;

    @BindView(R.id.discount_layout)
    RelativeLayout discount_layout;

    @BindView(R.id.final_price_text)
    TextView finalPriceText;

    @BindView(R.id.final_price_layout)
    RelativeLayout finalPriceLayout;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.peisong)
    TextView peisong;

    @BindView(R.id.tipText)
    TextView tipText;

    @BindView(R.id.commit)
    Button commit;

    @BindView(R.id.addAddress)
    ImageView addAddress;

    /**
     * Re-read from the remark box just before each request, so both calls send whatever is typed
     * at that moment.
     */
    private String remark;
    private SettleAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so changing it and notifying the adapter
     * updates the rows.
     */
    private List<SettleOrderBean.SettleDetailBean.GoodsSettleBean> data;
    private String sellerId = "";
    private String token;
    /**
     * An empty string means no address was chosen; both requests send it as-is.
     */
    private String addressId;
    /**
     * An empty string means no coupon; set from the discount picker result.
     */
    private String discountId;
    /**
     * Comes from the pay-info response and is reused by orderPayFinish to report the payment.
     */
    private String orderId;
    /**
     * Latest settlement response. initView, the discount click and aliPay all read it, so they
     * rely on a settlement having already arrived.
     */
    private SettleOrderBean.SettleDetailBean bean;

    /**
     * Taken from the "type" extra, default 0. A value of 1 hides the address and sends "go_shop";
     * only 2 triggers the address and range checks on submit.
     */
    private int type;

    /**
     * These codes are passed to RequestApi and come back to callBack.onSuccess, where they tell
     * the two responses apart.
     */
    private static final int Settle_Order_Code = 1;
    private static final int Pay_Info_Code = 2;
    private static final int Discount_Choose_Code = 3;

    @BindView(R.id.iv_Wpay)
    ImageView ivWpay;

    @BindView(R.id.wexinPay)
    LinearLayout wexinPay;

    @BindView(R.id.iv_Alipay)
    ImageView ivAlipay;

    @BindView(R.id.aliPay)
    LinearLayout aliPay;

    @BindView(R.id.img_eat_shop)
    ImageView img_eat_shop;

    @BindView(R.id.layout_address)
    RelativeLayout layout_address;

    @BindView(R.id.tv_title)
    TextView tv_title;

    boolean isWithinRange = false;//是否地址再配送范围内
    /**
     * Parsed with Double.parseDouble in withinRange, so lat and lng must hold numeric text before
     * that call.
     */
    private String lat;//地址坐标
    private String lng;//地址坐标

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.discountLayout)
    LinearLayout discountLayout;

    private PayBackReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);
        // Views must be bound before initData, which reads remark_edit and sets visibility on
        // several views.
        ButterKnife.bind(this);
        initData();
        initReceiver();
    }

    /**
     * 初始化广播接受
     */
    private void initReceiver() {
        //实例化广播接收器
        receiver = new PayBackReceiver();
        //设置广播的ACTION
        IntentFilter filter = new IntentFilter("GLOBAL_BROADCAST");
        //注册广播
        registerReceiver(receiver, filter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        token = Constants.getToken(this);
        data = new ArrayList<>();
        // The seller id goes unchanged into the settlement request, the pay request and the
        // discount picker.
        sellerId = getIntent().getStringExtra("seller_id");
        type = getIntent().getIntExtra("type", 0);
        adapter = new SettleAdapter(this, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // In-store orders (type 1) need no delivery address, so the address block is hidden and
        // the title is marked accordingly.
        if (1 == type) {
            layout_address.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
            tv_title.setText("确认订单(到店消费)");
        } else{
            layout_address.setVisibility(View.VISIBLE);
            tv_address.setVisibility(View.VISIBLE);
            tv_title.setText("确认订单");
        }
        // The first request runs with an empty address id and discount id; the response may still
        // carry a default address in address_obj.
        getSettleOrder();
    }

    /**
     * 加载数据
     */
    private void initView() {
        // Only the first response fills the goods list. Later re-pricing responses, after an
        // address or coupon change, keep the rows already shown and update only the labels below.
        if (data.size() == 0 || data == null) {
            data.clear();
            data.addAll(bean.getGoods());
            adapter.notifyDataSetChanged();
        }
        peisong.setText(bean.getExpress_charge());

        // When the server returns an address, its id is stored for later requests and its
        // coordinates are checked against the delivery area. Without one, the add button stays
        // visible.
        if (bean.getAddress_obj() != null) {
            SettleOrderBean.SettleDetailBean.AddressObjBean addressBean = bean.getAddress_obj();
            addressId = "" + addressBean.getAddress_id();
            name.setText(addressBean.getName());
            phone.setText(addressBean.getPhone());
            address.setText(addressBean.getAddress_title() + addressBean.getAddress_detail());
            add.setVisibility(View.GONE);
            lat = addressBean.getLat();
            lng = addressBean.getLng();
            isWithinRange = withinRange();
        } else {
            add.setVisibility(View.VISIBLE);
        }

        // The meal-box row is hidden both when the charge is empty and when it is exactly "0".
        if (TextUtils.isEmpty(bean.getBox_charge()) || "0".equals(bean.getBox_charge())) {
            mealBoxLayout.setVisibility(View.GONE);
        } else {
            mealBoxLayout.setVisibility(View.VISIBLE);
            mealBoxText.setText(bean.getBox_charge());
        }

        if(TextUtils.isEmpty(bean.getNew_user_reduction())){
            firstDiscountLayout.setVisibility(View.GONE);
        }else{
            firstDiscountLayout.setVisibility(View.VISIBLE);
            firstDiscountText.setText(bean.getNew_user_reduction());
        }
        // Visibility depends on the money-off text, but the amount shown is money_off; the row is
        // hidden when the text is empty or the amount is "0".
        if (TextUtils.isEmpty(bean.getMoney_off_text()) || "0".equals(bean.getMoney_off())) {
            sellerDiscountLayout.setVisibility(View.GONE);
        } else {
              sellerDiscountLayout.setVisibility(View.VISIBLE);
              sellerDiscountText.setText(bean.getMoney_off());
        }

        if (TextUtils.isEmpty(bean.getRed_packet())) {
            discount_layout.setVisibility(View.GONE);
        } else {
            discount_layout.setVisibility(View.VISIBLE);
            discountText.setText(bean.getRed_packet());
        }
        total.setText(bean.getSum_price());
        finalPriceText.setText(bean.getLast_price());
        // For example, a last_price of "25.5" labels the button "支付 ￥25.5".
        commit.setText("支付 ￥" + bean.getLast_price());
    }

    /**
     * 获取结算订单
     */
    private void getSettleOrder() {
        // callBack dismisses this dialog on both success and failure.
        showProgressDialog("正在获取数据...");
        // Null ids become empty strings so the request always sends a value.
        if (TextUtils.isEmpty(addressId)) {
            addressId = "";
        }
        if (TextUtils.isEmpty(discountId)) {
            discountId = "";
        }
        remark = remark_edit.getText().toString();
        // Only type 1 sends "go_shop"; every other type sends an empty string.
        String type_state = "";
        if (1 == type) {
            type_state = "go_shop";
        }
        RequestApi.getSettleOrder(Settle_Order_Code, token, sellerId, addressId, discountId,remark, type_state, callBack);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Both guards apply only when type is 2. Type 1 and any other value skip the address and
        // range checks.
        if (TextUtils.isEmpty(addressId) && 2 == type) {
            ToastUtils.showShort(this, "请选择配送地址");
            return;
        }
        if (TextUtils.isEmpty(discountId)) {
            discountId = "";
        }
        if(!isWithinRange && 2 == type){
            ToastUtils.showShort(this, "地址不在商家配送范围内");
            return;
        }
        remark = remark_edit.getText().toString();
        showProgressDialog("订单生成中...");
        String type_state = "";
        if (1 == type) {
            type_state = "go_shop";
        }
        // The response reaches callBack as Pay_Info_Code and starts the payment.
        RequestApi.getPayBack(Pay_Info_Code, token, sellerId, addressId, discountId, remark,type_state, callBack);
    }

    //接口回调监听实现
    private MyCallBack callBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
            // Runs before the switch, so the dialog closes for every code. This includes 133 from
            // orderPayFinish, which matches no case and does nothing more.
            dismissProgressDialog();
            switch (code) {
                case Settle_Order_Code:
                    // The result is cast by request code, so each RequestApi call must deliver the
                    // matching bean type.
                    bean = (SettleOrderBean.SettleDetailBean) result;
                    initView();
                    break;
                case Pay_Info_Code:
                    PayBean.PayDetailBean payBean = (PayBean.PayDetailBean) result;
                    orderId = payBean.getOrder_id();
                    // The channel is decided by isWeiXinPay at the moment the response arrives,
                    // not when commit was tapped.
                    if (isWeiXinPay) {
                        WXPay(payBean);
                    } else {
                        aliPay(payBean);
                    }
                    break;
            }
        }

        @Override
        public void onSuccessList(int code, List result) {

        }

        @Override
        public void onFail(int code, String result) {
            // Failure only closes the dialog: no message is shown, and bean keeps its previous
            // value.
            dismissProgressDialog();
        }
    };

    /**
     * 计算是否在范围内
     *
     * @return
     */
    private boolean withinRange() {
        //把当前地址转换为点
        MPoint ponitA = new MPoint(Double.parseDouble(lat), Double.parseDouble(lng));
        // An empty Constants.pointList means no area is defined, so every address passes.
        // Otherwise an address for which IsInside returns false shows a toast, sets the delivery
        // fee label to "0" and returns false.
        if (Constants.pointList.size() != 0) {
            if (!StringUtils.IsInside(ponitA, Constants.pointList)) {
                ToastUtils.showShort(this, "地址不在商家配送范围内");
                peisong.setText("0");
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.add)
    public void onAddClicked() {
        IntentUtils.startAddressActivity(this, "result");
    }

    /**
     * A coupon is refused whenever a money-off text is present, so a coupon and a full-reduction
     * offer never combine. Otherwise the picker opens with the seller id and the sum price.
     */
    @OnClick(R.id.discount_layout)
    public void onDiscountLayoutClicked() {
        KLog.e(bean.getMoney_off()+"    "+bean.getMoney_off_text() );

        if(!TextUtils.isEmpty(bean.getMoney_off_text())){
            ToastUtils.showShort(mContext,"优惠券不与满减活动共同使用");
            return;
        }

        IntentUtils.startDisActivity(this, "" + sellerId, bean.getSum_price());
    }

    /**
     * Flips between two icons on each tap; the shown code sends it in no request.
     */
    private boolean is_toShop = false;

    @OnClick(R.id.img_eat_shop)
    public void onShopClicked() {
        if (is_toShop) {
            is_toShop = false;
            img_eat_shop.setImageDrawable(getResources().getDrawable(R.drawable.type_dis));
        } else {
            is_toShop = true;
            img_eat_shop.setImageDrawable(getResources().getDrawable(R.drawable.type_chose));
        }
    }

    /**
     * WeChat is preselected. The flag is read when pay info arrives and again in orderPayFinish to
     * name the channel.
     */
    private boolean isWeiXinPay = true;

    @OnClick(R.id.wexinPay)
    public void onWexinPayClicked() {
        isWeiXinPay = true;
        ivWpay.setImageDrawable(getResources().getDrawable(R.drawable.type_chose));
        ivAlipay.setImageDrawable(getResources().getDrawable(R.drawable.type_dis));
    }

    @OnClick(R.id.aliPay)
    public void onAliPayClicked() {
        isWeiXinPay = false;
        ivAlipay.setImageDrawable(getResources().getDrawable(R.drawable.type_chose));
        ivWpay.setImageDrawable(getResources().getDrawable(R.drawable.type_dis));
    }

    @OnClick(R.id.commit)
    public void onCommitClicked() {
        submitOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 carries an address choice. The extras replace the stored id and
        // coordinates and fill the address labels.
        if (resultCode == RESULT_OK && requestCode == 0) {
            addressId = data.getStringExtra("id");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            name.setText(data.getStringExtra("name"));
            phone.setText(data.getStringExtra("phone"));
            address.setText(data.getStringExtra("address"));
            add.setVisibility(View.GONE);

            isWithinRange = withinRange();
            // An out-of-range address stops here, so the order is not re-priced, and isWithinRange
            // stays false to block a type 2 submit.
            if(!isWithinRange){
                return;
            }

            getSettleOrder();
        }
        // Request code 1 carries a coupon choice. For example, a minus of "5" shows "-￥5" in red,
        // then the order is re-priced with the new discountId.
        if (resultCode == RESULT_OK && requestCode == 1) {
            discountId = data.getStringExtra("id");
            tipText.setText("-￥" + data.getStringExtra("minus"));
            tipText.setTextColor(getResources().getColor(R.color.red_theme));
            getSettleOrder();
        }

    }

    /**
     * Pipe-joined ids of goods whose first-order tag has already been shown, for example "|12|30".
     * It lives on the activity, so it persists across every bind.
     */
    private String discountedGids = "";

    /**
     * 确认订单适配器
     */
    class SettleAdapter extends RecyclerView.Adapter<SettleAdapter.SettleViewHolder> {
        /**
         * Shares the activity's data list, so initView's addAll followed by notifyDataSetChanged
         * shows the goods.
         */
        private Context context;
        private List<SettleOrderBean.SettleDetailBean.GoodsSettleBean> data;

        public SettleAdapter(Context context, List<SettleOrderBean.SettleDetailBean.GoodsSettleBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public SettleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_settle_order, parent, false);
            return new SettleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SettleViewHolder holder, int position) {
            SettleOrderBean.SettleDetailBean.GoodsSettleBean item = data.get(position);
            // For example, a title "Rice" with number 2 shows "Rice x2份".
            holder.title_goods.setText(item.getTitle() + " x" + item.getNumber() + "份");
            holder.money_goods.setText("￥" + item.getPrice());

            // discountedGids 以 "|" 分隔记录已显示首单折扣的商品
            if (isfirstBuy(item) && !(discountedGids + "|").contains("|" + item.getGoods_id() + "|")) {
                // The trailing "|" added before searching makes ids match whole. With "|12", goods
                // 12 finds "|12|" and is skipped, while goods 1 searches "|1|" and finds no match.
                discountedGids = discountedGids + "|" + item.getGoods_id();
                holder.original_price_text.setVisibility(View.VISIBLE);
                holder.tv_first.setVisibility(View.VISIBLE);
                holder.original_price_text.setText("￥"+item.getOriginal_price());
                holder.tv_first.setText("首单"+item.getFirst_discount()+"折");
            } else {
                holder.original_price_text.setVisibility(View.GONE);
                holder.tv_first.setVisibility(View.GONE);
            }
        }

        /**
         * True only when first_discount is non-empty, is not the exact text "0.0", and
         * show_firstdiscount is 1; for example, "8.5" with flag 1 gives true.
         */
        private boolean isfirstBuy(SettleOrderBean.SettleDetailBean.GoodsSettleBean bean) {
            boolean is_first = false;
            if (!TextUtils.isEmpty(bean.getFirst_discount()) && !"0.0".equals(bean.getFirst_discount())) {
                if (1 == bean.getShow_firstdiscount()) {
                    is_first = true;
                }
            }
            return is_first;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class SettleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.money_goods)
            TextView money_goods;

            @BindView(R.id.title_goods)
            TextView title_goods;

            @BindView(R.id.tv_first)
            TextView tv_first;

            @BindView(R.id.original_price_text)
            TextView original_price_text;

            SettleViewHolder(View view) {
                super(view);
                // Uses the binding class for this holder to fill the four TextViews from the
                // inflated row.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 微信支付
     *
     * @param orderInfo
     */
    private void WXPay(PayBean.PayDetailBean orderInfo) {
        // The app id, partner id and package value are fixed. Prepay id, nonce, timestamp and sign
        // all come from the server's pay response, so the signature is produced there.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_PARTNER_ID";//商户号
        req.prepayId = orderInfo.getPrepay_id();//预付单号
        req.packageValue = "Sign=WXPay";
        req.nonceStr = orderInfo.getNonce_str();//向服务器生成
        req.timeStamp = orderInfo.getTimestamp() + "";
        req.sign = orderInfo.getSign();
        // Hands the request to the WeChat app; the outcome returns later as a "GLOBAL_BROADCAST"
        // handled by PayBackReceiver.
        api.sendReq(req);
        // WX_PAY_ACTIVITY marks this screen as the one that started the payment; PayBackReceiver
        // acts only when it equals "SettlementActivity".
        Constants.ISJIESUAN = true;
        Constants.WX_PAY_ACTIVITY = "SettlementActivity";
    }

    /**
     * 支付宝支付
     */
    private void aliPay(PayBean.PayDetailBean orderInfo) {
        PayDemoActivity payDemoActivity = new PayDemoActivity(this);
        payDemoActivity.setAPPID("YOUR_ALIPAY_APP_ID");
        payDemoActivity.setPID("YOUR_ALIPAY_PID");
        payDemoActivity.setRSA2_PRIVATE("YOUR_RSA2_PRIVATE_KEY");
        payDemoActivity.setOrder_id(orderInfo.getOrder_id());
        // The amount comes from the last settlement bean, not from the pay response.
        payDemoActivity.setPrice(bean.getLast_price());
        payDemoActivity.setPayCallBackListener(new PayDemoActivity.PayCallBackListener() {
            @Override
            public void onPayCallBack(int state, String result, String status) {
                // State 9000 shows the success toast and 0 the failure toast. Any other state
                // shows none, but orderPayFinish still runs.
                if (state == 9000) {
                    ToastUtils.showShort(SettlementActivity.this, "支付成功");
                }
                if (state == 0) {
                    ToastUtils.showShort(SettlementActivity.this, "支付失败");
                }
                orderPayFinish();
            }

        });
        payDemoActivity.payV2();
    }

    /**
     * 订单支付结束,回调接口
     */
    private void orderPayFinish() {
        // Reports the channel under request code 133. Its response reaches callBack and matches no
        // case.
        if (isWeiXinPay) {
            RequestApi.getPayCallBack(133, orderId, "wxpay",callBack);
        } else {
            RequestApi.getPayCallBack(133, orderId, "alipay",callBack);
        }

        //刷新购物车页面
        Intent intent = new Intent();
        // Tells the cart screen to refresh; right after, every local GoodsDBModel row is deleted
        // through LitePal.
        intent.setAction("refresh.action.db");
        sendBroadcast(intent);
        //删除所有数据
        DataSupport.deleteAll(GoodsDBModel.class);

        //刷新订单页面
        Intent refresh = new Intent("GLOBAL_BROADCAST");
        // Sent on the same action this activity listens for, but its receiver only handles
        // "WXPayResult", so this broadcast does nothing here.
        refresh.putExtra("type", "RefreshOrder");
        SettlementActivity.this.sendBroadcast(refresh);

        // Leaves for MainActivity and closes this screen whatever the payment outcome was.
        startActivity(new Intent(SettlementActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call made in onCreate.
        super.onDestroy();
        //注销广播
        unregisterReceiver(receiver);
    }

    /**
     * 获取支付回调
     */
    class PayBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");
            if (!StringUtils.isEmpty(type)) {
                switch (type) {
                    case "WXPayResult":
                        // Ignores WeChat results for payments that another screen started.
                        if ("SettlementActivity".equals(Constants.WX_PAY_ACTIVITY)) {

                            String resultStatus = intent.getStringExtra("errCode");
                            int status = -1;
                            // Maps errCode "0" to success, "-1" to failure and "-2" to cancel. Any
                            // other code becomes -1, which shows no toast, yet orderPayFinish
                            // still runs.
                            switch (resultStatus) {
                                case "0":
                                    status = 0;
                                    break;
                                case "-1":
                                    status = 1;
                                    break;
                                case "-2":
                                    status = 2;
                                    break;
                                default:
                                    status = -1;
                                    break;
                            }
                            switch (status) {
                                case 0:
                                    ToastUtils.showShort(SettlementActivity.this, "支付成功");
                                    break;
                                case 1:
                                    ToastUtils.showShort(SettlementActivity.this, "支付失败,请到待付款订单查询");
                                    break;
                                case 2:
                                    ToastUtils.showShort(SettlementActivity.this, "支付取消,请到待付款订单查询");
                                    break;
                            }
                            orderPayFinish();
                        }
                        break;
                }
            }
        }
    }

}
