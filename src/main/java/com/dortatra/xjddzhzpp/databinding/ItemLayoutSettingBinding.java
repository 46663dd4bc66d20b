/*
 * Wraps the item_layout_setting layout. inflate parses it and hands the root to bind, which finds
 * two ImageViews and one TextView under a LinearLayout root and stops on the first one missing.
 * One binding holds the views of one inflated root, so each new root needs its own bind call.
 */
package com.dortatra.xjddzhzpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortatra.xjddzhzpp.R;

public final class ItemLayoutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so callers can use only ImageView methods on it.
   */
  @NonNull
  public final ImageView itemButton;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemTextView;

  private ItemLayoutSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemButton,
      @NonNull ImageView itemImageView, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemImageView = itemImageView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout params unless
    // attachToParent adds the root below.
    View root = inflater.inflate(R.layout.item_layout_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSettingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run itemButton, then itemImageView, then itemTextView. id always holds the ID
    // currently being checked, which is the one reported if the break is taken.
    missingId: {
      id = R.id.itemButton;
      ImageView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemImageView;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root must be a LinearLayout or
      // this cast throws.
      return new ItemLayoutSettingBinding((LinearLayout) rootView, itemButton, itemImageView,
          itemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
