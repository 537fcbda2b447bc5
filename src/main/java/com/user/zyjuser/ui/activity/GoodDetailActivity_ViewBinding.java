/*
 * Binds the GoodDetailActivity layout to the activity's fields and attaches click handling to
 * three views. Most views are simply looked up by id and cast. The background, submit and
 * bottom_layout views are first fetched as plain Views, then cast into their fields. Each of those
 * three gets a debouncing click listener that calls the activity's onViewClicked. Those three
 * views are also kept in this binding's own fields, because unbind() must reach them again to
 * remove the listeners after the activity fields are cleared.
 */
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.user.zyjuser.R;
import com.user.zyjuser.myview.Banner;

@SuppressWarnings("unchecked")
public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(); a second unbind call checks this field and throws.
   */
  private GoodDetailActivity target;

  /**
   * Holds the background view so unbind() can remove its click listener; the two fields below do
   * the same for the submit and bottom_layout views.
   */
  private View view2131230777;

  private View view2131231183;

  private View view2131230784;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, holding the uncast view between
    // lookup and cast.
    View view;
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", CoordinatorLayout.class);
    target.cart_recyclerView = Utils.findRequiredViewAsType(source, R.id.cart_recycler, "field 'cart_recyclerView'", RecyclerView.class);
    target.cart_layout = Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'cart_layout'", LinearLayout.class);
    // findRequiredView throws when the id is absent; castView then checks that the view is an
    // ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onViewClicked'");
    target.background = Utils.castView(view, R.id.background, "field 'background'", ImageView.class);
    view2131230777 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All three listeners pass the
    // clicked view to the same onViewClicked method, so that method has to tell the three views
    // apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.empty_cart = Utils.findRequiredViewAsType(source, R.id.empty_cart, "field 'empty_cart'", ImageView.class);
    target.cart_layout_parent = Utils.findRequiredViewAsType(source, R.id.cart_layout_parent, "field 'cart_layout_parent'", RelativeLayout.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.imgCart, "field 'imgCart'", ImageView.class);
    target.count_goods_text = Utils.findRequiredViewAsType(source, R.id.count_goods_text, "field 'count_goods_text'", TextView.class);
    target.total_money_text = Utils.findRequiredViewAsType(source, R.id.total_money_text, "field 'total_money_text'", TextView.class);
    // The layout id is submit_buttom while the field is submit_button; the lookup and the cast
    // both use the id as written.
    view = Utils.findRequiredView(source, R.id.submit_buttom, "field 'submit_button' and method 'onViewClicked'");
    target.submit_button = Utils.castView(view, R.id.submit_buttom, "field 'submit_button'", TextView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottom_layout is a LinearLayout, yet it still gets a click listener like the other two
    // views.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout' and method 'onViewClicked'");
    target.bottom_layout = Utils.castView(view, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Banner is the app's own view class; the lookup only checks that the view at this id is an
    // instance of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.add_button = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'add_button'", ImageView.class);
    target.minus_button = Utils.findRequiredViewAsType(source, R.id.minus_button, "field 'minus_button'", ImageView.class);
    target.number_goods = Utils.findRequiredViewAsType(source, R.id.number_goods, "field 'number_goods'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailActivity target = this.target;
    // Fails on a second call because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it keeps no views from the old layout.
    target.main = null;
    target.cart_recyclerView = null;
    target.cart_layout = null;
    target.background = null;
    target.empty_cart = null;
    target.cart_layout_parent = null;
    target.imgCart = null;
    target.count_goods_text = null;
    target.total_money_text = null;
    target.submit_button = null;
    target.bottom_layout = null;
    target.banner = null;
    target.tv_good_name = null;
    target.tv_good_price = null;
    target.add_button = null;
    target.minus_button = null;
    target.number_goods = null;
    target.tv_content = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity. The stored
    // views are then nulled so the binding itself lets go of them.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
  }
}
