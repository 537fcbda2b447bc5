// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the shared list title and recycler into a DiscountActivity. These are plain fields, with
 * no click listeners to detach later.
 */
public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent from the layout or the view has a different class.
    target.list_title = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'list_title'", TextView.class);
    target.list_recycler = Utils.findRequiredViewAsType(source, R.id.list_recycler, "field 'list_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountActivity target = this.target;
    // Nulling target first makes any later unbind call throw, which stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_title = null;
    target.list_recycler = null;
  }
}
