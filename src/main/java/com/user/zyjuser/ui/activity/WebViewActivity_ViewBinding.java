// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Keeps the back view so that unbind can take its click listener off again.
   */
  private View view2131231055;

  /**
   * Keeps the close view for the same reason: unbind removes this listener.
   */
  private View view2131231056;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view covers the whole window, so binding must happen after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Looks the view up once and then casts it, so the same object serves both as the ivBack field
    // and as the click source; the description names both field and method so that a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231055 = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured final parameter, not this.target, which is why unbind must also
        // remove the listener.
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    // These three views have no listeners and are only assigned after their id and type are
    // checked.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivClose = null;
    target.title = null;
    target.web = null;
    target.titleView = null;

    // The anonymous listeners capture the activity; removing them stops the views from keeping it
    // reachable after unbind.
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
  }
}
