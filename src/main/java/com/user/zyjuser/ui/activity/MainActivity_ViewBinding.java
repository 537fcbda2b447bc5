// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MainActivity's panel and three tab TextViews, and sends clicks from the tabs and three
 * panel items to onViewClicked(View), which switches on the view id. unbind() undoes both the
 * fields and the listeners.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated unbind() is detected.
   */
  private MainActivity target;

  /**
   * These six fields keep each click target so unbind() can clear its listener. Nothing else reads
   * them.
   */
  private View view2131230973;

  private View view2131230974;

  private View view2131230975;

  private View view2131230970;

  private View view2131230971;

  private View view2131230972;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so setContentView must run first, as
    // MainActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is missing or is not a LinearLayout, so a changed
    // layout fails at bind time rather than later.
    target.mine_layout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mine_layout'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once and then cast, so one
    // lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tab_home' and method 'onViewClicked'");
    target.tab_home = Utils.castView(view, R.id.tab_home, "field 'tab_home'", TextView.class);
    view2131230973 = view;
    // Debounced, so a quick double tap does not run showTab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_order, "field 'tab_order' and method 'onViewClicked'");
    target.tab_order = Utils.castView(view, R.id.tab_order, "field 'tab_order'", TextView.class);
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "field 'tab_mine' and method 'onViewClicked'");
    target.tab_mine = Utils.castView(view, R.id.tab_mine, "field 'tab_mine'", TextView.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mine_* items get no field on the target. Only this class keeps them, for unbind().
    view = Utils.findRequiredView(source, R.id.mine_login, "method 'onViewClicked'");
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect, "method 'onViewClicked'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recomend, "method 'onViewClicked'");
    view2131230972 = view;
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
    MainActivity target = this.target;
    // target is cleared first, so a second call throws here instead of reaching the fields that
    // were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_layout = null;
    target.tab_home = null;
    target.tab_order = null;
    target.tab_mine = null;

    // Each listener holds target, so it is removed before the field is dropped. Otherwise the
    // views would keep the activity reachable.
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
  }
}
