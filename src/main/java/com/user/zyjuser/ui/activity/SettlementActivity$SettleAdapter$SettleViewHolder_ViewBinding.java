/*
 * Binds the four TextViews of one settlement-list row holder to views found under that row's root
 * view, and clears them again on unbind. The constructor fills the holder's fields; unbind nulls
 * them and may run only once per binding.
 */
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.zyjuser.R;

public class SettlementActivity$SettleAdapter$SettleViewHolder_ViewBinding implements Unbinder {
  private SettlementActivity.SettleAdapter.SettleViewHolder target;

  @UiThread
  public SettlementActivity$SettleAdapter$SettleViewHolder_ViewBinding(SettlementActivity.SettleAdapter.SettleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view that is not a TextView fails
    // here at bind time rather than leaving a null field.
    target.money_goods = Utils.findRequiredViewAsType(source, R.id.money_goods, "field 'money_goods'", TextView.class);
    target.title_goods = Utils.findRequiredViewAsType(source, R.id.title_goods, "field 'title_goods'", TextView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    target.original_price_text = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'original_price_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity.SettleAdapter.SettleViewHolder target = this.target;
    // Because target is nulled just below, a second unbind always reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money_goods = null;
    target.title_goods = null;
    target.tv_first = null;
    target.original_price_text = null;
  }
}
