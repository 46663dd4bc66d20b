/*
 * Callback contract for a rotation: one hook before it starts, one per animation frame, one when
 * it ends.
 */
package com.dortatra.xjddzhzpp.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public interface RotateListener {
    void rotateBefore(ImageView goImg);
    void rotating(ValueAnimator valueAnimator, String[] placeList, int size);
    void rotateEnd(int position, String text);
}
