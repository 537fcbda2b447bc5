/*
 * Shows one order's details: the id comes from the "id" intent extra, a request fills the shop,
 * goods, fee rows, status title, rider, order and customer sections, and the cancel button sends a
 * second request. Both requests share myCallBack and are told apart by request code, 1 for the
 * detail load and 2 for a cancel. setAllData and its helpers store the rider phone and id, the
 * shop coordinates and the shop id in fields that the click handler later reads, so those taps use
 * empty strings until the matching setter has run, which for the rider fields happens only at
 * statuses 3 to 5.
 */
package com.user.zyjuser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.OrderDetailBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.utils.DateUtils;
import com.user.zyjuser.utils.IntentUtils;
import com.user.zyjuser.utils.StringUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.psLocation)
    LinearLayout psLocation;
    @BindView(R.id.psLayout)
    LinearLayout psLayout;
    @BindView(R.id.psHead)
    ImageView psHead;
    @BindView(R.id.psPhone)
    LinearLayout psPhone;
    @BindView(R.id.psName)
    TextView psName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.firstMinus)
    TextView firstMinus;
    @BindView(R.id.firstMinusLayout)
    LinearLayout firstMinusLayout;
    @BindView(R.id.shopMinus)
    TextView shopMinus;
    @BindView(R.id.shopMinusLayout)
    LinearLayout shopMinusLayout;
    @BindView(R.id.discountMinus)
    TextView discountMinus;
    @BindView(R.id.discountMinusLayout)
    LinearLayout discountMinusLayout;
    @BindView(R.id.packageMinus)
    TextView packageMinus;
    @BindView(R.id.packageMinusLayout)
    LinearLayout packageMinusLayout;
    @BindView(R.id.sendMinus)
    TextView sendMinus;
    @BindView(R.id.sendMinusLayout)
    LinearLayout sendMinusLayout;
    @BindView(R.id.realPay)
    TextView realPay;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userPhone)
    TextView userPhone;
    @BindView(R.id.userAddress)
    TextView userAddress;

    /**
     * Filled from the "id" extra; getStringExtra gives null if the extra is absent, and that value
     * is sent as-is to both the detail and cancel requests.
     */
    String orderId = "";
    String expressPhone = "";//骑手电话
    String sellerLat = "";
    String sellerLng = "";
    String expressId = "";
    String shopId = "";

    /**
     * Holds the order's send flag; setExpressData reads it to decide whether the rider card
     * appears, so setAllData stores it before any status handling.
     */
    private String send = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        if(getIntent() != null){
            orderId = getIntent().getStringExtra("id");
        }
        // The progress dialog opened here is closed in both onSuccess and onFail of myCallBack.
        showProgressWhiteDialog("正在加载...");
        getOrderData();
    }

    private void getOrderData(){
        RequestApi.getOrderDetail(1, Constants.getToken(this), orderId, myCallBack);
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
            dismissProgressDialog();
            // Code 1 is the detail response from getOrderData and code 2 the cancel response from
            // cancelOrder; a successful cancel sends a GLOBAL_BROADCAST intent with type
            // RefreshOrder and then closes this screen, and other codes are ignored.
            switch (code){
                case 1:
                    setAllData((OrderDetailBean.DataBean)result);
                    break;
                case 2://取消
                    Intent intent = new Intent("GLOBAL_BROADCAST");
                    intent.putExtra("type", "RefreshOrder");
                    sendBroadcast(intent);
                    finish();
                    break;
            }
        }

        @Override
        public void onSuccessList(int code, List result) {

        }

        @Override
        public void onFail(int code, String result) {
            // Both a failed load and a failed cancel just toast the message and keep the screen
            // open.
            dismissProgressDialog();
            ToastUtils.showShort(OrderDetailActivity.this,result);
        }
    };

    private void setAllData(OrderDetailBean.DataBean result) {
        send = result.getSend();
        setGoodsData(result.getGoods());
        Glide.with(this).load(result.getSeller_headimg()).crossFade().bitmapTransform(new CenterCrop(this), new CropCircleTransformation(this)).into(head);
        name.setText(result.getTitle());
        // Each fee row is hidden when its value is empty or exactly "0"; the match is literal
        // text, so "0.00" would keep the row visible with that text.
        if(StringUtils.isEmpty(result.getNew_user_reduction()) || "0".equals(result.getNew_user_reduction())){
            firstMinusLayout.setVisibility(View.GONE);
        }else{
            firstMinus.setText(result.getNew_user_reduction());
        }
        if(StringUtils.isEmpty(result.getMoney_off()) || "0".equals(result.getMoney_off())){
            shopMinusLayout.setVisibility(View.GONE);
        }else{
            shopMinus.setText(result.getMoney_off());
        }
        if(StringUtils.isEmpty(result.getRed_packet()) || "0".equals(result.getRed_packet())){
            discountMinusLayout.setVisibility(View.GONE);
        }else{
            discountMinus.setText(result.getRed_packet());
        }
        if(StringUtils.isEmpty(result.getBox_charge()) || "0".equals(result.getBox_charge())){
            packageMinusLayout.setVisibility(View.GONE);
        }else{
            packageMinus.setText(result.getBox_charge());
        }
        if(StringUtils.isEmpty(result.getExpress_charge()) || "0".equals(result.getExpress_charge())){
            sendMinusLayout.setVisibility(View.GONE);
        }else{
            sendMinus.setText(result.getExpress_charge());
        }
        realPay.setText(result.getLast_price());
        // Status picks the title and which extras appear: 1, and 2 unless advance_receive is 1,
        // show the cancel button, 3 to 5 fill the rider data, 5 also hides the rider location
        // link, and 6 and 7 only set the title; any other value leaves the title unchanged.
        switch (result.getStatus()){
            case 1:
                title.setText("详情（待付款）");
                cancel.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (result.getAdvance_receive() == 1){//确认接单模式
                    title.setText("详情（等待骑手接单）");
                }else{
                    title.setText("详情（等待商家接单）");
                    cancel.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                title.setText("详情（等待骑手取货）");
                setExpressData(result);
                break;
            case 4:
                title.setText("详情（已取货，正在配送）");
                setExpressData(result);
                break;
            case 5:
                title.setText("详情（订单已完成）");
                setExpressData(result);
                psLocation.setVisibility(View.GONE);
                break;
            case 6:
                title.setText("详情（订单已退款）");
                break;
            case 7:
                title.setText("详情（订单已取消）");
                break;
        }
        setOrderInfoData(result);
        setUserInfoData(result);
    }

    private void setExpressData(OrderDetailBean.DataBean result){
        // The rider card is made visible only while status is 3 and send is not "1"; for statuses
        // 4 and 5 the rider fields are still filled but the card keeps its layout visibility.
        if(!"1".equals(send) && result.getStatus() == 3){//显示骑手信息
            psLayout.setVisibility(View.VISIBLE);
        }
        psName.setText(result.getExpress_name());
        Glide.with(this).load(result.getExpress_headimg()).crossFade().bitmapTransform(new CenterCrop(this), new CropCircleTransformation(this)).into(psHead);
        // These fields feed the psPhone and psLocation taps in onViewClicked; the id is turned
        // into a String, so 7 becomes "7".
        expressPhone = result.getExpress_phone();
        expressId = ""+result.getExpress_id();
        sellerLat = result.getSeller_lat();
        sellerLng = result.getSeller_lng();
    }

    private void setOrderInfoData(OrderDetailBean.DataBean result){
        orderNum.setText(result.getOrder_id());
        // Payment codes alipay and wxpay map to their labels; any other value, including null,
        // gets the awaiting-payment label.
        if("alipay".equals(result.getPayment())){
            payType.setText("支付宝支付");
        }else if("wxpay".equals(result.getPayment())){
            payType.setText("微信支付");
        }else{
            payType.setText("等待支付");
        }
        // The time field holds seconds as text; it is parsed and scaled to milliseconds for
        // DateUtils, so "120" becomes 120000.0, and a non-numeric value makes parseDouble throw
        // NumberFormatException.
        createTime.setText(DateUtils.sdfDateY2s(Double.parseDouble(result.getTime()) * 1000));
        if(StringUtils.isEmpty(result.getRemark())){
            remark.setText("无");
        }else{
            remark.setText(result.getRemark());
        }
        // Saved for the head tap, which opens ShopDetailActivity with this seller_id.
        shopId = result.getSeller_id();
    }

    private void setUserInfoData(OrderDetailBean.DataBean result){
        userName.setText(result.getName());
        userPhone.setText(StringUtils.sdfPhoneNum(result.getPhone()));
        userAddress.setText(result.getAddress());
    }

    /**
     * A new layout manager and GoodsAdapter are set on every call; setAllData calls this once per
     * successful load.
     */
    private void setGoodsData(List<OrderDetailBean.DataBean.GoodsBean> data){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GoodsAdapter(this,data));
    }

    /**
     * Display-only adapter over the order's goods list; it keeps the given list reference and has
     * no click handling.
     */
    private class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHodler> {
        private Context context;
        private List<OrderDetailBean.DataBean.GoodsBean> list;

        public GoodsAdapter(Context context, List<OrderDetailBean.DataBean.GoodsBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good, parent, false);
            return new ViewHodler(view);
        }

        @Override
        public void onBindViewHolder(ViewHodler holder, int position) {
            OrderDetailBean.DataBean.GoodsBean bean = list.get(position);
            holder.name.setText(bean.getTitle());
            holder.price.setText(bean.getPrice());
            // Quantity is shown with an x prefix, so a number of 2 reads x2; images are
            // center-cropped and given corners of radius 5 with a margin of 5.
            holder.num.setText("x"+bean.getNumber());
            Glide.with(context)
                    .load(bean.getImage())
                    .crossFade()
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 5, 5))
                    .into(holder.head);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHodler extends RecyclerView.ViewHolder {

            ImageView head;
            TextView name;
            TextView num;
            TextView price;

            public ViewHodler(View itemView) {
                super(itemView);
                head = itemView.findViewById(R.id.head);
                name = itemView.findViewById(R.id.name);
                num = itemView.findViewById(R.id.num);
                price = itemView.findViewById(R.id.price);
            }
        }

    }

    /**
     * The head tap opens the shop page with shopId, psLocation passes the rider id and shop
     * coordinates to IntentUtils, psPhone dials the rider, and cancel asks the server to cancel
     * this order.
     */
    @OnClick({R.id.back, R.id.psLocation, R.id.psPhone, R.id.head,
            R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.psLocation:
                IntentUtils.startAmapPositionActivity(this, expressId, sellerLat, sellerLng);
                break;
            case R.id.psPhone:
                call(expressPhone);
                break;
            case R.id.head://商家详情
                Intent intent = new Intent(this, ShopDetailActivity.class);
                intent.putExtra("seller_id",shopId);
                startActivity(intent);
                break;
            case R.id.cancel:
                cancelOrder();
                break;
        }
    }

    private void cancelOrder(){
        showProgressWhiteDialog("正在取消...");
        // Request code 2 routes the answer to the cancel branch of myCallBack; the dialog shown
        // above is dismissed there or in onFail.
        RequestApi.cancelOrder(2, Constants.getToken(this), orderId, myCallBack);
    }

    /**
     * 打电话
     *
     * @param number
     */
    private void call(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; FLAG_ACTIVITY_NEW_TASK is set on the intent.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
