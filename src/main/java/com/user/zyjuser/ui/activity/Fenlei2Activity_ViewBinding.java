/*
 * Binds the views of the Fenlei2Activity layout into the activity's fields and releases them
 * again. A constructor looks up sixteen views by id under a root view and stores each one in the
 * matching activity field. unbind() later sets every one of those fields to null. No click
 * listeners are attached here, so unbind only has fields to clear. unbind() may run only once for
 * each binding, because the first call drops the stored target.
 */
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.user.zyjuser.R;

@SuppressWarnings("unchecked")
public class Fenlei2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null by unbind(), and that null is how a
   * second unbind call is detected.
   */
  private Fenlei2Activity target;

  @UiThread
  public Fenlei2Activity_ViewBinding(Fenlei2Activity target) {
    // When no root is given, lookups run from the window's decor view, so the whole activity
    // layout can be searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Fenlei2Activity_ViewBinding(Fenlei2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field from the description string; a layout without any one of these ids
    // therefore fails at bind time.
    target.home_back = Utils.findRequiredViewAsType(source, R.id.home_back, "field 'home_back'", ImageView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.top_title_layout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'top_title_layout'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", RelativeLayout.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
    target.title_address_text = Utils.findRequiredViewAsType(source, R.id.title_address_text, "field 'title_address_text'", TextView.class);
    // The floating_layout views are bound separately from the other title and sort views; each id
    // must still exist somewhere under the source view.
    target.floating_layout = Utils.findRequiredViewAsType(source, R.id.floating_layout, "field 'floating_layout'", RelativeLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.distance_text_floating = Utils.findRequiredViewAsType(source, R.id.distance_text_floating, "field 'distance_text_floating'", TextView.class);
    target.recommend_text_floating = Utils.findRequiredViewAsType(source, R.id.recommend_text_floating, "field 'recommend_text_floating'", TextView.class);
    target.filtrate_text_floating = Utils.findRequiredViewAsType(source, R.id.filtrate_text_floating, "field 'filtrate_text_floating'", TextView.class);
    target.volume_text_floating = Utils.findRequiredViewAsType(source, R.id.volume_text_floating, "field 'volume_text_floating'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.change_address_button = Utils.findRequiredViewAsType(source, R.id.change_address_button, "field 'change_address_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fenlei2Activity target = this.target;
    // A second unbind() call has no target left, so it fails here instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling the fields lets the activity drop its references to views from the old layout.
    target.home_back = null;
    target.top_title = null;
    target.top_title_layout = null;
    target.recycler = null;
    target.refresh = null;
    target.address_layout = null;
    target.search_layout = null;
    target.title_address_text = null;
    target.floating_layout = null;
    target.title_layout = null;
    target.distance_text_floating = null;
    target.recommend_text_floating = null;
    target.filtrate_text_floating = null;
    target.volume_text_floating = null;
    target.empty = null;
    target.change_address_button = null;
  }
}
