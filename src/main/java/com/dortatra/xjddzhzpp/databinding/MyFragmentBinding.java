/*
 * Wraps the my_fragment layout under a LinearLayoutCompat root. inflate parses the layout,
 * attaches it only on request and passes the root to bind. bind finds three AppCompatButtons and
 * one TextView in a fixed order, and the constructor stores them for callers to read instead of
 * searching the tree again.
 */
package com.dortatra.xjddzhzpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortatra.xjddzhzpp.R;

public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton contactBtn;

  @NonNull
  public final AppCompatButton feedbackBtn;

  @NonNull
  public final TextView numShowTv;

  @NonNull
  public final AppCompatButton privacyBtn;

  /**
   * Takes its views in the same order bind finds them. It is private, so bind is the only way to
   * get an instance, and every instance holds all four views.
   */
  private MyFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton contactBtn, @NonNull AppCompatButton feedbackBtn,
      @NonNull TextView numShowTv, @NonNull AppCompatButton privacyBtn) {
    this.rootView = rootView;
    this.contactBtn = contactBtn;
    this.feedbackBtn = feedbackBtn;
    this.numShowTv = numShowTv;
    this.privacyBtn = privacyBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since it is called here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks out with id still
    // holding that view's ID, and the normal path returns from inside the block.
    missingId: {
      id = R.id.contact_btn;
      AppCompatButton contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.feedback_btn;
      AppCompatButton feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      // Looked up as a plain TextView, so the view under num_show_tv may be any TextView subclass.
      id = R.id.num_show_tv;
      TextView numShowTv = ViewBindings.findChildViewById(rootView, id);
      if (numShowTv == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      AppCompatButton privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      return new MyFragmentBinding((LinearLayoutCompat) rootView, contactBtn, feedbackBtn,
          numShowTv, privacyBtn);
    }
    // For example, a layout missing feedback_btn but holding contact_btn passes the first check
    // and breaks at the second. The message then names feedback_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
