/*
 * Binds the views of ShopDetailActivity's layout into the activity's fields and routes clicks on
 * ten views to its onViewClicked method, as a ButterKnife Unbinder. The two-argument constructor
 * does all the lookups in one pass and stores each clickable view in its own field. unbind later
 * clears both the activity's fields and those listeners. The order is fixed: construct once after
 * the layout is inflated, then call unbind once. A second unbind throws because the target
 * reference is the only state that records whether binding is still live.
 */
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.user.zyjuser.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null here means the bindings are
   * already released.
   */
  private ShopDetailActivity target;

  /**
   * Keeps the collect_image view after its listener is attached so unbind can detach it; each
   * following view field plays the same role for one clickable view.
   */
  private View view2131230818;

  /**
   * Holds the share_image view for listener removal in unbind.
   */
  private View view2131231148;

  /**
   * Holds the background view for listener removal in unbind.
   */
  private View view2131230777;

  /**
   * Holds the submit_buttom view for listener removal in unbind.
   */
  private View view2131231183;

  /**
   * Holds the bottom_layout view for listener removal in unbind.
   */
  private View view2131230784;

  /**
   * Holds the phone_image view for listener removal in unbind.
   */
  private View view2131231060;

  /**
   * Holds the map_image view for listener removal in unbind.
   */
  private View view2131231003;

  /**
   * Holds the goods_tab_layout view, which has no field on the activity, so this is the only
   * reference kept to it.
   */
  private View view2131230912;

  /**
   * Holds the evaluation_tab_layout view, which likewise has no field on the activity.
   */
  private View view2131230887;

  /**
   * Holds the shop_tab_layout view, which likewise has no field on the activity.
   */
  private View view2131231158;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that one lookup serves both the field cast and the
    // listener registration.
    View view;
    // The quoted text is only the description used in the exception message when the id is absent
    // or the view is not an AppBarLayout.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    target.imageShop = Utils.findRequiredViewAsType(source, R.id.image_shop, "field 'imageShop'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.titleShop = Utils.findRequiredViewAsType(source, R.id.title_shop, "field 'titleShop'", TextView.class);
    target.descriptionShop = Utils.findRequiredViewAsType(source, R.id.description_shop, "field 'descriptionShop'", TextView.class);
    target.firstDiscountText = Utils.findRequiredViewAsType(source, R.id.first_discount_text, "field 'firstDiscountText'", TextView.class);
    target.firstDiscountLayout = Utils.findRequiredViewAsType(source, R.id.first_discount_layout, "field 'firstDiscountLayout'", LinearLayout.class);
    target.anotherDiscountText = Utils.findRequiredViewAsType(source, R.id.another_discount_text, "field 'anotherDiscountText'", TextView.class);
    target.anotherDiscountLayout = Utils.findRequiredViewAsType(source, R.id.another_discount_layout, "field 'anotherDiscountLayout'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.goodsTab = Utils.findRequiredViewAsType(source, R.id.goods_tab, "field 'goodsTab'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", CoordinatorLayout.class);
    target.relax_shop_text = Utils.findRequiredViewAsType(source, R.id.relax_shop_text, "field 'relax_shop_text'", TextView.class);
    // Clickable views are found first as a plain View and then cast, so the same instance gets the
    // listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.collect_image, "field 'collect_image' and method 'onViewClicked'");
    target.collect_image = Utils.castView(view, R.id.collect_image, "field 'collect_image'", ImageView.class);
    view2131230818 = view;
    // Every clickable view calls the same onViewClicked, which must tell them apart by the id of
    // the view it receives. The debouncing base class drops a further click that arrives before
    // the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image, "field 'share_image' and method 'onViewClicked'");
    target.share_image = Utils.castView(view, R.id.share_image, "field 'share_image'", ImageView.class);
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.goodsTabLine = Utils.findRequiredView(source, R.id.goods_tab_line, "field 'goodsTabLine'");
    target.evaluationTab = Utils.findRequiredViewAsType(source, R.id.evaluation_tab, "field 'evaluationTab'", TextView.class);
    target.evaluationTabLine = Utils.findRequiredView(source, R.id.evaluation_tab_line, "field 'evaluationTabLine'");
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    target.left_recycler = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'left_recycler'", RecyclerView.class);
    target.right_recycler = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'right_recycler'", RecyclerView.class);
    target.goods_layout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goods_layout'", RelativeLayout.class);
    target.empty_shop = Utils.findRequiredViewAsType(source, R.id.empty_shop, "field 'empty_shop'", ImageView.class);
    target.cart_recyclerView = Utils.findRequiredViewAsType(source, R.id.cart_recycler, "field 'cart_recyclerView'", RecyclerView.class);
    target.cart_layout = Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'cart_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.background, "field 'background' and method 'onViewClicked'");
    target.background = Utils.castView(view, R.id.background, "field 'background'", ImageView.class);
    view2131230777 = view;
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
    // The layout id is spelled submit_buttom while the field is submit_button, so renaming either
    // side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.submit_buttom, "field 'submit_button' and method 'onViewClicked'");
    target.submit_button = Utils.castView(view, R.id.submit_buttom, "field 'submit_button'", TextView.class);
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout' and method 'onViewClicked'");
    target.bottom_layout = Utils.castView(view, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.evaluation_layout = Utils.findRequiredViewAsType(source, R.id.evaluation_layout, "field 'evaluation_layout'", RelativeLayout.class);
    target.empty_evaluation = Utils.findRequiredViewAsType(source, R.id.empty_evaluation, "field 'empty_evaluation'", ImageView.class);
    target.evaluation_recycler = Utils.findRequiredViewAsType(source, R.id.evaluation_recycler, "field 'evaluation_recycler'", RecyclerView.class);
    target.shop_layout = Utils.findRequiredViewAsType(source, R.id.shop_info_layout, "field 'shop_layout'", RelativeLayout.class);
    target.shop_tab_line = Utils.findRequiredView(source, R.id.shop_tab_line, "field 'shop_tab_line'");
    target.shop_tab = Utils.findRequiredViewAsType(source, R.id.shop_tab, "field 'shop_tab'", TextView.class);
    target.introduction_shop = Utils.findRequiredViewAsType(source, R.id.introduction_shop, "field 'introduction_shop'", TextView.class);
    target.phone_shop = Utils.findRequiredViewAsType(source, R.id.phone_shop, "field 'phone_shop'", TextView.class);
    target.address_shop = Utils.findRequiredViewAsType(source, R.id.address_shop, "field 'address_shop'", TextView.class);
    target.image_detail_shop = Utils.findRequiredViewAsType(source, R.id.image_detail_shop, "field 'image_detail_shop'", LinearLayout.class);
    target.image1_shop = Utils.findRequiredViewAsType(source, R.id.image1_shop, "field 'image1_shop'", ImageView.class);
    target.image2_shop = Utils.findRequiredViewAsType(source, R.id.image2_shop, "field 'image2_shop'", ImageView.class);
    target.image3_shop = Utils.findRequiredViewAsType(source, R.id.image3_shop, "field 'image3_shop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phone_image, "field 'phone_image' and method 'onViewClicked'");
    target.phone_image = Utils.castView(view, R.id.phone_image, "field 'phone_image'", ImageView.class);
    view2131231060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_image, "field 'map_image' and method 'onViewClicked'");
    target.map_image = Utils.castView(view, R.id.map_image, "field 'map_image'", ImageView.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_gonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tv_gonggao'", TextView.class);
    target.layout_gonggao = Utils.findRequiredViewAsType(source, R.id.layout_gonggao, "field 'layout_gonggao'", LinearLayout.class);
    // Bound only for clicks; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.goods_tab_layout, "method 'onViewClicked'");
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluation_tab_layout, "method 'onViewClicked'");
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tab_layout, "method 'onViewClicked'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a failure partway through leaves this binding
    // marked as released.
    this.target = null;

    // Dropping these references stops the activity from reaching its views after unbind; code that
    // reads any field afterwards gets null.
    target.appBarLayout = null;
    target.backgroundImage = null;
    target.imageShop = null;
    target.cardView = null;
    target.titleShop = null;
    target.descriptionShop = null;
    target.firstDiscountText = null;
    target.firstDiscountLayout = null;
    target.anotherDiscountText = null;
    target.anotherDiscountLayout = null;
    target.toolBar = null;
    target.collapsingToolbarLayout = null;
    target.goodsTab = null;
    target.main = null;
    target.relax_shop_text = null;
    target.collect_image = null;
    target.share_image = null;
    target.goodsTabLine = null;
    target.evaluationTab = null;
    target.evaluationTabLine = null;
    target.time_text = null;
    target.left_recycler = null;
    target.right_recycler = null;
    target.goods_layout = null;
    target.empty_shop = null;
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
    target.evaluation_layout = null;
    target.empty_evaluation = null;
    target.evaluation_recycler = null;
    target.shop_layout = null;
    target.shop_tab_line = null;
    target.shop_tab = null;
    target.introduction_shop = null;
    target.phone_shop = null;
    target.address_shop = null;
    target.image_detail_shop = null;
    target.image1_shop = null;
    target.image2_shop = null;
    target.image3_shop = null;
    target.phone_image = null;
    target.map_image = null;
    target.tv_gonggao = null;
    target.layout_gonggao = null;

    // Removing the anonymous listeners, each of which captures the target, means clicks after
    // unbind no longer reach onViewClicked.
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231060.setOnClickListener(null);
    view2131231060 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
  }
}
