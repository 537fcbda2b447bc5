/*
 * Looks up the intro pager and its three dot ImageViews by id and stores them in the activity's
 * fields. unbind() nulls those fields and may be called only once.
 */
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.user.zyjuser.R;

@SuppressWarnings("unchecked")
public class GuidanceActivity_ViewBinding implements Unbinder {
  private GuidanceActivity target;

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target, View source) {
    this.target = target;

    // Throws if any of the four ids is missing or has another view type, so the layout must
    // contain all of them.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
    target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceActivity target = this.target;
    // The target is nulled by the first unbind, so a repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
  }
}
