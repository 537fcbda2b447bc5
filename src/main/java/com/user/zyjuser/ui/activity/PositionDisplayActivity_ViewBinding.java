// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PositionDisplayActivity_ViewBinding implements Unbinder {
  private PositionDisplayActivity target;

  private View view2131230949;

  @UiThread
  public PositionDisplayActivity_ViewBinding(PositionDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionDisplayActivity_ViewBinding(final PositionDisplayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.mapView = null;

    view2131230949.setOnClickListener(null);
    view2131230949 = null;
  }
}
