/*
 * Exercises the number tab (index 1) and the finger tab (index 2) of a fresh install that has
 * already accepted consent. The number tests seed or read the range in SharedPreferences, stored
 * as strings under minNum and maxNum. The finger test feeds raw touch events to the container. The
 * draw and the countdown both run on time, so the tests drive them by advancing the main looper
 * clock with idleFor instead of waiting.
 */
package com.dortatra.xjddzhzpp;

import static com.dortatra.xjddzhzpp.AppStart.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortatra.xjddzhzpp.db.SharedPreferencesHelper;
import com.dortatra.xjddzhzpp.view.FingerCircleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The number draw and the finger picker tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberAndFingerTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Only the singletons are cleared here, so when showNumbers runs twice in one test, the
        // second run sees what the first saved.
        AppStart.freshInstall();
    }

    private void showNumbers() throws Exception {
        main = AppStart.home().get();
        AppStart.showPage(main, 1);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void saveRange(String min, String max) {
        ((EditText) main.findViewById(R.id.min_et)).setText(min);
        ((EditText) main.findViewById(R.id.max_et)).setText(max);
        main.findViewById(R.id.log_tv_save).performClick();
    }

    @Test
    public void drawEndsOnANumberInsideTheSavedRange() throws Exception {
        // Written before the page is created, so the page starts with 40 ~ 42 as its saved range.
        SharedPreferencesHelper.getInstance(app()).putString("minNum", "40");
        SharedPreferencesHelper.getInstance(app()).putString("maxNum", "42");
        showNumbers();
        View start = main.findViewById(R.id.startButton);
        start.performClick();
        assertFalse(start.isEnabled());
        assertEquals("", text(R.id.default_show_tv));
        // Five seconds of looper time lets the draw finish, and the re-enabled button marks its
        // end.
        AppStart.idleFor(5000);
        assertTrue(start.isEnabled());
        int drawn = Integer.parseInt(text(R.id.scrollingNumberTextView));
        // The range 40 to 42 is inclusive, giving three possible results.
        assertTrue(drawn + " is outside 40 ~ 42", drawn >= 40 && drawn <= 42);
    }

    @Test
    public void rangeEditorOpensWithTheSavedRangeAndCloses() throws Exception {
        showNumbers();
        View editor = main.findViewById(R.id.log_tv);
        assertEquals(View.GONE, editor.getVisibility());
        main.findViewById(R.id.num_edit_bt).performClick();
        // Lets the work queued by the click run before the editor's visibility is read.
        AppStart.idleFor(200);
        assertEquals(View.VISIBLE, editor.getVisibility());
        // With nothing saved, the editor shows 1 and 100.
        assertEquals("1", text(R.id.min_et));
        assertEquals("100", text(R.id.max_et));
        main.findViewById(R.id.num_edit_bt).performClick();
        assertEquals(View.GONE, editor.getVisibility());

        main.findViewById(R.id.num_edit_bt).performClick();
        AppStart.idleFor(200);
        main.findViewById(R.id.log_tv_cancel).performClick();
        assertEquals(View.GONE, editor.getVisibility());
    }

    @Test
    public void refusedRangesSaveNothingAndAValidOneIsSavedAndShownAfterARestart() throws Exception {
        showNumbers();
        main.findViewById(R.id.num_edit_bt).performClick();
        AppStart.idleFor(200);
        ((EditText) main.findViewById(R.id.min_et)).setText("x");
        // The min field refuses a letter, so setting x leaves it empty.
        assertEquals("", text(R.id.min_et));

        // Each row holds min, max and the expected toast. The last row shows that equal bounds are
        // refused, because the maximum must be greater than the minimum.
        String[][] refused = {
                {"", "5", "请输入数字的最小值和最大值"},
                {"12ab", "50", "请输入数字的最小值和最大值"},
                {"1", "123456789", "数值过大，请输入较小数值"},
                {"9", "9", "最大值必须大于最小值"},
        };
        for (String[] range : refused) {
            saveRange(range[0], range[1]);
            assertEquals(range[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the four refused ranges stored minNum, and the editor stayed open through all of
        // them.
        assertFalse(SharedPreferencesHelper.getInstance(app()).getSharedPreferences().contains("minNum"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.log_tv).getVisibility());

        saveRange("10", "20");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10", SharedPreferencesHelper.getInstance(app()).getString("minNum", ""));
        assertEquals("20", SharedPreferencesHelper.getInstance(app()).getString("maxNum", ""));
        assertEquals(View.GONE, main.findViewById(R.id.log_tv).getVisibility());
        // After a save, the range is shown as min, space, tilde, space, max.
        assertEquals("10 ~ 20", text(R.id.num_show_tv));

        // This builds a new MainActivity with no freshInstall in between, so the range comes back
        // from the stored preferences.
        showNumbers();
        assertEquals("10 ~ 20", text(R.id.num_show_tv));
    }

    private void touch(FrameLayout container, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at one point and one time, with no meta keys, make a single tap, and its
        // circle stays after the lift.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        container.dispatchTouchEvent(down);
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void touchesAddCirclesAndOneIsPickedAfterTheCountdown() throws Exception {
        main = AppStart.home().get();
        AppStart.showPage(main, 2);
        FrameLayout container = main.findViewById(R.id.container);
        touch(container, 100, 200);
        AppStart.idleFor(2000);
        touch(container, 300, 400);
        touch(container, 200, 600);
        assertEquals(3, container.getChildCount());
        AppStart.idleFor(2900);
        int selected = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            // Every child is a circle, one per touch.
            assertTrue(container.getChildAt(i) instanceof FingerCircleView);
            selected += container.getChildAt(i).isSelected() ? 1 : 0;
        }
        // At 4900 ms after the first touch, and 2900 ms after the last, nothing is picked yet, so
        // the countdown does not run from the first touch.
        assertEquals(0, selected);
        AppStart.idleFor(200);
        for (int i = 0; i < container.getChildCount(); i++) {
            selected += container.getChildAt(i).isSelected() ? 1 : 0;
        }
        // By 3100 ms after the last touch, exactly one circle is picked.
        assertEquals(1, selected);
    }
}
