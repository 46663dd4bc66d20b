/*
 * Shows a page with three buttons that share one click handler, which tells them apart by view id.
 * One opens a contact dialog, one opens ProtocolActivity with the privacy type, and one opens
 * FeedbackActivity.
 */
package com.dortatra.xjddzhzpp.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.dortatra.xjddzhzpp.FeedbackActivity;
import com.dortatra.xjddzhzpp.R;
import com.dortatra.xjddzhzpp.protocol.ProtocolActivity;

public class MyFragment extends Fragment implements View.OnClickListener {
    private AppCompatButton contactBtn;
    private AppCompatButton privacyBtn;

    private AppCompatButton feedbackBtn;

    public MyFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment, container, false);
        contactBtn = view.findViewById(R.id.contact_btn);
        privacyBtn = view.findViewById(R.id.privacy_btn);
        feedbackBtn = view.findViewById(R.id.feedback_btn);
        // All three buttons go to onClick below, so a new button needs both a listener here and a
        // matching id branch there.
        contactBtn.setOnClickListener(this);
        privacyBtn.setOnClickListener(this);
        feedbackBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id; a view with any other id does nothing.
        if (R.id.contact_btn == v.getId()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("联系我们");
            builder.setMessage("邮箱：contact@mail.example");
            // Both dialog buttons only dismiss the dialog, so the dialog just shows the contact
            // text and closes.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (R.id.privacy_btn == v.getId()) {
            Intent intent = new Intent(getContext(), ProtocolActivity.class);
            // ProtocolActivity reads PROTOCOL_TYPE to choose what it shows.
            intent.putExtra("PROTOCOL_TYPE", ProtocolActivity.TYPE_PRIVACY);
            // The activity is started through the fragment's context, so this runs only while the
            // fragment is attached and getContext is non-null.
            getContext().startActivity(intent);
        } else if (R.id.feedback_btn == v.getId()) {
            Intent intent = new Intent(getContext(), FeedbackActivity.class);
            getContext().startActivity(intent);
        }
    }
}
