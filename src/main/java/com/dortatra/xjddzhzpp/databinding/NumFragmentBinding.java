/*
 * Wraps the num_fragment layout under a RelativeLayout root, the largest binding here at twelve
 * required views. inflate parses the layout and hands its root to bind, which finds every view in
 * a fixed order and stops at the first one absent. The constructor then stores them, so callers
 * read the two edit fields with their text labels, the display texts, the edit, save and cancel
 * images, the log container and the start button directly from fields.
 */
package com.dortatra.xjddzhzpp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortatra.xjddzhzpp.R;

public final class NumFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultShowTv;

  /**
   * Typed as LinearLayout, not TextView, so text methods are not available on it; it is a
   * container whose children come from the layout.
   */
  @NonNull
  public final LinearLayout logTv;

  @NonNull
  public final ImageView logTvCancel;

  @NonNull
  public final ImageView logTvSave;

  /**
   * maxEt and minEt are the two editable inputs. maxTx and minTx are separate TextViews, so
   * changing one of each pair does not change the other.
   */
  @NonNull
  public final EditText maxEt;

  @NonNull
  public final TextView maxTx;

  @NonNull
  public final EditText minEt;

  @NonNull
  public final TextView minTx;

  @NonNull
  public final ImageView numEditBt;

  @NonNull
  public final TextView numShowTv;

  /**
   * Found by the camel-case ID scrollingNumberTextView, unlike the underscore IDs used for most
   * views here.
   */
  @NonNull
  public final TextView scrollingNumberTextView;

  @NonNull
  public final Button startButton;

  /**
   * The thirteen parameters must stay in this order to match the argument list in bind. Any view
   * added to the layout needs a field, a parameter here and a lookup in bind.
   */
  private NumFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultShowTv, @NonNull LinearLayout logTv,
      @NonNull ImageView logTvCancel, @NonNull ImageView logTvSave, @NonNull EditText maxEt,
      @NonNull TextView maxTx, @NonNull EditText minEt, @NonNull TextView minTx,
      @NonNull ImageView numEditBt, @NonNull TextView numShowTv,
      @NonNull TextView scrollingNumberTextView, @NonNull Button startButton) {
    this.rootView = rootView;
    this.defaultShowTv = defaultShowTv;
    this.logTv = logTv;
    this.logTvCancel = logTvCancel;
    this.logTvSave = logTvSave;
    this.maxEt = maxEt;
    this.maxTx = maxTx;
    this.minEt = minEt;
    this.minTx = minTx;
    this.numEditBt = numEditBt;
    this.numShowTv = numShowTv;
    this.scrollingNumberTextView = scrollingNumberTextView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the RelativeLayout root take layout params from
    // that parent while staying detached until addView below.
    View root = inflater.inflate(R.layout.num_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run top to bottom, and id is updated before each one. If several views
    // are absent, only the earliest in this order is reported. For example, a layout without both
    // min_et and startButton fails on min_et, the seventh check.
    missingId: {
      id = R.id.default_show_tv;
      TextView defaultShowTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultShowTv == null) {
        break missingId;
      }

      id = R.id.log_tv;
      LinearLayout logTv = ViewBindings.findChildViewById(rootView, id);
      if (logTv == null) {
        break missingId;
      }

      id = R.id.log_tv_cancel;
      ImageView logTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (logTvCancel == null) {
        break missingId;
      }

      id = R.id.log_tv_save;
      ImageView logTvSave = ViewBindings.findChildViewById(rootView, id);
      if (logTvSave == null) {
        break missingId;
      }

      id = R.id.max_et;
      EditText maxEt = ViewBindings.findChildViewById(rootView, id);
      if (maxEt == null) {
        break missingId;
      }

      id = R.id.max_tx;
      TextView maxTx = ViewBindings.findChildViewById(rootView, id);
      if (maxTx == null) {
        break missingId;
      }

      id = R.id.min_et;
      EditText minEt = ViewBindings.findChildViewById(rootView, id);
      if (minEt == null) {
        break missingId;
      }

      id = R.id.min_tx;
      TextView minTx = ViewBindings.findChildViewById(rootView, id);
      if (minTx == null) {
        break missingId;
      }

      id = R.id.num_edit_bt;
      ImageView numEditBt = ViewBindings.findChildViewById(rootView, id);
      if (numEditBt == null) {
        break missingId;
      }

      id = R.id.num_show_tv;
      TextView numShowTv = ViewBindings.findChildViewById(rootView, id);
      if (numShowTv == null) {
        break missingId;
      }

      id = R.id.scrollingNumberTextView;
      TextView scrollingNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingNumberTextView == null) {
        break missingId;
      }

      id = R.id.startButton;
      // The last check; once startButton is found, every required view is present.
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type throws
      // ClassCastException here after all lookups have succeeded.
      return new NumFragmentBinding((RelativeLayout) rootView, defaultShowTv, logTv, logTvCancel,
          logTvSave, maxEt, maxTx, minEt, minTx, numEditBt, numShowTv, scrollingNumberTextView,
          startButton);
    }
    // Runs only after a break. It turns the stored int id into its resource name so the exception
    // text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
