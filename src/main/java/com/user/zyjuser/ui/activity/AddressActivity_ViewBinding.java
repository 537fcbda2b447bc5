// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AddressActivity's views and its add-button click; ButterKnife.bind(this) in onCreate
 * creates it, and unbind undoes every assignment.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Keeps the btn_add view so unbind can detach its listener.
   */
  private View view2131230882;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has another type, so a layout mismatch
    // fails at bind time rather than later.
    target.list_recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'list_recycler'", RecyclerView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address_title = Utils.findRequiredViewAsType(source, R.id.et_address_title, "field 'et_address_title'", EditText.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddClicked'");
    view2131230882 = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not call
    // onAddClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_recycler = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address_title = null;
    target.et_address_detail = null;

    // Clearing the listener drops the anonymous listener's reference back to the activity.
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
  }
}
