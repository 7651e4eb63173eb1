/*
 * Connects MyGoalActivity's three SetLineItemView rows and its subit button to the layout, and
 * makes a tap on subit call setSubit. The subit view is looked up once, cast to Button for the
 * field and kept in viewSubit for the listener, so the field and the click path refer to the same
 * view. unbind nulls every field and detaches the listener; a second unbind throws.
 */
package com.rennotec.hardsport.ui.mypage;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.ui.mypage.main.view.SetLineItemView;

public class MyGoalActivity_ViewBinding implements Unbinder {
  private MyGoalActivity target;
  private View viewSubit;

  public MyGoalActivity_ViewBinding(MyGoalActivity target, View source) {
    this.target = target;

    target.stepItemView = Utils.findRequiredViewAsType(source, R.id.stepItemView, "field 'stepItemView'", SetLineItemView.class);
    target.weightItemView = Utils.findRequiredViewAsType(source, R.id.weightItemView, "field 'weightItemView'", SetLineItemView.class);
    target.sleepItemView = Utils.findRequiredViewAsType(source, R.id.sleepItemView, "field 'sleepItemView'", SetLineItemView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    View view = Utils.findRequiredView(source, R.id.subit, "field 'subit' and method 'setSubit'");
    target.subit = Utils.castView(view, R.id.subit, "field 'subit'", Button.class);
    viewSubit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSubit();
      }
    });
  }

  @Override
  public void unbind() {
    MyGoalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepItemView = null;
    target.weightItemView = null;
    target.sleepItemView = null;
    target.subit = null;
    viewSubit.setOnClickListener(null);
    viewSubit = null;
  }
}
