// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LinkPhoneActivity's back button, phone and code inputs, submit button, send-code button
 * and invite-code input. The three clickable views all route to onViewClicked, which receives the
 * tapped view and must tell them apart by id.
 */
public class LinkPhoneActivity_ViewBinding implements Unbinder {
  private LinkPhoneActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners. Each view is
   * also stored on the target.
   */
  private View view2131230949;

  private View view2131230963;

  private View view2131230961;

  @UiThread
  public LinkPhoneActivity_ViewBinding(LinkPhoneActivity target) {
    // Resolves ids under the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkPhoneActivity_ViewBinding(final LinkPhoneActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both castView and setOnClickListener. The quoted text names both the field
    // and the method in any error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code inputs are bound as plain fields for the activity to read.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMassage = Utils.findRequiredViewAsType(source, R.id.et_massage, "field 'etMassage'", EditText.class);
    // commit must be a Button, while btn_massage below only needs to be a TextView. A type
    // mismatch throws when the binding is created.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The debouncing listener ignores extra taps until the current click has been handled, so one
    // quick burst calls onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.btn_massage, "field 'btnMassage' and method 'onViewClicked'");
    target.btnMassage = Utils.castView(view, R.id.btn_massage, "field 'btnMassage'", TextView.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The invite-code input is the last required lookup. A layout without it fails the whole bind.
    target.et_invate_code = Utils.findRequiredViewAsType(source, R.id.et_invate_code, "field 'et_invate_code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkPhoneActivity target = this.target;
    // A second unbind throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etPhone = null;
    target.etMassage = null;
    target.commit = null;
    target.btnMassage = null;
    target.et_invate_code = null;

    // Each listener is removed before its field is nulled, which releases the anonymous classes'
    // references to the activity.
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
