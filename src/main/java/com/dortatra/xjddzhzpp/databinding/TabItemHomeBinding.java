/*
 * Wraps the tab_item_home layout, a LinearLayoutCompat root holding one image and one title.
 * inflate parses the layout and passes its root to bind, which finds both views and fails with a
 * named ID if either is absent.
 */
package com.dortatra.xjddzhzpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortatra.xjddzhzpp.R;

public final class TabItemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which passes it non-null views.
   */
  private TabItemHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imgIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imgIv = imgIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, so a caller adding it to a container
    // supplies sizing at that point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // img_iv is checked before title_tv. If both are missing, the exception names img_iv, because
    // the first break ends the block.
    missingId: {
      id = R.id.img_iv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat. A root of another type throws ClassCastException
      // here, after both lookups have passed.
      return new TabItemHomeBinding((LinearLayoutCompat) rootView, imgIv, titleTv);
    }
    // The resource name replaces the raw integer id, so the message reads as a layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
