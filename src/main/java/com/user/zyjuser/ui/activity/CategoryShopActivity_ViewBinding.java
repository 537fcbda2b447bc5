// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title bar, the four sort tabs, the list and the refresh layout into a
 * CategoryShopActivity. All six clickable views feed one handler, onViewClicked, which receives
 * the tapped view.
 */
public class CategoryShopActivity_ViewBinding implements Unbinder {
  private CategoryShopActivity target;

  /**
   * These six fields keep the clickable views only so unbind can remove their listeners. Four of
   * those views are also stored on the target, while back and search_image are not.
   */
  private View view2131231049;

  private View view2131231050;

  private View view2131231051;

  private View view2131231052;

  private View view2131230949;

  private View view2131231047;

  @UiThread
  public CategoryShopActivity_ViewBinding(CategoryShopActivity target) {
    // Resolves ids under the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryShopActivity_ViewBinding(final CategoryShopActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or a mismatched class throw immediately, with the quoted field name in the
    // message.
    target.titleActivity = Utils.findRequiredViewAsType(source, R.id.title_activity, "field 'titleActivity'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", FrameLayout.class);
    // The view is both stored as a field and given a listener, so the lookup is done once and then
    // cast with castView, which checks the class separately.
    view = Utils.findRequiredView(source, R.id.recommend_text, "field 'recommend_text' and method 'onViewClicked'");
    target.recommend_text = Utils.castView(view, R.id.recommend_text, "field 'recommend_text'", TextView.class);
    view2131231049 = view;
    // The same target method handles every tab, so onViewClicked must branch on p0's id. The
    // debouncing listener ignores repeat taps until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume_text, "field 'volume_text' and method 'onViewClicked'");
    target.volume_text = Utils.castView(view, R.id.volume_text, "field 'volume_text'", TextView.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance_text, "field 'distance_text' and method 'onViewClicked'");
    target.distance_text = Utils.castView(view, R.id.distance_text, "field 'distance_text'", TextView.class);
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filtrate_text, "field 'filtrate_text' and method 'onViewClicked'");
    target.filtrate_text = Utils.castView(view, R.id.filtrate_text, "field 'filtrate_text'", TextView.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler, the refresh layout and sort_layout are bound as fields only and get no
    // listener.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.sort_layout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sort_layout'", LinearLayout.class);
    // back and search_image are looked up only to attach listeners, so their sole references are
    // the local fields kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the same local variable, so the view must be copied into its own field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.search_image, "method 'onViewClicked'");
    view2131231047 = view;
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
    CategoryShopActivity target = this.target;
    // Throws if unbind has already run, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleActivity = null;
    target.titleView = null;
    target.recommend_text = null;
    target.volume_text = null;
    target.distance_text = null;
    target.filtrate_text = null;
    target.recycler = null;
    target.refresh = null;
    target.sort_layout = null;

    // Every stored view loses its listener, which drops the anonymous classes' references to the
    // activity. Fields are nulled after their own listener is cleared.
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
  }
}
