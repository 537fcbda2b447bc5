/*
 * Binds the six views of one cart row holder by resource id when the binding is constructed, and
 * clears them in unbind. unbind may run only once for each binding instance.
 */
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.zyjuser.R;

public class GoodDetailActivity$CartAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding writes. unbind sets it to null, which is how a second call
     * is detected.
     */
    private GoodDetailActivity.CartAdapter.GoodsViewHolder target;

    @UiThread
    public GoodDetailActivity$CartAdapter$GoodsViewHolder_ViewBinding(GoodDetailActivity.CartAdapter.GoodsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing under source or the view is not of the
        // given class. The quoted text names the field in that error.
        target.title_goods = Utils.findRequiredViewAsType(source, R.id.title_goods, "field 'title_goods'", TextView.class);
        target.price_goods = Utils.findRequiredViewAsType(source, R.id.price_goods, "field 'price_goods'", TextView.class);
        target.minus_button = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minus_button'", ImageView.class);
        target.add_button = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'add_button'", ImageView.class);
        target.number_goods = Utils.findRequiredViewAsType(source, R.id.number_goods, "field 'number_goods'", TextView.class);
        target.original_price_text = Utils.findRequiredViewAsType(source, R.id.original_price_text, "field 'original_price_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodDetailActivity.CartAdapter.GoodsViewHolder target = this.target;
        // target is cleared before the views, so a repeated unbind throws instead of nulling the
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_goods = null;
        target.price_goods = null;
        target.minus_button = null;
        target.add_button = null;
        target.number_goods = null;
        target.original_price_text = null;
    }
}
