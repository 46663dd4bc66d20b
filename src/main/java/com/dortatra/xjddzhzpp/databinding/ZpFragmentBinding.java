/*
 * Wraps the zp_fragment layout under a RelativeLayout root. inflate parses the layout and hands
 * its root to bind, which finds the result text, the wheel view, the settings image and the
 * subject name text, and throws as soon as one is absent. The wheel is held as the app's own
 * WheelSurfView type, so callers can use its methods directly instead of casting.
 */
package com.dortatra.xjddzhzpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortatra.xjddzhzpp.R;
import com.dortatra.xjddzhzpp.view.WheelSurfView;

public final class ZpFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView resultTv;

  /**
   * Typed as the app's WheelSurfView, so the view under the wheelSurfView ID must be that class or
   * a subclass.
   */
  @NonNull
  public final WheelSurfView wheelSurfView;

  @NonNull
  public final ImageView zpSettingIv;

  @NonNull
  public final TextView zpSubjectNameTv;

  private ZpFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView resultTv,
      @NonNull WheelSurfView wheelSurfView, @NonNull ImageView zpSettingIv,
      @NonNull TextView zpSubjectNameTv) {
    this.rootView = rootView;
    this.resultTv = resultTv;
    this.wheelSurfView = wheelSurfView;
    this.zpSettingIv = zpSettingIv;
    this.zpSubjectNameTv = zpSubjectNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params. Attaching happens solely through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run result_tv, wheelSurfView, zpSetting_iv, zpSubjectName_tv. id is set before each
    // one so that a break reports the one that failed.
    missingId: {
      id = R.id.result_tv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.wheelSurfView;
      // The result is assigned to a WheelSurfView variable, so a view of another class under this
      // ID throws ClassCastException here instead of going into the missing-view path.
      WheelSurfView wheelSurfView = ViewBindings.findChildViewById(rootView, id);
      if (wheelSurfView == null) {
        break missingId;
      }

      id = R.id.zpSetting_iv;
      ImageView zpSettingIv = ViewBindings.findChildViewById(rootView, id);
      if (zpSettingIv == null) {
        break missingId;
      }

      id = R.id.zpSubjectName_tv;
      TextView zpSubjectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (zpSubjectNameTv == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a RelativeLayout for this
      // cast to succeed.
      return new ZpFragmentBinding((RelativeLayout) rootView, resultTv, wheelSurfView, zpSettingIv,
          zpSubjectNameTv);
    }
    // For example, if zpSetting_iv is absent, the first two checks pass, the third breaks, and the
    // message ends with the resource name for zpSetting_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
