/*
 * Drives the my tab of a freshly installed app that has already accepted consent, through its real
 * buttons and the screens they start. setUp clears the singletons first, so ApiClient is built
 * anew in each test. It then starts a local MockWebServer, which the feedback tests point the
 * app's Retrofit at, and tearDown stops it. The feedback tests check the toasts and the outgoing
 * request, and use a short takeRequest wait to show that no further request was sent.
 */
package com.dortatra.xjddzhzpp;

import static com.dortatra.xjddzhzpp.AppStart.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.dortatra.xjddzhzpp.client.ApiClient;
import com.dortatra.xjddzhzpp.protocol.ProtocolActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The "my" tab: contact, privacy policy and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /** Plays the feedback server, on this machine. */
    private final MockWebServer server = new MockWebServer();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppStart.freshInstall();
        server.start();
        main = AppStart.home().get();
        // Tab index 3 holds the contact, privacy and feedback buttons pressed below.
        AppStart.showPage(main, 3);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void contactDialogShowsTheAddressAndBothButtonsCloseIt() {
        // Each round reopens the dialog, so the second round also shows it opens again after the
        // first button closed it.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            main.findViewById(R.id.contact_btn).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("联系我们", shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().contains("contact@mail.example"));
            dialog.getButton(button).performClick();
            // Runs queued main-looper work so the dismissal has taken effect before isShowing is
            // read.
            AppStart.idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void privacyButtonOpensThePrivacyPolicy() {
        main.findViewById(R.id.privacy_btn).performClick();
        ProtocolActivity page = AppStart.follow(ProtocolActivity.class).get();
        // A default of 0 matches neither type, so a missing extra fails here.
        assertEquals(ProtocolActivity.TYPE_PRIVACY, page.getIntent().getIntExtra("PROTOCOL_TYPE", 0));
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
    }

    private FeedbackActivity openFeedback() {
        main.findViewById(R.id.feedback_btn).performClick();
        FeedbackActivity feedback = AppStart.follow(FeedbackActivity.class).get();
        // The app's own Retrofit, with its requests sent to the server that this test plays.
        ApiClient client = ApiClient.getInstance();
        // Replaces the shared field with a copy of the app's Retrofit. Its interceptor keeps each
        // request's path but sends it to the mock server, so /app/feedback/complaint arrives
        // there. This happens before any commit click.
        client.retrofit = client.retrofit.newBuilder().client(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(server.url(chain.request().url().encodedPath())).build()))
                .build()).build();
        return feedback;
    }

    private static void fill(FeedbackActivity feedback, String contact, String content) {
        ((EditText) feedback.findViewById(R.id.connect_et)).setText(contact);
        ((EditText) feedback.findViewById(R.id.content_et)).setText(content);
        feedback.findViewById(R.id.commit_btn).performClick();
    }

    @Test
    public void filledFeedbackIsPostedOnceAndClosesTheScreen() throws Exception {
        // One queued response answers the single POST the test expects.
        server.enqueue(new MockResponse().setBody("{}"));
        FeedbackActivity feedback = openFeedback();
        fill(feedback, "13800000000", "转盘很好用");
        // Both checks run right after the click, with no idling, so the toast and the finish come
        // from the click itself, not from the server's answer.
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // Waits up to five seconds for the POST to reach the server.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/app/feedback/complaint", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("YOUR_APP_CODE", body.getString("appCode"));
        assertEquals("13800000000", body.getString("phone"));
        assertEquals("转盘很好用", body.getString("content"));
        // A null after 200 ms shows that no second request was sent.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void blankFieldsEachGiveTheirMessageAndSendNothing() throws Exception {
        FeedbackActivity feedback = openFeedback();
        // A lone space counts as blank, and both blank fields are reported from one click, which
        // makes two toasts.
        fill(feedback, " ", "");
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("联系方式为空") && ShadowToast.showedToast("内容为空"));
        fill(feedback, "", "内容");
        assertEquals("联系方式为空", ShadowToast.getTextOfLatestToast());
        fill(feedback, "13800000000", " ");
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        // 2 + 1 + 1 = 4 toasts, one per blank field across the three clicks.
        assertEquals(4, ShadowToast.shownToastCount());
        assertFalse(feedback.isFinishing());
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));

        // Back closes the screen without sending anything.
        feedback.findViewById(R.id.back_iv).performClick();
        assertTrue(feedback.isFinishing());
    }
}
