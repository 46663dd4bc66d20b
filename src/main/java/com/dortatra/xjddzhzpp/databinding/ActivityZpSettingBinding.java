/*
 * Turns the activity_zp_setting layout into typed fields. inflate parses the layout and passes its
 * root to bind, which finds four required child views by ID and fails on the first one it cannot
 * find. Callers get a LinearLayout root plus the back image, the RecyclerView, the input container
 * and the add image, each found once when the binding is built.
 */
package com.dortatra.xjddzhzpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortatra.xjddzhzpp.R;

public final class ActivityZpSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView recyclerViewZp;

  @NonNull
  public final LinearLayout zpEditInputContainer;

  @NonNull
  public final ImageView zpEditMainAddIv;

  private ActivityZpSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RecyclerView recyclerViewZp, @NonNull LinearLayout zpEditInputContainer,
      @NonNull ImageView zpEditMainAddIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recyclerViewZp = recyclerViewZp;
    this.zpEditInputContainer = zpEditInputContainer;
    this.zpEditMainAddIv = zpEditMainAddIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true, or
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_zp_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZpSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing.
    // For example, with back_iv present but recyclerView_zp absent, the block exits at the second
    // check and the message ends in the resource name of recyclerView_zp.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recyclerView_zp;
      RecyclerView recyclerViewZp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewZp == null) {
        break missingId;
      }

      id = R.id.zp_edit_inputContainer;
      LinearLayout zpEditInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (zpEditInputContainer == null) {
        break missingId;
      }

      id = R.id.zp_edit_main_add_iv;
      ImageView zpEditMainAddIv = ViewBindings.findChildViewById(rootView, id);
      if (zpEditMainAddIv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityZpSettingBinding((LinearLayout) rootView, backIv, recyclerViewZp,
          zpEditInputContainer, zpEditMainAddIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
