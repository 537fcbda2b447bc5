// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SettlementActivity_ViewBinding implements Unbinder {
  private SettlementActivity target;

  private View view2131230949;

  private View view2131230790;

  private View view2131231035;

  private View view2131230963;

  private View view2131231042;

  private View view2131231044;

  private View view2131231041;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onAddClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.remark_edit = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark_edit'", EditText.class);
    target.firstDiscountText = Utils.findRequiredViewAsType(source, R.id.first_discount_text, "field 'firstDiscountText'", TextView.class);
    target.firstDiscountLayout = Utils.findRequiredViewAsType(source, R.id.first_discount_layout, "field 'firstDiscountLayout'", RelativeLayout.class);
    target.sellerDiscountText = Utils.findRequiredViewAsType(source, R.id.seller_discount_text, "field 'sellerDiscountText'", TextView.class);
    target.sellerDiscountLayout = Utils.findRequiredViewAsType(source, R.id.seller_discount_layout, "field 'sellerDiscountLayout'", RelativeLayout.class);
    target.mealBoxText = Utils.findRequiredViewAsType(source, R.id.meal_box_text, "field 'mealBoxText'", TextView.class);
    target.mealBoxLayout = Utils.findRequiredViewAsType(source, R.id.meal_box_layout, "field 'mealBoxLayout'", RelativeLayout.class);
    target.discountText = Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discount_layout, "field 'discount_layout' and method 'onDiscountLayoutClicked'");
    target.discount_layout = Utils.castView(view, R.id.discount_layout, "field 'discount_layout'", RelativeLayout.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscountLayoutClicked();
      }
    });
    target.finalPriceText = Utils.findRequiredViewAsType(source, R.id.final_price_text, "field 'finalPriceText'", TextView.class);
    target.finalPriceLayout = Utils.findRequiredViewAsType(source, R.id.final_price_layout, "field 'finalPriceLayout'", RelativeLayout.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.peisong = Utils.findRequiredViewAsType(source, R.id.peisong, "field 'peisong'", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tipText, "field 'tipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onCommitClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClicked();
      }
    });
    target.addAddress = Utils.findRequiredViewAsType(source, R.id.addAddress, "field 'addAddress'", ImageView.class);
    target.ivWpay = Utils.findRequiredViewAsType(source, R.id.iv_Wpay, "field 'ivWpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wexinPay, "field 'wexinPay' and method 'onWexinPayClicked'");
    target.wexinPay = Utils.castView(view, R.id.wexinPay, "field 'wexinPay'", LinearLayout.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWexinPayClicked();
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_Alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aliPay, "field 'aliPay' and method 'onAliPayClicked'");
    target.aliPay = Utils.castView(view, R.id.aliPay, "field 'aliPay'", LinearLayout.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eat_shop, "field 'img_eat_shop' and method 'onShopClicked'");
    target.img_eat_shop = Utils.castView(view, R.id.img_eat_shop, "field 'img_eat_shop'", ImageView.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopClicked();
      }
    });
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discountLayout, "field 'discountLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.add = null;
    target.llAddress = null;
    target.remark_edit = null;
    target.firstDiscountText = null;
    target.firstDiscountLayout = null;
    target.sellerDiscountText = null;
    target.sellerDiscountLayout = null;
    target.mealBoxText = null;
    target.mealBoxLayout = null;
    target.discountText = null;
    target.discount_layout = null;
    target.finalPriceText = null;
    target.finalPriceLayout = null;
    target.total = null;
    target.peisong = null;
    target.tipText = null;
    target.commit = null;
    target.addAddress = null;
    target.ivWpay = null;
    target.wexinPay = null;
    target.ivAlipay = null;
    target.aliPay = null;
    target.img_eat_shop = null;
    target.layout_address = null;
    target.tv_title = null;
    target.tv_address = null;
    target.discountLayout = null;

    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
  }
}
