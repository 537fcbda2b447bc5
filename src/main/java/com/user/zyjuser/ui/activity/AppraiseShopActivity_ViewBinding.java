// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Holds the view references and the submit click listener wired into one AppraiseShopActivity, so
 * that unbind can release them later; one instance covers one bind and unbind cycle.
 */
public class AppraiseShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as released, so a
   * second unbind throws.
   */
  private AppraiseShopActivity target;

  /**
   * Keeps the submit button only so unbind can detach its listener, because the activity has no
   * field for this view.
   */
  private View view2131230891;

  @UiThread
  public AppraiseShopActivity_ViewBinding(AppraiseShopActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseShopActivity_ViewBinding(final AppraiseShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // text names the field in that error.
    target.iv_seller_head = Utils.findRequiredViewAsType(source, R.id.iv_seller_head, "field 'iv_seller_head'", ImageView.class);
    target.tv_seller_name = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tv_seller_name'", TextView.class);
    target.rb_seller = Utils.findRequiredViewAsType(source, R.id.rb_seller, "field 'rb_seller'", RatingBar.class);
    target.et_seller = Utils.findRequiredViewAsType(source, R.id.et_seller, "field 'et_seller'", EditText.class);
    target.iv_express_head = Utils.findRequiredViewAsType(source, R.id.iv_express_head, "field 'iv_express_head'", ImageView.class);
    target.tv_express_name = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tv_express_name'", TextView.class);
    target.rb_express = Utils.findRequiredViewAsType(source, R.id.rb_express, "field 'rb_express'", RatingBar.class);
    target.et_express = Utils.findRequiredViewAsType(source, R.id.et_express, "field 'et_express'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
    view2131230891 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so a quick double tap calls onSubmitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so an exception in the lines below still leaves the binding marked as
    // released.
    this.target = null;

    target.iv_seller_head = null;
    target.tv_seller_name = null;
    target.rb_seller = null;
    target.et_seller = null;
    target.iv_express_head = null;
    target.tv_express_name = null;
    target.rb_express = null;
    target.et_express = null;

    // Detaching the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the activity reachable.
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
  }
}
