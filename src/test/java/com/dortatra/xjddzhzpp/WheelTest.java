/*
 * Robolectric tests cover the wheel tab on MainActivity, the subject list in ZpSettingActivity and
 * the editor in ZpEditActivity, checking screens against the database read through ZpDao and
 * against the chosen subject id kept under "businessId". The fields home and subjects hold
 * controllers so that helpers can act on the home screen or the list after navigating; subjects is
 * set only by newSubject. Spin checks convert the rotation of the wheel's first child into a slice
 * index and compare that slice's option with result_tv. In the editor each option row is a
 * LinearLayout whose child 0 removes the row and whose child 1 is its EditText.
 */
package com.dortatra.xjddzhzpp;

import static com.dortatra.xjddzhzpp.AppStart.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dortatra.xjddzhzpp.db.DatabaseHelper;
import com.dortatra.xjddzhzpp.db.SharedPreferencesHelper;
import com.dortatra.xjddzhzpp.db.ZpDao;
import com.dortatra.xjddzhzpp.db.entity.ZpDetail;
import com.dortatra.xjddzhzpp.view.WheelSurfView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The wheel tab and the subjects behind it, kept in the database that DatabaseHelper seeds.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelTest {
    /**
     * Set by each test, or by newSubject, before any helper that reads it; it is null until then.
     */
    private ActivityController<MainActivity> home;
    private ActivityController<ZpSettingActivity> subjects;

    @Before
    public void setUp() throws Exception {
        AppStart.freshInstall();
    }

    /**
     * A fresh ZpDao over the shared DatabaseHelper instance, so each read sees what the activities
     * have written.
     */
    private ZpDao dao() {
        return new ZpDao(DatabaseHelper.getInstance(app()));
    }

    private List<String> options(int id) {
        // Option names in the order getDetails returns them; for a deleted id getById returns
        // null, so the deletion test checks getById directly instead.
        return dao().getById(id).getDetails().stream().map(ZpDetail::getOptionName).collect(Collectors.toList());
    }

    private String subjectShown() {
        return ((TextView) home.get().findViewById(R.id.zpSubjectName_tv)).getText().toString();
    }

    /** Back from another screen: the wheel tab is resumed and rebuilds itself. */
    private void backHome() {
        // Pausing and resuming replays the lifecycle the wheel tab reloads on, and idling runs the
        // work that the reload posts.
        home.pause().resume();
        AppStart.idle();
    }

    private AlertDialog tapGo() {
        WheelSurfView wheel = home.get().findViewById(R.id.wheelSurfView);
        // Child 1 of the wheel is its go button, and a tap only opens the confirmation dialog.
        wheel.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("命运齿轮开始转动？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /**
     * Spins the wheel, whose slices are the given options in order, and checks that result_tv
     * shows the option of the slice that stops under the pointer.
     */
    private void assertSpinStopsOnShownOption(List<String> options) {
        tapGo().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets 5000 ms of scheduled work run, so the spin has stopped before its rotation is read.
        AppStart.idleFor(5000);
        WheelSurfView wheel = home.get().findViewById(R.id.wheelSurfView);
        // Java's % keeps the sign of the dividend, so adding 360 and taking % again brings the
        // angle into 0 to 360; for a rotation of 1000, -1000 % 360 is -280, then +360 gives 80.
        float pointer = ((-wheel.getChildAt(0).getRotation()) % 360 + 360) % 360;
        // With 12 options each slice spans 30 degrees, so a pointer angle of 80 falls in slice 2;
        // with the six defaults each spans 60, giving slice 1.
        int slice = (int) (pointer / (360f / options.size()));
        assertEquals(options.get(slice), ((TextView) home.get().findViewById(R.id.result_tv)).getText().toString());
    }

    private ActivityController<ZpSettingActivity> openList() {
        home.get().findViewById(R.id.zpSetting_iv).performClick();
        return AppStart.follow(ZpSettingActivity.class);
    }

    /** From the subject list, the editor for a new subject; the list stays in subjects. */
    private ZpEditActivity newSubject() throws Exception {
        home = AppStart.home();
        subjects = openList();
        subjects.get().findViewById(R.id.zp_edit_main_add_iv).performClick();
        return AppStart.follow(ZpEditActivity.class).get();
    }

    private static RecyclerView rows(ActivityController<ZpSettingActivity> list) {
        return list.get().findViewById(R.id.recyclerView_zp);
    }

    private static List<String> names(ActivityController<ZpSettingActivity> list) {
        // Idles first so pending adapter updates are laid out, then reads only the row views
        // attached to the RecyclerView, not the adapter's items.
        AppStart.idle();
        RecyclerView rows = rows(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.itemTextView)).getText().toString());
        }
        return names;
    }

    /**
     * Fills the EditText of row i with texts[i]; rows beyond the given texts keep what they had.
     */
    private static void type(LinearLayout rows, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            ((EditText) ((LinearLayout) rows.getChildAt(i)).getChildAt(1)).setText(texts[i]);
        }
    }

    @Test
    public void confirmedSpinStopsOnTheSlicesOptionAndShowsIt() throws Exception {
        home = AppStart.home();
        assertEquals("真心话大冒险", subjectShown());
        // Seeded subject 1 must be on the wheel at first, with its twelve stored options.
        List<String> options = options(1);
        assertEquals(12, options.size());
        assertSpinStopsOnShownOption(options);
    }

    @Test
    public void cancelledSpinLeavesTheWheelStill() throws Exception {
        home = AppStart.home();
        tapGo().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppStart.idleFor(5000);
        WheelSurfView wheel = home.get().findViewById(R.id.wheelSurfView);
        // Cancelling must leave the wheel at rotation 0 and result_tv empty.
        assertEquals(0f, wheel.getChildAt(0).getRotation(), 0f);
        assertEquals("", ((TextView) home.get().findViewById(R.id.result_tv)).getText().toString());
    }

    @Test
    public void withoutTheSubjectOrItsOptionsTheWheelShowsItsOwnDefault() throws Exception {
        // With subject 1 gone, the home screen must fall back to its own title and six built-in
        // options.
        dao().deleteZp(1);
        home = AppStart.home();
        assertEquals("自定义", subjectShown());
        List<String> defaults = List.of("神话故事1", "哈哈哈哈1", "吼吼吼吼1", "谢谢参与1", "啦啦啦啦1", "微信红包1");
        assertSpinStopsOnShownOption(defaults);

        // Subject 2 now has an empty option list and is selected through "businessId", and a
        // subject with no options must fall back to the same defaults.
        dao().insertZpDetail(new ArrayList<>(), 2);
        SharedPreferencesHelper.getInstance(app()).putString("businessId", "2");
        backHome();
        assertSpinStopsOnShownOption(defaults);
        assertEquals("自定义", subjectShown());
    }

    @Test
    public void listShowsEverySubjectAndItsButtonsWork() throws Exception {
        home = AppStart.home();
        ActivityController<ZpSettingActivity> list = openList();
        assertEquals(List.of("真心话大冒险", "五一去哪玩", "今天吃什么？", "地区随机大挑战", "答案之书"), names(list));
        list.get().findViewById(R.id.zp_edit_main_add_iv).performClick();
        // The add button opens the editor without a "businessId" extra, which the editor treats as
        // a new subject.
        assertFalse(AppStart.follow(ZpEditActivity.class).getIntent().hasExtra("businessId"));
        list.get().findViewById(R.id.back_iv).performClick();
        assertTrue(list.get().isFinishing());
    }

    @Test
    public void choosingASubjectPutsItOnTheWheel() throws Exception {
        home = AppStart.home();
        ActivityController<ZpSettingActivity> list = openList();
        // Tapping the name in row 1 must store that subject's id "2" as "businessId" and close the
        // list.
        rows(list).getChildAt(1).findViewById(R.id.itemTextView).performClick();
        assertEquals("2", SharedPreferencesHelper.getInstance(app()).getString("businessId", ""));
        assertTrue(list.get().isFinishing());
        backHome();
        assertEquals("五一去哪玩", subjectShown());
        assertSpinStopsOnShownOption(options(2));
    }

    @Test
    public void deletingASubjectRemovesItFromDatabaseListAndWheel() throws Exception {
        home = AppStart.home();
        ActivityController<ZpSettingActivity> list = openList();
        // itemImageView deletes its row's subject, and the list must drop it at once, without
        // being resumed.
        rows(list).getChildAt(0).findViewById(R.id.itemImageView).performClick();
        assertNull(dao().getById(1));
        assertEquals(List.of("五一去哪玩", "今天吃什么？", "地区随机大挑战", "答案之书"), names(list));
        backHome();
        assertEquals("自定义", subjectShown());
    }

    @Test
    public void editingASubjectReplacesItsNameAndOptions() throws Exception {
        home = AppStart.home();
        ActivityController<ZpSettingActivity> list = openList();
        rows(list).getChildAt(0).findViewById(R.id.itemButton).performClick();
        ActivityController<ZpEditActivity> edit = AppStart.follow(ZpEditActivity.class);
        assertEquals(1, edit.getIntent().getIntExtra("businessId", 0));
        EditText subject = edit.get().findViewById(R.id.zp_edit_subject_et);
        LinearLayout inputs = edit.get().findViewById(R.id.zp_edit_inputContainer);
        assertEquals("真心话大冒险", subject.getText().toString());
        assertEquals(12, inputs.getChildCount());
        // Each click removes row 2, shrinking the container, until only the first two rows remain.
        while (inputs.getChildCount() > 2) {
            ((LinearLayout) inputs.getChildAt(2)).getChildAt(0).performClick();
        }
        subject.setText("周末做什么");
        type(inputs, "看电影", "爬山");
        edit.get().findViewById(R.id.zp_edit_save_iv).performClick();
        assertTrue(edit.get().isFinishing());

        assertEquals("周末做什么", dao().getById(1).getZp().getSubjectName());
        assertEquals(List.of("看电影", "爬山"), options(1));
        // The list is resumed so it reloads the renamed subject from the database.
        list.pause().resume();
        assertEquals("周末做什么", names(list).get(0));
        backHome();
        assertEquals("周末做什么", subjectShown());
        assertSpinStopsOnShownOption(options(1));
    }

    @Test
    public void creatingASubjectSavesItsNonBlankOptions() throws Exception {
        ZpEditActivity edit = newSubject();
        LinearLayout inputs = edit.findViewById(R.id.zp_edit_inputContainer);
        // A new subject opens with three empty rows; the add icon appends a fourth and that row's
        // remove control takes it away again.
        assertEquals(3, inputs.getChildCount());
        edit.findViewById(R.id.zp_edit_add_iv).performClick();
        assertEquals(4, inputs.getChildCount());
        ((LinearLayout) inputs.getChildAt(3)).getChildAt(0).performClick();
        assertEquals(3, inputs.getChildCount());

        ((EditText) edit.findViewById(R.id.zp_edit_subject_et)).setText("晚饭谁做");
        // The blank middle row is skipped on save, leaving two options under id 6, the next id
        // after the five seeded subjects.
        type(inputs, "我", " ", "你");
        edit.findViewById(R.id.zp_edit_save_iv).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(List.of("我", "你"), options(6));
        subjects.pause().resume();
        // The new subject is appended after the five seeded ones, at index 5.
        assertEquals("晚饭谁做", names(subjects).get(5));
    }

    @Test
    public void refusedSavesShowTheirMessageAndWriteNothing() throws Exception {
        ZpEditActivity edit = newSubject();
        LinearLayout inputs = edit.findViewById(R.id.zp_edit_inputContainer);
        type(inputs, "我");
        ((EditText) edit.findViewById(R.id.zp_edit_subject_et)).setText("  ");
        edit.findViewById(R.id.zp_edit_save_iv).performClick();
        assertEquals("请输入正确的主题", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.zp_edit_subject_et)).setText("晚饭谁做");
        // With a valid subject but only blank options, the save is refused with the second toast.
        type(inputs, " ");
        edit.findViewById(R.id.zp_edit_save_iv).performClick();
        assertEquals("请输入选项", ShadowToast.getTextOfLatestToast());

        // Removing rows from the last index down keeps each lower index valid while the container
        // shrinks.
        for (int i = inputs.getChildCount() - 1; i >= 0; i--) {
            ((LinearLayout) inputs.getChildAt(i)).getChildAt(0).performClick();
        }
        edit.findViewById(R.id.zp_edit_save_iv).performClick();
        // Three toasts mean each of the three refused saves showed exactly one message, and the
        // count of five subjects shows none of them was written.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("请输入选项", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(5, dao().getZpAllList().size());
    }
}
