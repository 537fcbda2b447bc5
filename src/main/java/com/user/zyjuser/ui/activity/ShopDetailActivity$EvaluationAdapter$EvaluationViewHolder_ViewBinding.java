// Generated code from Butter Knife. Do not modify!
package com.user.zyjuser.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.user.zyjuser.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ShopDetailActivity$EvaluationAdapter$EvaluationViewHolder_ViewBinding implements Unbinder {
  private ShopDetailActivity.EvaluationAdapter.EvaluationViewHolder target;

  @UiThread
  public ShopDetailActivity$EvaluationAdapter$EvaluationViewHolder_ViewBinding(ShopDetailActivity.EvaluationAdapter.EvaluationViewHolder target,
      View source) {
    this.target = target;

    target.imageAuthor = Utils.findRequiredViewAsType(source, R.id.image_author, "field 'imageAuthor'", ImageView.class);
    target.gradeAuthor = Utils.findRequiredViewAsType(source, R.id.grade_author, "field 'gradeAuthor'", TextView.class);
    target.commentAuthor = Utils.findRequiredViewAsType(source, R.id.comment_author, "field 'commentAuthor'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.nameAuthor = Utils.findRequiredViewAsType(source, R.id.name_author, "field 'nameAuthor'", TextView.class);
    target.ratingBarAuthor = Utils.findRequiredViewAsType(source, R.id.ratingBar_author, "field 'ratingBarAuthor'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity.EvaluationAdapter.EvaluationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAuthor = null;
    target.gradeAuthor = null;
    target.commentAuthor = null;
    target.time = null;
    target.imageLayout = null;
    target.image1 = null;
    target.image2 = null;
    target.nameAuthor = null;
    target.ratingBarAuthor = null;
  }
}
