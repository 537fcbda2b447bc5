/*
 * Fills item_home_shop rows for a BaseQuickAdapter list of shops. The base adapter calls convert
 * once per bound item, with a holder that caches views by id. Texts use the same formats as
 * SearchAdapter, e.g. month_sale 35 gives 月售35单, and the head image loads through Glide with the
 * adapter's mContext. No tap handling is set here.
 */
package com.user.zyjuser.ui.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.user.zyjuser.R;
import com.user.zyjuser.bean.ShopListBean;

import java.util.List;

/**
 * 店铺列表
 */
public class HomeShopAdapter extends BaseQuickAdapter<ShopListBean.ShopDetailBean, BaseViewHolder> {

    public HomeShopAdapter(List<ShopListBean.ShopDetailBean> data) {
        super(R.layout.item_home_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.ShopDetailBean item) {
        helper.setText(R.id.shop_name, item.getName())
                .setText(R.id.shop_sale, "月售" + item.getMonth_sale() + "单")
                .setText(R.id.shop_distance, item.getDistance())
                .setText(R.id.shop_charge, "起送￥" + item.getMin_express_charge() + " | 配送￥" + item.getExpress_charge());
        ImageView head = helper.getView(R.id.shop_head);
        Glide.with(mContext).load(item.getHeadimg()).into(head);
    }
}
