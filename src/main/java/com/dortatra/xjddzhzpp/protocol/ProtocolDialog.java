/*
 * Shows a consent dialog that cannot be dismissed by back or outside taps, with text holding two
 * tappable links that open ProtocolActivity for the user or privacy document. Refusing finishes
 * the hosting LauncherActivity. Accepting stores the accepted flag through
 * SharedPreferencesHelper, calls the activity's init(), then dismisses. All wiring happens once,
 * from the constructor.
 */
package com.dortatra.xjddzhzpp.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.dortatra.xjddzhzpp.LauncherActivity;
import com.dortatra.xjddzhzpp.databinding.DialogProtocolBinding;
import com.dortatra.xjddzhzpp.db.SharedPreferencesHelper;

public class ProtocolDialog extends AppCompatDialog {
    private DialogProtocolBinding binding;
    private LauncherActivity activity;
    public ProtocolDialog(@NonNull Context context, Activity activity) {
        super(context);
        // This cast throws ClassCastException unless the caller passes a LauncherActivity; the
        // accept handler depends on it for init().
        this.activity=(LauncherActivity) activity;
        init(context);
    }

    private void init(Context context) {
        binding = DialogProtocolBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // With both cancel paths off, the dialog closes only through one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The window spans the full screen width while its height follows the content; the
            // change takes effect only through setAttributes.
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        }
        // This handler casts the constructor's context, not the activity field, so that context
        // must also be a LauncherActivity.
        binding.refuseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LauncherActivity)context).finish();
            }
        });
        binding.acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order is to record acceptance, run the activity's setup, and only then close
                // the dialog.
                SharedPreferencesHelper.getInstance(view.getContext()).putBooleanValue(SharedPreferencesHelper.HAVE_PROTOCOL_ACCEPTED, true);
                activity.init();
                dismiss();
            }
        });
        ClickableSpan userAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Each span starts ProtocolActivity with a PROTOCOL_TYPE extra, TYPE_USER here and
                // TYPE_PRIVACY below.
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                intent.putExtra("PROTOCOL_TYPE", ProtocolActivity.TYPE_USER);
                getContext().startActivity(intent);
            }
        };
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(), ProtocolActivity.class);
                intent.putExtra("PROTOCOL_TYPE", ProtocolActivity.TYPE_PRIVACY);
                getContext().startActivity(intent);
            }
        };
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("感谢您选择小决定大智慧转盘软件。\n");
        builder.append(" 我们不会收集您的设备信息。我们将持续采取互联网行业通用的技术措施和数据安全保护措施，保护您的隐私和个人信息安全，我们会遵循隐私政策协议政策收集，使用信息，保证信息安全。\n");
        builder.append("为使用我们的产品和服务，您应当阅读并遵守");
        // Each span's start is the builder length before its title is appended, and its end is the
        // length after. For example, with a prefix of length N and a six-character title, the span
        // covers N to N+6, so only the title is clickable.
        int userAgreementStart = builder.length();
        builder.append("《用户协议》");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended directly after the title out of the link.
        builder.setSpan(userAgreement, userAgreementStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("和");
        int privacyPolicyStart = builder.length();
        builder.append("《隐私政策》");
        builder.setSpan(privacyPolicy, privacyPolicyStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("。");
        binding.contentTv.setText(builder);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        binding.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
