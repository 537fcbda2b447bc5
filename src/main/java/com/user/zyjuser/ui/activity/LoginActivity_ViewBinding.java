// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LoginActivity's two EditText fields and sends clicks on three buttons to its one
 * onViewClicked(View) handler, which gets the clicked view so it can tell the buttons apart.
 * unbind() undoes all of it.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(), so null here means the bindings are released.
   */
  private LoginActivity target;

  /**
   * This field and the two below keep the click targets so unbind() can detach their listeners.
   */
  private View view2131230965;

  private View view2131230966;

  private View view2131230967;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is missing or the view is not an EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "method 'onViewClicked'");
    view2131230965 = view;
    // The debouncing listener stops a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    view2131230967 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;

    // Each anonymous listener holds target, so removing them lets the views stop holding the
    // activity.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
  }
}
