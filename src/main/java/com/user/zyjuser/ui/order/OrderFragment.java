/*
 * Shows the signed-in user's orders in a paged, pull-to-refresh list and lets them pay for an
 * unpaid order with Alipay or WeChat Pay. Pull-to-refresh and load-more both call
 * getOrderListData, which picks the page from the shared refreshData flag and sends the request to
 * the shared myCallBack; the result then goes through setOrderListData into the inner
 * OrderAdapter. The pay button on an unpaid row opens a dialog that starts either payment path.
 * After an Alipay result, the server is notified with that same callback, whose success handler
 * reloads page 1. All list requests need the view to be bound, so callbacks arriving after
 * onDestroyView are dropped.
 */
package com.user.zyjuser.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.user.zyjuser.R;
import com.user.zyjuser.alipay.PayDemoActivity;
import com.user.zyjuser.base.BaseFragment;
import com.user.zyjuser.bean.OrderBean;
import com.user.zyjuser.bean.WXPayBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.activity.ShopDetailActivity;
import com.user.zyjuser.utils.DateUtils;
import com.user.zyjuser.utils.IntentUtils;
import com.user.zyjuser.utils.LogUtils;
import com.user.zyjuser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Holds paging state across requests, so the page counter and refreshData must only change through
 * the refresh, load-more and failure paths below.
 */
public class OrderFragment extends BaseFragment {

    /**
     * Tag given as the first argument to RequestApi; onFail compares the returned code against it
     * to know that a list load failed.
     */
    private static final int GET_ORDER_LIST = 1;
    private static final int GET_PAY_INFO = 2;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noData)
    ImageView noData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    private OrderAdapter adapter;
    int pageSize = 10;
    int page = 1;
    /**
     * Decides whether the next list response replaces the list and resets to page 1 (true) or
     * appends to it and advances the page (false); each listener sets it just before requesting.
     */
    public boolean refreshData = true;
    /**
     * Seller of the row whose repeat-order button was pressed last, read back when the code 8
     * success arrives in myCallBack.
     */
    String clickAgainSellerId = "";
    private List<OrderBean.DataBean> infoList = new ArrayList<>();

    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Sets the static flag in Constants once the view exists.
        Constants.IS_CREATE_ORDERFRAGMENT = true;
        initView();
        return view;
    }

    private void initView() {
        // Auto load-more fires the load-more listener when the list nears its end, without waiting
        // for a pull.
        refreshLayout.setEnableAutoLoadmore(true);
        refreshLayout.setReboundInterpolator(new DecelerateInterpolator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData = true;
                getOrderListData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshData = false;
                getOrderListData();
            }
        });
        // A signed-out user gets the empty image and no request; the blocking dialog is shown only
        // when a request is actually sent.
        if (Constants.getIsLogin(getContext())) {
            noData.setVisibility(View.GONE);
            showProgressWhiteDialog("正在加载...");
            getOrderListData();
        } else {
            noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Page is derived from refreshData: a refresh always asks for page 1, and a load-more asks for
     * the next one, e.g. page 2 after the first 10 rows. A failed load-more undoes the increment
     * in onFail, so the same page is asked for again.
     */
    public void getOrderListData() {
        if (!Constants.getIsLogin(getContext())) {
            noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Only a refresh is finished here, so a load-more started while signed out keeps its
            // spinner.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            ToastUtils.showShort(getContext(), "请先登录");
        } else {
            if (refreshData) {
                page = 1;
            } else {
                page++;
            }
            // The API takes page size and page number as strings.
            RequestApi.getOrderList(GET_ORDER_LIST, Constants.getToken(getContext()), pageSize + "", page + "", myCallBack);
        }
    }

    /**
     * Shared by list loading, the repeat-order call (code 8) and the Alipay server notice (code
     * 133); code is the tag that was passed to RequestApi.
     */
    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object result) {
            dismissProgressDialog();
            switch (code) {
                // After the Alipay result is reported, page 1 is reloaded so the paid order shows
                // its new status.
                case 133:
                    refreshData = true;
                    getOrderListData();
                    break;
                // Response to the repeat-order request opens the shop screen for the seller saved
                // when the button was pressed.
                case 8:
                    Intent intent = new Intent(getContext(), ShopDetailActivity.class);
                    intent.putExtra("seller_id", clickAgainSellerId);
                    startActivity(intent);
                    break;
            }
        }

        @Override
        public void onSuccessList(int code, List result) {
            dismissProgressDialog();
            // 页面已离开（视图已解绑）
            if (refreshLayout == null) {
                return;
            }
            setOrderListData(result);
        }

        @Override
        public void onFail(int code, String result) {
            dismissProgressDialog();
            if (refreshLayout == null) {
                return;
            }
            // Failures of the other tagged requests are ignored here apart from closing the
            // dialog.
            if (code == GET_ORDER_LIST) {
                if (refreshData) {
                    noData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    // Rolls back the increment made before the request, so the next load-more asks
                    // for the same page again.
                    page--;
                }
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadmore();
                }
            }
        }
    };

    /**
     * On refresh, a full page (exactly pageSize rows, e.g. 10) leaves load-more enabled, while a
     * short page such as 7 rows marks the list finished. On load-more, an empty page marks the
     * end, and any other page is appended.
     */
    private void setOrderListData(List<OrderBean.DataBean> list) {
        if (refreshData) {
            // The adapter is built on this same list object, so rows appended later by addItem
            // also land in infoList.
            infoList = list;
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (list.size() == 0) {
                noData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                noData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A fresh adapter per refresh drops rows appended by earlier load-mores.
                adapter = new OrderAdapter(infoList);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            if (list.size() == pageSize) {
                refreshLayout.setLoadmoreFinished(false);
            } else {
                refreshLayout.setLoadmoreFinished(true);
            }
        } else {
            if (list.size() != 0) {
                // Requires an adapter from an earlier non-empty refresh.
                adapter.addItem(list);
            } else {
                refreshLayout.setLoadmoreFinished(true);
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHodler> {

        private List<OrderBean.DataBean> list;

        public OrderAdapter(List<OrderBean.DataBean> list) {
            this.list = list;
        }

        /**
         * Appends in place and animates only the new rows. With 10 rows held and 10 added, the
         * size becomes 20 and the insertion starts at 20 - 10 = 10 with a count of 10.
         */
        public void addItem(List<OrderBean.DataBean> list) {
            this.list.addAll(list);
            notifyItemRangeInserted(this.list.size() - list.size(), list.size());
        }

        @Override
        public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
            return new ViewHodler(view);
        }

        @Override
        public void onBindViewHolder(ViewHodler holder, int position) {
            final OrderBean.DataBean bean = list.get(position);
            // sending must be a numeric string or parsing throws; values above 2 select the
            // in-store (到店消费) labels and the second detail screen.
            final int sending = Integer.parseInt(bean.getSending());
            // Rows are recycled, so every optional view and the status color are reset before the
            // status decides what to show.
            holder.appraise.setVisibility(View.GONE);
            holder.againOrder.setVisibility(View.GONE);
            holder.pay.setVisibility(View.GONE);
            holder.status.setTextColor(getResources().getColor(R.color.app_color));
            //判断是否预订
            if (bean.getAdvance() == 0) {
                holder.predetermine.setVisibility(View.INVISIBLE);
            } else {
                holder.predetermine.setVisibility(View.VISIBLE);
            }
            //是否商家配送
            if (bean.getSeller_business() == 0) {
                holder.business.setVisibility(View.VISIBLE);
            } else {
                holder.business.setVisibility(View.GONE);
            }

            //1 待付款， 2 配送单待接单  5已完成 6退款 7 取消 8消费中)
            switch (bean.getStatus()) {
                case 1:
                    if (sending > 2) {
                        holder.status.setText("到店消费-待付款");
                    } else {
                        holder.status.setText("待付款");
                    }
                    holder.pay.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    if (sending > 2) {
                        holder.status.setText("到店消费-未消费");
                    } else {
                        // For delivery orders awaiting acceptance, advance_receive of 1 picks the
                        // rider-waiting text instead of the merchant-waiting one.
                        if (bean.getAdvance_receive() == 1) {
                            holder.status.setText("等待骑手接单");
                        } else {
                            holder.status.setText("等待商家接单");
                        }
                    }
                    break;
                case 3:
                    if (sending > 2) {
                        holder.status.setText("到店消费-未消费");
                    } else {
                        holder.status.setText("等待骑手取货");
                    }
                    break;
                case 4:
                    if (sending > 2) {
                        holder.status.setText("到店消费-未消费");
                    } else {
                        holder.status.setText("已取货，正在配送");
                    }
                    break;
                case 5:
                    if (sending > 2) {
                        holder.status.setText("到店消费-已消费");
                    } else {
                        holder.status.setText("订单已完成");
                    }
                    //判断是否评价
                    if (bean.getEvaluate() == 0) {
                        holder.appraise.setVisibility(View.VISIBLE);
                    }
                    holder.status.setTextColor(getResources().getColor(R.color.textColorGray));
                    break;
                case 6:
                    if (sending > 2) {
                        holder.status.setText("到店消费-已退款");
                    } else {
                        holder.status.setText("订单已退款");
                    }
                    holder.status.setTextColor(getResources().getColor(R.color.textColorGray));
                    break;
                case 7:
                    if (sending > 2) {
                        holder.status.setText("到店消费-已取消");
                    } else {
                        holder.status.setText("订单已取消");
                    }
                    holder.status.setTextColor(getResources().getColor(R.color.textColorGray));
                    break;
                case 8://订单消费中
                    if (sending > 2) {
                        holder.status.setText("到店消费-消费中");
                    }
                    holder.status.setTextColor(getResources().getColor(R.color.textColorGray));
                    break;
            }
            holder.name.setText(bean.getTitle());
            holder.money.setText("￥" + bean.getLast_price());
            // Assumes every order has at least one goods item; the line shows the first item's
            // title and the total item count.
            String title = bean.getGoods().get(0).getTitle();
            String num = bean.getGoods().size() + "";
            holder.goodsNum.setText(title + " 等" + num + "件商品");
            Glide.with(getContext())
                    .load(bean.getSeller_headimg())
                    .crossFade()
                    .bitmapTransform(new CenterCrop(getContext()), new RoundedCornersTransformation(getContext(), 5, 0))
                    .into(holder.head);
            // The time string holds seconds and is scaled to milliseconds for the formatter, e.g.
            // 60 becomes 60000.
            holder.time.setText(DateUtils.sdfDateY2d(Double.parseDouble(bean.getTime()) * 1000));


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In-store orders and delivery orders open different detail screens.
                    if (sending > 2) {
                        IntentUtils.startOrderDetailActivity2(getContext(), bean.getOrder_id());
                    } else {
                        IntentUtils.startOrderDetailActivity(getContext(), bean.getOrder_id());
                    }
                }
            });
            holder.pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showChosePayTypeDialog(bean);
                }
            });
            holder.appraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.startAppraiseShopActivity(getContext(), bean.getOrder_id(), bean.getSeller_headimg(), bean.getSeller_name(),
                            bean.getExpress_name(), bean.getExpress_headimg());
                }
            });
            holder.againOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saved before the request because the response arrives in the shared callback
                    // without the row.
                    clickAgainSellerId = bean.getSeller_id();
                    showProgressWhiteDialog("正在创建...");
                    // Uses tag 8, which routes the success to the shop-screen branch of
                    // myCallBack.
                    RequestApi.againOrder(8, Constants.getToken(getContext()), bean.getOrder_id(), myCallBack);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHodler extends RecyclerView.ViewHolder {

            ImageView head;
            TextView name, status, goodsNum, againOrder, appraise, money, time;
            TextView pay, predetermine, business;

            public ViewHodler(View itemView) {
                super(itemView);
                head = itemView.findViewById(R.id.head);
                name = itemView.findViewById(R.id.name);
                status = itemView.findViewById(R.id.status);
                goodsNum = itemView.findViewById(R.id.goodsNum);
                againOrder = itemView.findViewById(R.id.againOrder);
                appraise = itemView.findViewById(R.id.appraise);
                money = itemView.findViewById(R.id.money);
                time = itemView.findViewById(R.id.time);
                pay = itemView.findViewById(R.id.pay);
                predetermine = itemView.findViewById(R.id.predetermine);
                business = itemView.findViewById(R.id.business);
            }
        }
    }

    /**
     * Builds a bottom-style dialog with one option per payment method; each option starts its
     * payment and then closes the dialog.
     */
    private void showChosePayTypeDialog(final OrderBean.DataBean bean) {
        LogUtils.i("订单id:" + bean.getOrder_id());
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialogStyle);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_type, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();

        // 全屏显示
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Full width, with height sized to the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog

        LinearLayout wxPay = view.findViewById(R.id.wxPay);
        LinearLayout aliPay = view.findViewById(R.id.aliPay);
        wxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWXPayInfo(bean);
                dialog.dismiss();
            }
        });
        aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aliPay(bean);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Configures the Alipay helper with the app credentials plus this order's id and final price,
     * then starts the payment with payV2. Whatever the result, the listener reports it to the
     * server under tag 133, and its success reloads the list.
     */
    private void aliPay(final OrderBean.DataBean bean) {
        //1、钥匙key，提交给支付宝，生成公钥，设置在app里
        PayDemoActivity payDemoActivity = new PayDemoActivity(getActivity());
        //2、支付宝给的属性key
        payDemoActivity.setAPPID("YOUR_ALIPAY_APP_ID");
        payDemoActivity.setPID("YOUR_ALIPAY_PID");
        payDemoActivity.setRSA2_PRIVATE("YOUR_RSA2_PRIVATE_KEY");
        payDemoActivity.setOrder_id(bean.getOrder_id());
        payDemoActivity.setPrice(bean.getLast_price());
        payDemoActivity.setPayCallBackListener(new PayDemoActivity.PayCallBackListener() {
            @Override
            public void onPayCallBack(int state, String result, String status) {
                // 9000 gets the success toast and 0 the failure toast; any other state shows no
                // toast but is still reported to the server.
                if (state == 9000) {
                    ToastUtils.showShort(getContext(), "支付成功");
                }
                if (state == 0) {
                    ToastUtils.showShort(getContext(), "支付失败");
                }
                //支付回调
                RequestApi.getPayCallBack(133, bean.getOrder_id(), "alipay", myCallBack);
            }
        });
        payDemoActivity.payV2();
    }

    /**
     * Asks the server for signed WeChat prepay data for the order and forwards it to the WeChat
     * SDK. It uses its own callback, so the tag 8 here does not reach the shop-screen branch of
     * myCallBack.
     */
    private void getWXPayInfo(OrderBean.DataBean bean) {
        RequestApi.getWXPayInfo(8, bean.getOrder_id(), new MyCallBack() {
            @Override
            public void onSuccess(int code, Object result) {
                // The callback parameter shadows the order bean from the outer method from here
                // on.
                WXPayBean.DataBean bean = (WXPayBean.DataBean) result;
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
                api.registerApp("YOUR_WX_APP_ID");
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = "YOUR_WX_PARTNER_ID";
                req.prepayId = bean.getPrepayid();
                // WeChat's fixed package value for app payments.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = bean.getNoncestr();
                // The SDK takes the timestamp as a string.
                req.timeStamp = bean.getTimestamp() + "";
                req.sign = bean.getSign();
                // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                api.sendReq(req);
                // Records the paid order and the launching screen name in static Constants fields
                // once the request has been sent.
                Constants.PAY_ORDER_ID = bean.getOrder_id();
                Constants.WX_PAY_ACTIVITY = "MainActivity";
            }

            @Override
            public void onSuccessList(int code, List result) {

            }

            @Override
            public void onFail(int code, String result) {
                // Shows the server's failure message as given.
                ToastUtils.showShort(getContext(), result);
            }
        });
    }
}
