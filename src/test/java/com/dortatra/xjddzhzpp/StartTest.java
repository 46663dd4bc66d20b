/*
 * Robolectric tests drive the first-start consent dialog, its two agreement links into
 * ProtocolActivity, the stored acceptance flag that lets later launches skip the dialog, and the
 * home screen's pager and tabs. Each test starts from AppStart.freshInstall, launches through
 * AppStart, reads the newest dialog through ShadowDialog, and checks started intents on the
 * application's shadow before handing the next screen to AppStart.follow.
 */
package com.dortatra.xjddzhzpp;

import static com.dortatra.xjddzhzpp.AppStart.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dortatra.xjddzhzpp.db.SharedPreferencesHelper;
import com.dortatra.xjddzhzpp.protocol.ProtocolActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: consent dialog, agreement pages and the home tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the tests below expect the consent flag to read false and the
        // dialog to appear on the first launch.
        AppStart.freshInstall();
    }

    @Test
    public void firstStartShowsConsentDialogThatOnlyButtonsClose() throws Exception {
        Activity launcher = AppStart.launch().get();
        // The latest dialog is the one the launcher opened while it was being launched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.content_tv)).getText().toString().contains("《隐私政策》"));
        assertEquals("同意", ((Button) dialog.findViewById(R.id.accept_btn)).getText().toString());
        assertEquals("不同意", ((Button) dialog.findViewById(R.id.refuse_btn)).getText().toString());

        // A back press must not get past the dialog: it stays showing, the launcher keeps running
        // and no activity is started, so only the two buttons can close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(launcher.isFinishing());
        // getNextStartedActivity removes the intent it returns, so null here means nothing at all
        // was started.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void acceptStoresConsentAndLaterStartsSkipTheDialog() throws Exception {
        Activity launcher = AppStart.launch().get();
        // Accepting must save true under "have_protocol_accepted", finish the launcher and start
        // MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.accept_btn).performClick();
        assertTrue(SharedPreferencesHelper.getInstance(app()).getBooleanValue("have_protocol_accepted"));
        assertTrue(launcher.isFinishing());
        AppStart.follow(MainActivity.class);

        // Clearing the remembered dialog makes the null check below prove that the second launch
        // opened none, instead of finding the first launch's dialog.
        ShadowDialog.reset();
        Activity later = AppStart.launch().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(later.isFinishing());
        AppStart.follow(MainActivity.class);
    }

    @Test
    public void refuseClosesTheLauncherAndOpensNothing() throws Exception {
        Activity launcher = AppStart.launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.refuse_btn).performClick();
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // After a refusal the flag must still read false, so the next launch asks again.
        assertFalse(SharedPreferencesHelper.getInstance(app()).getBooleanValue("have_protocol_accepted"));
    }

    @Test
    public void dialogLinksOpenTheAgreementAndThePrivacyPolicy() throws Exception {
        AppStart.launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The loop below expects the user agreement span at index 0 and the privacy span at index
        // 1.
        assertEquals(2, links.length);
        String[] titles = {"用户协议", "隐私政策"};
        int[] types = {ProtocolActivity.TYPE_USER, ProtocolActivity.TYPE_PRIVACY};
        for (int i = 0; i < 2; i++) {
            assertEquals("《" + titles[i] + "》", text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(content);
            // peekNextStartedActivity leaves the intent queued, so AppStart.follow can still open
            // the same ProtocolActivity afterwards.
            Intent next = shadowOf(app()).peekNextStartedActivity();
            assertEquals(types[i], next.getIntExtra("PROTOCOL_TYPE", 0));
            ProtocolActivity page = AppStart.follow(ProtocolActivity.class).get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
            assertFalse(((TextView) page.findViewById(R.id.content_tv)).getText().toString().isEmpty());
            // The back arrow must finish the page, so the next pass starts again from the dialog.
            page.findViewById(R.id.back_iv).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void homeHasATabWithIconForEveryPageAndTabsSwitchPages() throws Exception {
        MainActivity main = AppStart.home().get();
        ViewPager2 pager = main.findViewById(R.id.pager_vp);
        TabLayout tabs = main.findViewById(R.id.navigator_tl);
        // The pager and the tab bar must agree on four pages, and each tab's custom view must
        // carry an icon in img_iv.
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.img_iv);
            assertNotNull(icon.getDrawable());
        }
        // Going from the last tab down to tab 0 means every step after the first moves the pager
        // from page i+1 to page i, so each assertion sees a real change.
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            AppStart.showPage(main, i);
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void myActivityShowsItsLayout() {
        // setup drives the activity through create, start and resume, so the content view holds
        // the inflated layout as its single child.
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertNotNull(my.findViewById(android.R.id.content));
        assertEquals(1, ((android.view.ViewGroup) my.findViewById(android.R.id.content)).getChildCount());
    }
}
