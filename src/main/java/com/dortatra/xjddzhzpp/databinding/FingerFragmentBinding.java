/*
 * Wraps the finger_fragment layout, whose root is itself the FrameLayout exposed as container.
 * bind needs no child lookups: it only checks the root for null and casts it.
 */
package com.dortatra.xjddzhzpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortatra.xjddzhzpp.R;

public final class FingerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FingerFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.finger_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently in Java, so without this check a null root would be stored in
    // both fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView are the same object, so anything added to container goes straight
    // into the root.
    FrameLayout container = (FrameLayout) rootView;

    return new FingerFragmentBinding((FrameLayout) rootView, container);
  }
}
