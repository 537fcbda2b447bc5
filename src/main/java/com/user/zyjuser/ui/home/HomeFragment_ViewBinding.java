// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the fragment's view fields from its inflated root view and clears them again in unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * A fragment has no window of its own, so it is given its root view as source; binding has to
   * happen after that view is inflated.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another class, so the layout must hold all twelve views.
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", RelativeLayout.class);
    target.title_address_text = Utils.findRequiredViewAsType(source, R.id.title_address_text, "field 'title_address_text'", TextView.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
    // floating_layout and the four *_text_floating labels below are bound like any other field;
    // nothing here sets listeners on them.
    target.floating_layout = Utils.findRequiredViewAsType(source, R.id.floating_layout, "field 'floating_layout'", RelativeLayout.class);
    target.recommend_text_floating = Utils.findRequiredViewAsType(source, R.id.recommend_text_floating, "field 'recommend_text_floating'", TextView.class);
    target.volume_text_floating = Utils.findRequiredViewAsType(source, R.id.volume_text_floating, "field 'volume_text_floating'", TextView.class);
    target.distance_text_floating = Utils.findRequiredViewAsType(source, R.id.distance_text_floating, "field 'distance_text_floating'", TextView.class);
    target.filtrate_text_floating = Utils.findRequiredViewAsType(source, R.id.filtrate_text_floating, "field 'filtrate_text_floating'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The cast is checked against SmartRefreshLayout, so the refresh id must be that library view
    // and not a plain layout.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.change_address_button = Utils.findRequiredViewAsType(source, R.id.change_address_button, "field 'change_address_button'", Button.class);
    // empty is bound as an ImageView; this file does not set when it is shown.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A fragment can outlive its view, so these fields are nulled to let the old view tree be
    // collected while the fragment object stays.
    target.address_layout = null;
    target.title_address_text = null;
    target.search_layout = null;
    target.floating_layout = null;
    target.recommend_text_floating = null;
    target.volume_text_floating = null;
    target.distance_text_floating = null;
    target.filtrate_text_floating = null;
    target.recycler = null;
    target.refresh = null;
    target.change_address_button = null;
    target.empty = null;
  }
}
