// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OrderDetailActivity's 29 view fields and sends clicks on back, psLocation, psPhone, head
 * and cancel to onViewClicked(View), like OrderDetailActivity2_ViewBinding. Instead of the QR
 * views it binds userName, userPhone and userAddress.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() is detected.
   */
  private OrderDetailActivity target;

  /**
   * These five fields hold the click targets only so unbind() can remove their listeners. They are
   * declared in the order the constructor binds them.
   */
  private View view2131230949;

  private View view2131230985;

  private View view2131230984;

  private View view2131230986;

  private View view2131230999;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, then cast for the field and reused as the click target. A missing id or a
    // wrong type throws with the quoted text.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same handler with the clicked view, so
        // onViewClicked must branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // psLocation and psPhone are cast to LinearLayout, so the whole row is clickable. Any other
    // view type here makes castView throw.
    view = Utils.findRequiredView(source, R.id.psLocation, "field 'psLocation' and method 'onViewClicked'");
    target.psLocation = Utils.castView(view, R.id.psLocation, "field 'psLocation'", LinearLayout.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psLayout = Utils.findRequiredViewAsType(source, R.id.psLayout, "field 'psLayout'", LinearLayout.class);
    // psHead is display-only, while head further down also takes clicks.
    target.psHead = Utils.findRequiredViewAsType(source, R.id.psHead, "field 'psHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.psPhone, "field 'psPhone' and method 'onViewClicked'");
    target.psPhone = Utils.castView(view, R.id.psPhone, "field 'psPhone'", LinearLayout.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.psName = Utils.findRequiredViewAsType(source, R.id.psName, "field 'psName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each *Minus TextView is bound together with its *MinusLayout container as a separate field,
    // so the text and the container can be reached independently. The order of these lookups has
    // no effect.
    target.firstMinus = Utils.findRequiredViewAsType(source, R.id.firstMinus, "field 'firstMinus'", TextView.class);
    target.firstMinusLayout = Utils.findRequiredViewAsType(source, R.id.firstMinusLayout, "field 'firstMinusLayout'", LinearLayout.class);
    target.shopMinus = Utils.findRequiredViewAsType(source, R.id.shopMinus, "field 'shopMinus'", TextView.class);
    target.shopMinusLayout = Utils.findRequiredViewAsType(source, R.id.shopMinusLayout, "field 'shopMinusLayout'", LinearLayout.class);
    target.discountMinus = Utils.findRequiredViewAsType(source, R.id.discountMinus, "field 'discountMinus'", TextView.class);
    target.discountMinusLayout = Utils.findRequiredViewAsType(source, R.id.discountMinusLayout, "field 'discountMinusLayout'", LinearLayout.class);
    target.packageMinus = Utils.findRequiredViewAsType(source, R.id.packageMinus, "field 'packageMinus'", TextView.class);
    target.packageMinusLayout = Utils.findRequiredViewAsType(source, R.id.packageMinusLayout, "field 'packageMinusLayout'", LinearLayout.class);
    target.sendMinus = Utils.findRequiredViewAsType(source, R.id.sendMinus, "field 'sendMinus'", TextView.class);
    target.sendMinusLayout = Utils.findRequiredViewAsType(source, R.id.sendMinusLayout, "field 'sendMinusLayout'", LinearLayout.class);
    target.realPay = Utils.findRequiredViewAsType(source, R.id.realPay, "field 'realPay'", TextView.class);
    // cancel is both a TextView field and a click target.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // userName, userPhone and userAddress are bound only by this class, so this activity's layout
    // must contain those ids or binding fails.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.userPhone, "field 'userPhone'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.userAddress, "field 'userAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A repeated unbind() throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 29 fields from the constructor are set to null. Keep this list in step with the lookups
    // above, or the activity keeps holding a removed view.
    target.back = null;
    target.title = null;
    target.psLocation = null;
    target.psLayout = null;
    target.psHead = null;
    target.psPhone = null;
    target.psName = null;
    target.name = null;
    target.head = null;
    target.recyclerView = null;
    target.firstMinus = null;
    target.firstMinusLayout = null;
    target.shopMinus = null;
    target.shopMinusLayout = null;
    target.discountMinus = null;
    target.discountMinusLayout = null;
    target.packageMinus = null;
    target.packageMinusLayout = null;
    target.sendMinus = null;
    target.sendMinusLayout = null;
    target.realPay = null;
    target.cancel = null;
    target.orderNum = null;
    target.payType = null;
    target.createTime = null;
    target.remark = null;
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;

    // Removing each listener releases the target it captured, and setting the field to null stops
    // this object from holding the view.
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
  }
}
