/*
 * Looks up the four views RangingFragment uses by ID in the inflated layout and stores them in its
 * fields; unbind sets those fields to null again.
 */
package com.rennotec.hardsport.ui.homepage.ranging;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennotec.hardsport.R;
import com.rennotec.hardsport.ui.widget.view.SwipeRefreshLayoutCompat;

public class RangingFragment_ViewBinding implements Unbinder {
  private RangingFragment target;

  /**
   * findRequiredViewAsType throws if an ID is missing from the layout or the view has a different
   * type, naming the field in the message.
   */
  public RangingFragment_ViewBinding(RangingFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.rlEmptyData = Utils.findRequiredViewAsType(source, R.id.rlEmptyData, "field 'rlEmptyData'", RelativeLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.stepSwiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayoutCompat.class);
  }

  @Override
  public void unbind() {
    RangingFragment target = this.target;
    // Unbinding works only once per binding; a second call throws, so the fragment must call
    // unbind exactly once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.rlEmptyData = null;
    target.ivShare = null;
    target.swipeRefreshLayout = null;
  }
}
