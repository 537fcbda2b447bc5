// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MyCollectShopActivity's back button, list, refresh layout and noData image. Only back
 * takes clicks.
 */
public class MyCollectShopActivity_ViewBinding implements Unbinder {
  private MyCollectShopActivity target;

  /**
   * Holds the back view so unbind() can detach its listener.
   */
  private View view2131230949;

  @UiThread
  public MyCollectShopActivity_ViewBinding(MyCollectShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectShopActivity_ViewBinding(final MyCollectShopActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, serving as both the field and the click target. It throws if the id is
    // missing or is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other screens here, the handler takes no argument, since back is its only
        // click target.
        target.onViewClicked();
      }
    });
    // These three are bound without listeners. A missing id fails at bind time.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectShopActivity target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.noData = null;

    view2131230949.setOnClickListener(null);
    view2131230949 = null;
  }
}
