/*
 * Shows the details of an in-store consumption order. The order id comes from the launching intent
 * and is fetched through RequestApi with request type 1, and one shared callback hands the result
 * to setAllData. The order status then sets the title and decides whether the cancel button and
 * the QR code are shown. Cancelling sends request type 2; when it succeeds, the page broadcasts an
 * order refresh and closes. The courier, seller and shop fields are filled while data is bound and
 * read later by the click handler, so taps made before loading see the empty-string defaults.
 */
package com.user.zyjuser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.google.gson.Gson;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.OrderDetailBean;
import com.user.zyjuser.bean.QRBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.utils.BitmapUtils;
import com.user.zyjuser.utils.DateUtils;
import com.user.zyjuser.utils.IntentUtils;
import com.user.zyjuser.utils.StringUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 订单详情  到店消费2
 */

public class OrderDetailActivity2 extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_qr)
    ImageView img_qr;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.psHead)
    ImageView psHead;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.psName)
    TextView psName;
    @BindView(R.id.psPhone)
    LinearLayout psPhone;
    @BindView(R.id.psLocation)
    LinearLayout psLocation;
    @BindView(R.id.psLayout)
    LinearLayout psLayout;
    @BindView(R.id.name)
    TextView name;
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
    @BindView(R.id.realPay)
    TextView realPay;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sendMinus)
    TextView sendMinus;
    @BindView(R.id.sendMinusLayout)
    LinearLayout sendMinusLayout;
    @BindView(R.id.layout_qr)
    LinearLayout layout_qr;

    /**
     * Order id sent with both the detail request and the cancel request; initView takes it from
     * the "id" extra.
     */
    String orderId = "";
    /**
     * These four values are set only in setExpressData, which runs only for status 5, so the phone
     * and map clicks use empty strings for every other status.
     */
    String expressPhone = "";
    String sellerLat = "";
    String sellerLng = "";
    String expressId = "";
    /**
     * Filled in setOrderInfoData and passed as "seller_id" when the shop avatar is tapped.
     */
    String shopId = "";
    /**
     * Copied from the order in setAllData before setExpressData compares it with "1".
     */
    private String send = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail2);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("id");
        }
        // The dialog is dismissed in both onSuccess and onFail of the shared callback, so every
        // request path closes it.
        showProgressWhiteDialog("正在加载...");
        getOrderData();
    }

    /**
     * 生成订单二维码
     */
    private void createQR(OrderDetailBean.DataBean orderBean) {
        QRBean qrBean = new QRBean();
        qrBean.setOrder_id(orderBean.getOrder_id());
        String content = new Gson().toJson(qrBean);
        // The QR holds only the order id serialized as JSON (the shop needs no more, and the user
        // token would let whoever scans it act as the user), drawn at 280 by 280 pixels.
        Bitmap qrBitmap = BitmapUtils.create2DCoderBitmap(content, 280, 280);

        img_qr.setImageBitmap(qrBitmap);
    }

    /**
     * 获取订单详情
     */
    private void getOrderData() {
        // The first argument is the request code echoed back to the callback: 1 routes the result
        // to setAllData, while cancelOrder uses 2.
        RequestApi.getOrderDetail(1, Constants.getToken(this), orderId, myCallBack);
    }

    private void setAllData(OrderDetailBean.DataBean orderBean) {
        // The QR code is generated for every status, even when its layout is hidden below.
        createQR(orderBean);
        send = orderBean.getSend();
        setGoodsData(orderBean.getGoods());

        Glide.with(this).load(orderBean.getSeller_headimg())
                .crossFade()
                .bitmapTransform(new CenterCrop(this), new CropCircleTransformation(this))
                .into(head);
        // Each of the five amount rows below is hidden when its value is empty or exactly "0".
        // Otherwise the server text is shown as sent, so a value of "0.00" does not match "0" and
        // its row stays visible.
        name.setText(orderBean.getTitle());
        //新用户减
        if (StringUtils.isEmpty(orderBean.getNew_user_reduction()) || "0".equals(orderBean.getNew_user_reduction())) {
            firstMinusLayout.setVisibility(View.GONE);
        } else {
            firstMinus.setText(orderBean.getNew_user_reduction());
        }
        //满减
        if (StringUtils.isEmpty(orderBean.getMoney_off()) || "0".equals(orderBean.getMoney_off())) {
            shopMinusLayout.setVisibility(View.GONE);
        } else {
            shopMinus.setText(orderBean.getMoney_off());
        }
        //红包
        if (StringUtils.isEmpty(orderBean.getRed_packet()) || "0".equals(orderBean.getRed_packet())) {
            discountMinusLayout.setVisibility(View.GONE);
        } else {
            discountMinus.setText(orderBean.getRed_packet());
        }
        //打包费
        if (StringUtils.isEmpty(orderBean.getBox_charge()) || "0".equals(orderBean.getBox_charge())) {
            packageMinusLayout.setVisibility(View.GONE);
        } else {
            packageMinus.setText(orderBean.getBox_charge());
        }
        //配送费
        if (StringUtils.isEmpty(orderBean.getExpress_charge()) || "0".equals(orderBean.getExpress_charge())) {
            sendMinusLayout.setVisibility(View.GONE);
        } else {
            sendMinus.setText(orderBean.getExpress_charge());
        }

        realPay.setText(orderBean.getLast_price());
        // These defaults are for the unconsumed state. Any status other than 1, 5, 6, 7 or 8 keeps
        // the title, the cancel button and the QR code as set here.
        title.setText("到店消费（未消费）");
        cancel.setVisibility(View.VISIBLE);
        layout_qr.setVisibility(View.VISIBLE);
        // An unpaid order still offers cancel, but it has no QR code to show.
        if (orderBean.getStatus() == 1) {
            //待付款
            title.setText("到店消费（待付款）");
            layout_qr.setVisibility(View.GONE);
        } else if (orderBean.getStatus() == 5) {
            //已消费
            title.setText("到店消费（已消费）");
            // Only this branch calls setExpressData, so the courier name, avatar and phone are
            // bound only for consumed orders.
            setExpressData(orderBean);
            cancel.setVisibility(View.GONE);
            layout_qr.setVisibility(View.GONE);

        } else if (orderBean.getStatus() == 6) {
            //已退款
            title.setText("到店消费（已退款）");
            cancel.setVisibility(View.GONE);
            layout_qr.setVisibility(View.GONE);

        } else if (orderBean.getStatus() == 7) {
            //已取消
            title.setText("到店消费（已取消）");
            cancel.setVisibility(View.GONE);
            layout_qr.setVisibility(View.GONE);

        } else if (orderBean.getStatus() == 8) {
            //消费中
            title.setText("到店消费（消费中）");
            cancel.setVisibility(View.GONE);
            layout_qr.setVisibility(View.GONE);
        }
        // Order number, payment, time, remark and shop id are bound for every status, after the
        // status branches.
        setOrderInfoData(orderBean);


    }

    /**
     * 配送数据
     *
     * @param orderBean
     */
    private void setExpressData(OrderDetailBean.DataBean orderBean) {
        // psLayout is made visible only when send is not "1" and the status is 4. In every other
        // case its visibility is whatever the layout file gives it.
        if (!"1".equals(send)) {
            if (orderBean.getStatus() == 4) {
                psLayout.setVisibility(View.VISIBLE);
            }
        }
        psName.setText(orderBean.getExpress_name());
        Glide.with(this).load(orderBean.getExpress_headimg())
                .crossFade()
                .bitmapTransform(new CenterCrop(this), new CropCircleTransformation(this))
                .into(psHead);

        expressPhone = orderBean.getExpress_phone();
        // Concatenating with "" turns whatever type getExpress_id returns into a String for the
        // map intent.
        expressId = orderBean.getExpress_id() + "";
        sellerLat = orderBean.getSeller_lat();
        sellerLng = orderBean.getSeller_lng();
    }

    /**
     * 订单信息
     *
     * @param orderBean
     */
    private void setOrderInfoData(OrderDetailBean.DataBean orderBean) {
        orderNum.setText(orderBean.getOrder_id());
        // Only the values "alipay" and "wxpay" are recognised; any other value, including null,
        // shows the waiting-for-payment text.
        if ("alipay".equals(orderBean.getPayment())) {
            payType.setText("支付宝支付");
        } else if ("wxpay".equals(orderBean.getPayment())) {
            payType.setText("微信支付");
        } else {
            payType.setText("等待支付");
        }
        // The time arrives as a string of seconds and is scaled to milliseconds, so "1500000000"
        // becomes 1.5E12. A null or non-numeric value makes Double.parseDouble throw.
        createTime.setText(DateUtils.sdfDateY2s(Double.parseDouble(orderBean.getTime()) * 1000));
        if (StringUtils.isEmpty(orderBean.getRemark())) {
            remark.setText("无");
        } else {
            remark.setText(orderBean.getRemark());
        }
        shopId = orderBean.getSeller_id();
    }

    private void setGoodsData(List<OrderDetailBean.DataBean.GoodsBean> goodsList) {
        // A new layout manager and adapter are attached each time order data is bound.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new GoodsAdapter(this, goodsList));
    }

    private void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed
        // without the user, and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 请求网络的回调
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int type, Object bean) {
            dismissProgressDialog();
            // type is the request code passed to RequestApi: 1 is the detail request and 2 is the
            // cancel request.
            switch (type) {
                case 1:
                    setAllData((OrderDetailBean.DataBean) bean);
                    break;
                case 2:
                    //取消订单
                    Intent intent = new Intent("GLOBAL_BROADCAST");
                    // Receivers listening for "GLOBAL_BROADCAST" with type "RefreshOrder" can
                    // reload their order lists; after that this page finishes.
                    intent.putExtra("type", "RefreshOrder");
                    sendBroadcast(intent);
                    finish();
                    break;
            }
        }

        @Override
        public void onSuccessList(int type, List list) {

        }

        @Override
        public void onFail(int type, String message) {
            // Both requests share this path: the server message is shown as a toast and the page
            // stays open.
            dismissProgressDialog();
            ToastUtils.showShort(OrderDetailActivity2.this, message);
        }
    };

    private void cancelOrder() {
        showProgressWhiteDialog("正在取消...");
        // Request code 2 sends the success result to the broadcast-and-finish branch of
        // myCallBack.
        RequestApi.cancelOrder(2, Constants.getToken(this), orderId, myCallBack);
    }

    @OnClick({R.id.back, R.id.psPhone, R.id.head, R.id.psLocation, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.psPhone:
                call(expressPhone);
                break;
            case R.id.head:
                Intent intent = new Intent(this, ShopDetailActivity.class);
                // shopId stays "" until setOrderInfoData has run, that is, until the detail
                // request has succeeded.
                intent.putExtra("seller_id", shopId);
                startActivity(intent);
                break;
            case R.id.psLocation:
                // Passes the courier id together with the seller coordinates gathered in
                // setExpressData.
                IntentUtils.startAmapPositionActivity(this, expressId, sellerLat, sellerLng);
                break;
            case R.id.cancel:
                //取消订单
                cancelOrder();
                break;

        }

    }

    /**
     * Binds the order's goods into item_good rows. The adapter keeps the list it is given, and
     * getItemCount reads that list's current size.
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
            // The quantity is prefixed with "x", so a number of 2 shows as "x2".
            holder.num.setText("x" + bean.getNumber());
            // The image is centre-cropped first and then given rounded corners, using radius 5 and
            // margin 5 in the transformation's arguments.
            Glide.with(context).load(bean.getImage())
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

}
