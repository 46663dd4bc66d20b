package com.dortatra.xjddzhzpp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A filled circle around the point where a finger touched: blue while waiting, red once it is the
 * one picked (setSelected(true)).
 */
public class FingerCircleView extends View {
    private static final int RADIUS_DP = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;

    public FingerCircleView(Context context) {
        super(context);
    }

    /**
     * Coordinates are in this view's own frame. Drawing is clipped to the view, so it must cover
     * the touched point.
     */
    public void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is View's own selected state; setSelected(true) redraws the view, so it turns red
        // at once.
        paint.setColor(isSelected() ? Color.parseColor("#E53935") : Color.parseColor("#1E88E5"));
        // 40 dp in pixels: on a density of 3 the radius is 120 px.
        canvas.drawCircle(centerX, centerY, RADIUS_DP * getResources().getDisplayMetrics().density, paint);
    }
}
