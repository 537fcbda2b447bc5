// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires HongbaoActivity's back button, its five earnings and invite text views and the invite row.
 * The two clickable views share onViewClicked, which receives the tapped view.
 */
public class HongbaoActivity_ViewBinding implements Unbinder {
  private HongbaoActivity target;

  /**
   * Kept so unbind can remove this view's listener. The back button is also stored on the target,
   * while the invite row is held only here.
   */
  private View view2131230949;

  private View view2131230959;

  @UiThread
  public HongbaoActivity_ViewBinding(HongbaoActivity target) {
    // Looks up ids under the decor view, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HongbaoActivity_ViewBinding(final HongbaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the already-found view against ImageView, so one lookup serves both the
    // field and the listener.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are bound for display only and get no listeners.
    target.tv_today_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_today_shouyi, "field 'tv_today_shouyi'", TextView.class);
    target.tv_total_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_total_shouyi, "field 'tv_total_shouyi'", TextView.class);
    target.tv_doday_invite = Utils.findRequiredViewAsType(source, R.id.tv_doday_invite, "field 'tv_doday_invite'", TextView.class);
    target.tv_total_invite = Utils.findRequiredViewAsType(source, R.id.tv_total_invite, "field 'tv_total_invite'", TextView.class);
    target.tv_gethongbao = Utils.findRequiredViewAsType(source, R.id.tv_gethongbao, "field 'tv_gethongbao'", TextView.class);
    // layout_invate is stored only in the binding, so this class holds its only tracked reference.
    view = Utils.findRequiredView(source, R.id.layout_invate, "method 'onViewClicked'");
    view2131230959 = view;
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
    HongbaoActivity target = this.target;
    // Throws if bindings were already cleared, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_today_shouyi = null;
    target.tv_total_shouyi = null;
    target.tv_doday_invite = null;
    target.tv_total_invite = null;
    target.tv_gethongbao = null;

    // Removing both listeners drops their hidden references to the activity before the view fields
    // are nulled.
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
  }
}
