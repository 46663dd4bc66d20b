/*
 * Picks one of two fixed texts from the starting intent and shows it under a matching title, with
 * a back icon that just closes the screen; nothing is loaded from files or the network.
 */
package com.dortatra.xjddzhzpp.protocol;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortatra.xjddzhzpp.R;

/**
 * Shows the user agreement or the privacy policy, chosen by the int extra PROTOCOL_TYPE.
 */
public class ProtocolActivity extends AppCompatActivity {
    /**
     * Callers pass one of these as PROTOCOL_TYPE, but only TYPE_PRIVACY is ever compared.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_PRIVACY = 2;

    private static final String USER_AGREEMENT = "欢迎使用小决定大智慧转盘软件。\n\n"
            + "1. 本软件提供转盘、数字抽取和手指选择等小工具，帮您在小事上做决定。结果随机产生，仅供娱乐参考。\n\n"
            + "2. 您创建的主题和选项只保存在您的手机上，由您自行管理。\n\n"
            + "3. 您在意见反馈中填写的联系方式和内容会发送给我们，仅用于处理您的反馈。\n\n"
            + "4. 请合法、文明地使用本软件。";
    private static final String PRIVACY_POLICY = "我们重视您的隐私。\n\n"
            + "1. 我们不会收集您的设备信息。\n\n"
            + "2. 您创建的主题、选项和数字范围只保存在您的手机上，不会上传。\n\n"
            + "3. 只有在您提交意见反馈时，您填写的联系方式和内容才会发送给我们，仅用于处理您的反馈。\n\n"
            + "4. 如有疑问，可以通过“我的”页面中的“联系我们”与我们联系。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ImageView backIv = findViewById(R.id.back_iv);
        TextView titleTv = findViewById(R.id.title_tv);
        TextView contentTv = findViewById(R.id.content_tv);
        backIv.setOnClickListener(v -> finish());
        // A missing extra reads as TYPE_USER, and any value other than TYPE_PRIVACY, for example 0
        // or 3, also falls through to the user agreement.
        if (getIntent().getIntExtra("PROTOCOL_TYPE", TYPE_USER) == TYPE_PRIVACY) {
            titleTv.setText("隐私政策");
            contentTv.setText(PRIVACY_POLICY);
        } else {
            titleTv.setText("用户协议");
            contentTv.setText(USER_AGREEMENT);
        }
    }
}
