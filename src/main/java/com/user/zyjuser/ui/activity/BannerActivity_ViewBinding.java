// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills and later clears the activity's single pager field. The target reference doubles as the
 * flag that shows whether bindings are still live.
 */
public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks banner_pager or it is not a ViewPager, rather than
    // failing later on a null field.
    target.banner_pager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'banner_pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_pager = null;
  }
}
