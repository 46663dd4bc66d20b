/*
 * Lets several fingers touch a full-screen container, drawing a circle view at each touch-down
 * point and keeping the circles in a list. The first touch starts a five-second countdown, after
 * which one circle from the list is marked selected at random. The isGameStarted flag keeps later
 * touches from starting extra timers. cancelCountDown clears that flag, stops the timer and
 * unselects every circle.
 */
package com.dortatra.xjddzhzpp.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.dortatra.xjddzhzpp.R;
import com.dortatra.xjddzhzpp.view.FingerCircleView;

import java.util.ArrayList;
import java.util.Random;

public class FingerFragment extends Fragment {

    private FrameLayout frameLayoutContainer;
    private CountDownTimer countDownTimer;
    /**
     * Holds the circles in touch order and is the list the countdown picks from; it stays in step
     * with the container's children because addFingerCircle adds to both together.
     */
    private ArrayList<FingerCircleView> fingerCircles;
    /**
     * True from the first touch until cancelCountDown runs; while it is true, a touch only adds a
     * circle.
     */
    private boolean isGameStarted;

    public FingerFragment() {
        fingerCircles = new ArrayList<>();
        isGameStarted = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.finger_fragment, container, false);

        frameLayoutContainer = view.findViewById(R.id.container);
        frameLayoutContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN matches, so moves and lifts change nothing; returning true
                // keeps the gesture's later events coming to this listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        addFingerCircle(event.getX(), event.getY());
                        if (!isGameStarted) startCountDown();
                        break;
                }
                return true;
            }
        });

        return view;
    }

    private void addFingerCircle(float x, float y) {
        FingerCircleView circleView = new FingerCircleView(getContext());

        // The circle is positioned before it is added and starts unselected, so only the
        // countdown's pick is shown as selected.
        circleView.setCenter(x, y);

        circleView.setSelected(false); // 设置新增圆圈为未选中状态

        frameLayoutContainer.addView(circleView);
        fingerCircles.add(circleView);

    }

    /**
     * Removes only the first circle whose bounds contain the point, from both the container and
     * the list. The loop breaks right after removing it, so iteration does not continue over a
     * changed list. When no circles remain, the countdown is cancelled.
     */
    private void removeFingerCircle(float x, float y) {
        for (FingerCircleView circle : fingerCircles) {
            if (isCircleAt(circle, x, y)) {
                frameLayoutContainer.removeView(circle);
                fingerCircles.remove(circle);
                break;
            }
        }

        if (fingerCircles.isEmpty()) {
            cancelCountDown();
        }
    }

    /**
     * Bounds are inclusive on all four sides and use the view's layout position within the
     * container.
     */
    private boolean isCircleAt(FingerCircleView circle, float x, float y) {
        return x >= circle.getLeft() && x <= circle.getRight()
                && y >= circle.getTop() && y <= circle.getBottom();
    }

    private void startCountDown() {
        isGameStarted = true;

        // Runs for 5000 ms with 1000 ms ticks; onTick is empty, so only onFinish has an effect.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // 倒计时结束后选中按压的圆点中的一个圆点
                Random random = new Random();
                // nextInt(size) gives an index from 0 to size - 1; with three circles that is 0, 1
                // or 2.
                int selectedIndex = random.nextInt(fingerCircles.size());
                FingerCircleView selectedCircle = fingerCircles.get(selectedIndex);
                selectedCircle.setSelected(true); // 设置选中圆点
            }
        };

        countDownTimer.start();
    }

    /**
     * A null timer skips the cancel, but the flag still resets either way, so the next touch
     * starts a fresh countdown.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        isGameStarted = false;

        // 重置所有圆点的选中状态
        for (FingerCircleView circle : fingerCircles) {
            circle.setSelected(false);
        }
    }
}
