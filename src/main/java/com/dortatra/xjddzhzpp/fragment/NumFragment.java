/*
 * Draws a random integer in a saved range and animates it. On start the final number is picked up
 * front. A self-reposting runnable then shows a new random number every 400 ms until the number on
 * screen equals the final one. A separate five-second timer forces the final number onto the
 * screen. The range is stored through SharedPreferencesHelper as strings under "minNum" and
 * "maxNum", defaulting to 1 and 100. The editor panel reads these when it opens and writes them on
 * save, and each start reads them again. Vibration is used only when the VIBRATE permission is
 * granted.
 */
package com.dortatra.xjddzhzpp.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dortatra.xjddzhzpp.R;
import com.dortatra.xjddzhzpp.db.SharedPreferencesHelper;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class NumFragment extends Fragment implements View.OnClickListener {
    private TextView scrollingNumberTextView;
    private Button startButton;

    private ImageView numEditBt;

    private ImageView logTvCancel;
    private ImageView logTvSave;

    private LinearLayout rangeEditor;

    private TextView numShowTv;
    private TextView defaultShowTv;

    private EditText minEt;

    private EditText maxEt;

    private Handler handler;
    private Runnable scrollingRunnable;
    private Random random;
    /**
     * Chosen at the start of each run; both the early stop in scrollNumber and the five-second
     * stop rely on it.
     */
    private int finalNumber;
    /**
     * These defaults are overwritten by the saved values at every start.
     */
    private int minNumber = 1;
    private int maxNumber = 100;
    private Vibrator vibrator;

    public NumFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.num_fragment, container, false);

        scrollingNumberTextView = view.findViewById(R.id.scrollingNumberTextView);
        startButton = view.findViewById(R.id.startButton);
        numEditBt = view.findViewById(R.id.num_edit_bt);
        rangeEditor = view.findViewById(R.id.log_tv);
        logTvCancel = view.findViewById(R.id.log_tv_cancel);
        logTvSave = view.findViewById(R.id.log_tv_save);
        maxEt = view.findViewById(R.id.max_et);
        minEt = view.findViewById(R.id.min_et);
        numShowTv = view.findViewById(R.id.num_show_tv);
        defaultShowTv = view.findViewById(R.id.default_show_tv);


        // Shared by both range fields, so they accept only digits; with no minus sign allowed, a
        // saved bound is never negative.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A deletion arrives as an empty source and is let through. Any other insertion is
                // kept if all its characters are digits, and otherwise dropped whole.
                if (source.equals("")) {
                    return source; // 删除等特殊字符，直接返回
                }
                if (TextUtils.isDigitsOnly(source.subSequence(start, end))) {
                    return source; // 数字
                }
                return "";
            }
        };


        maxEt.setFilters(new InputFilter[]{filter});
        minEt.setFilters(new InputFilter[]{filter});

        random = new Random();
        // Looked up once here; each later use is guarded by a permission check.
        vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScrollingNumbers();
            }
        });

        numEditBt.setOnClickListener(this);
        logTvCancel.setOnClickListener(this);
        logTvSave.setOnClickListener(this);
        // Created in onCreateView on the main thread, so every runnable posted to it runs on the
        // UI thread and can update the views.
        handler = new Handler();
        // Posts itself again every 400 ms until it is removed with removeCallbacks. The next run is
        // posted before scrollNumber, so a removal there stops the loop.
        scrollingRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(scrollingRunnable, 400);
                scrollNumber();
            }
        };


        // Shows the saved range when the view opens, using the same defaults as
        // startScrollingNumbers.
        numShowTv.setText(SharedPreferencesHelper.getInstance(getContext()).getString("minNum", "1") + " ~ " + SharedPreferencesHelper.getInstance(getContext()).getString("maxNum", "100"));
        return view;
    }

    private void startScrollingNumbers() {
        // Drops the stop timer of an earlier run that ended early, so it cannot cut this run short.
        handler.removeCallbacksAndMessages(null);
        // The range is read again on each run, so a range saved in the editor takes effect on the
        // next start.
        String savedMin = SharedPreferencesHelper.getInstance(getContext()).getString("minNum", "1");
        maxNumber = Integer.parseInt(SharedPreferencesHelper.getInstance(getContext()).getString("maxNum", "100"));
        minNumber = Integer.parseInt(savedMin);
        defaultShowTv.setText("");
        // nextInt(max - min + 1) + min covers min to max inclusive. With 1 and 100, nextInt(100)
        // gives 0..99, and adding 1 gives 1..100.
        finalNumber = random.nextInt(maxNumber - minNumber + 1) + minNumber; // 随机生成一个最终数字
        // The first shown number is drawn separately from finalNumber. It may already equal
        // finalNumber, and then the first tick ends the run.
        scrollingNumberTextView.setText(String.valueOf(random.nextInt(maxNumber - minNumber + 1) + minNumber));
        // The first tick comes after 400 ms; the start button stays disabled until the run stops.
        handler.postDelayed(scrollingRunnable, 400);
        startButton.setEnabled(false);
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.VIBRATE)
                == PackageManager.PERMISSION_GRANTED) {
            // The pattern is zero delay and then 80 ms of vibration; repeat index -1 plays it
            // once.
            long[] pattern = {0, 80};
            vibrator.vibrate(pattern,-1);
        }
        // Hard stop after five seconds, which puts finalNumber on screen even if scrolling never
        // landed on it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopScrollingNumbers();
            }
        }, 5000);
    }

    /**
     * Reads the current number back from the TextView, so that text must stay a plain integer. The
     * check uses the number shown before this tick. When that number matches, the loop ends and
     * the matching value stays on screen, having been visible for one 400 ms tick. Otherwise a new
     * number is drawn and shown, with a short vibration.
     */
    private void scrollNumber() {
        int currentNumber = Integer.parseInt(scrollingNumberTextView.getText().toString());
        int newNumber = random.nextInt(maxNumber - minNumber + 1) + minNumber;
        if (currentNumber == finalNumber) {
            handler.removeCallbacks(scrollingRunnable);
            startButton.setEnabled(true);
        } else {
            scrollingNumberTextView.setText(String.valueOf(newNumber));
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.VIBRATE)
                    == PackageManager.PERMISSION_GRANTED) {
                vibrator.vibrate(100);
            }
        }
    }


    private void stopScrollingNumbers() {
        // Does nothing once the fragment has no context, for example when the delayed stop fires
        // after the fragment has been detached.
        if (getContext()==null){
            return;
        }
        handler.removeCallbacks(scrollingRunnable);
        startButton.setEnabled(true);
        scrollingNumberTextView.setText(String.valueOf(finalNumber));
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.VIBRATE)
                == PackageManager.PERMISSION_GRANTED) {
            vibrator.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the scrolling loop so it no longer reposts itself after the view is destroyed.
        handler.removeCallbacks(scrollingRunnable);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Visibility is read before any branch changes it, so the edit button toggles from the
        // state at click time.
        int visible = rangeEditor.getVisibility();
        if (v.getId() == R.id.num_edit_bt) {
            // This button shows or hides the range editor.
            if (visible == View.VISIBLE) {
                rangeEditor.setVisibility(View.GONE);
            } else {
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 1,
                        TranslateAnimation.RELATIVE_TO_SELF, 0
                );
                translateAnimation.setDuration(500);
                // The panel appears after 200 ms, while the saved range is loaded into the fields
                // right away.
                rangeEditor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rangeEditor.setVisibility(View.VISIBLE);
                    }
                }, 200);
                String savedMin = SharedPreferencesHelper.getInstance(v.getContext()).getString("minNum", "1");
                String savedMax = SharedPreferencesHelper.getInstance(v.getContext()).getString("maxNum", "100");
                minEt.setText(savedMin);
                maxEt.setText(savedMax);
            }
        } else if (R.id.log_tv_cancel == v.getId()) {
            rangeEditor.setVisibility(View.GONE);
            // Closes the panel without saving; the typed values are dropped and replaced by the
            // saved ones the next time it opens.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(logTvCancel.getWindowToken(), 0); //隐藏键盘
        } else if (R.id.log_tv_save == v.getId()) {
            String minText = minEt.getText().toString();
            String maxText = maxEt.getText().toString();
            // Checks run in order: blank fields, then more than 8 digits, then max not above min.
            // Each failure shows a toast and leaves the panel open. An 8-digit value is at most
            // 99,999,999, well within int range.
            if (StringUtils.isBlank(minText) || StringUtils.isBlank(maxText)) {
                Toast.makeText(getContext(), "请输入数字的最小值和最大值", Toast.LENGTH_SHORT).show();
                return;
            }
            if (minText.length() > 8 || maxText.length() > 8) {
                Toast.makeText(getContext(), "数值过大，请输入较小数值", Toast.LENGTH_SHORT).show();
                return;
            }
            if (minEt.getText() == null || maxEt.getText() == null) {
                Toast.makeText(getContext(), "请输入正确的最小值和最大值", Toast.LENGTH_SHORT).show();
                return;
            } else {
                int minValue = Integer.parseInt(minEt.getText().toString());
                int maxValue = Integer.parseInt(maxEt.getText().toString());
                // Equal bounds are rejected too, so a saved range always holds at least two
                // values; for example, min 5 and max 5 only shows the toast.
                if (maxValue <= minValue) {
                    Toast.makeText(getContext(), "最大值必须大于最小值", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored as strings to match the getString reads elsewhere in this class.
                SharedPreferencesHelper.getInstance(v.getContext()).putString("minNum", minValue + "");
                SharedPreferencesHelper.getInstance(v.getContext()).putString("maxNum", maxValue + "");
                Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                rangeEditor.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(logTvSave.getWindowToken(), 0); //隐藏键盘
                // The label is built from the parsed values, so typed leading zeros do not show;
                // for example, "007" appears as 7.
                numShowTv.setText(minValue + " ~ " + maxValue);
            }
        }
    }
}
