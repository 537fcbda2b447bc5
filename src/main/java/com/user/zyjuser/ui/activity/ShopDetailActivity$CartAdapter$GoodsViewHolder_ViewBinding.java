// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShopDetailActivity$CartAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private ShopDetailActivity.CartAdapter.GoodsViewHolder target;

  @UiThread
  public ShopDetailActivity$CartAdapter$GoodsViewHolder_ViewBinding(ShopDetailActivity.CartAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    target.title_goods = Utils.findRequiredViewAsType(source, R.id.title_goods, "field 'title_goods'", TextView.class);
    target.price_goods = Utils.findRequiredViewAsType(source, R.id.price_goods, "field 'price_goods'", TextView.class);
    target.number_goods = Utils.findRequiredViewAsType(source, R.id.number_goods, "field 'number_goods'", TextView.class);
    target.add_button = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'add_button'", ImageView.class);
    target.minus_button = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minus_button'", ImageView.class);
    target.original_price_text = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'original_price_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity.CartAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_goods = null;
    target.price_goods = null;
    target.number_goods = null;
    target.add_button = null;
    target.minus_button = null;
    target.original_price_text = null;
  }
}
