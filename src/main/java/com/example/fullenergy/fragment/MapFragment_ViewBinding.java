/*
 * Binds MapFragment's map view, search row and location icon, and forwards clicks on the search
 * row to the no-argument onViewClicked. The search row is the only view given a click listener
 * here, so it is the only view whose listener unbind detaches.
 */
package com.example.fullenergy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.fullenergy.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  private View llSearchRecView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_rec, "field 'llSearchRec' and method 'onViewClicked'");
    target.llSearchRec = Utils.castView(view, R.id.ll_search_rec, "field 'llSearchRec'", LinearLayout.class);
    llSearchRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // ivLocation is bound without a click listener, so any clicks on it are handled outside this
    // class.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind throws here because the first has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.llSearchRec = null;
    target.ivLocation = null;

    llSearchRecView.setOnClickListener(null);
    llSearchRecView = null;
  }
}
