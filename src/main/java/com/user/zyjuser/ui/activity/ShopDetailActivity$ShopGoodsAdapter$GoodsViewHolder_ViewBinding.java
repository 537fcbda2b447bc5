// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShopDetailActivity$ShopGoodsAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private ShopDetailActivity.ShopGoodsAdapter.GoodsViewHolder target;

  @UiThread
  public ShopDetailActivity$ShopGoodsAdapter$GoodsViewHolder_ViewBinding(ShopDetailActivity.ShopGoodsAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'imageGoods'", ImageView.class);
    target.titleGoods = Utils.findRequiredViewAsType(source, R.id.title_goods, "field 'titleGoods'", TextView.class);
    target.numberVolumeGoods = Utils.findRequiredViewAsType(source, R.id.number_volume_goods, "field 'numberVolumeGoods'", TextView.class);
    target.priceGoods = Utils.findRequiredViewAsType(source, R.id.price_goods, "field 'priceGoods'", TextView.class);
    target.numberGoods = Utils.findRequiredViewAsType(source, R.id.number_goods, "field 'numberGoods'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minusButton'", ImageView.class);
    target.original_price_text = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'original_price_text'", TextView.class);
    target.discount_text = Utils.findRequiredViewAsType(source, R.id.discount_text, "field 'discount_text'", TextView.class);
    target.present_layout = Utils.findRequiredViewAsType(source, R.id.present_layout, "field 'present_layout'", LinearLayout.class);
    target.present_text = Utils.findRequiredViewAsType(source, R.id.present_text, "field 'present_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity.ShopGoodsAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageGoods = null;
    target.titleGoods = null;
    target.numberVolumeGoods = null;
    target.priceGoods = null;
    target.numberGoods = null;
    target.addButton = null;
    target.minusButton = null;
    target.original_price_text = null;
    target.discount_text = null;
    target.present_layout = null;
    target.present_text = null;
  }
}
