/*
 * Collects a feedback text and a contact entry, checks that neither is blank, and posts them as a
 * JSON body through the Retrofit ApiService built from the shared ApiClient. onCreate binds the
 * back and submit views with this activity as their click listener, and onClick routes by view id:
 * back closes the screen, while submit validates the fields and then sends them. The request is
 * queued asynchronously, and the screen closes without waiting for its reply.
 */
package com.dortatra.xjddzhzpp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dortatra.xjddzhzpp.client.ApiClient;
import com.dortatra.xjddzhzpp.client.ApiResponse;
import com.dortatra.xjddzhzpp.service.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backIv;
    private AppCompatButton commitBtn;
    private AppCompatEditText contentEt;
    private AppCompatEditText contactEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        backIv = findViewById(R.id.back_iv);
        contentEt = findViewById(R.id.content_et);
        contactEt = findViewById(R.id.connect_et);
        commitBtn = findViewById(R.id.commit_btn);
        backIv.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (R.id.back_iv == view.getId()){
            finish();
        }else if (R.id.commit_btn == view.getId()){
            // StringUtils.isBlank treats null, empty and whitespace-only text as blank. When both
            // fields are blank, both toasts below are shown, the contact one first.
            if (StringUtils.isBlank(contactEt.getText()) || StringUtils.isBlank(contentEt.getText())){
                if (StringUtils.isBlank(contactEt.getText())){
                    Toast.makeText(this,"联系方式为空",Toast.LENGTH_SHORT).show();
                }
                if (StringUtils.isBlank(contentEt.getText())){
                    Toast.makeText(this, "内容为空",Toast.LENGTH_SHORT).show();
                }
            }else {
                //提交反馈
                JSONObject jsonParam = new JSONObject();
                try {
                    jsonParam.put("appCode", "YOUR_APP_CODE");
                    jsonParam.put("phone", contactEt.getText().toString());
                    jsonParam.put("content", contentEt.getText().toString());
                } catch (JSONException e) {
                    // Rethrown unchecked so that onClick needs no throws clause.
                    throw new RuntimeException(e);
                }
                // The serialized JSON string is sent as the body with an application/json media
                // type.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
                ApiService apiService = ApiClient.getInstance().retrofit.create(ApiService.class);
                // enqueue runs the call off the main thread and returns at once. Both callbacks
                // are empty, so neither the reply nor a failure is acted on.
                apiService.feedback("https://api.example/app/feedback/complaint",requestBody).enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                    }
                });
                // Shown, and followed by finish, right after the call is queued, before any
                // response arrives.
                Toast.makeText(this,"提交成功，感谢您的反馈",Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
