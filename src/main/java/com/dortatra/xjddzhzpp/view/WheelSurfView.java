package com.dortatra.xjddzhzpp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatra.xjddzhzpp.ZpEditActivity;
import com.dortatra.xjddzhzpp.listener.RotateListener;

/**
 * A wheel of coloured slices, each labelled with its text, under a fixed pointer at the top, with a
 * go button in the middle. Slice 1 starts at the pointer and the others follow clockwise. Tapping
 * the go button calls rotateBefore; startRotate(position) then turns the wheel until slice
 * position stops under the pointer, calling rotating on every frame and rotateEnd at the end.
 */
public class WheelSurfView extends FrameLayout {
    private static final int MIN_TURNS = 4;
    private static final long DURATION = 4000;

    private final WheelFace face;
    private final ImageView goImg;
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pointer = new Path();
    /**
     * Until setConfig is called there are zero slices, and onDraw draws nothing.
     */
    private Builder config = new Builder();
    private RotateListener rotateListener;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        face = new WheelFace(context);
        addView(face, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        GradientDrawable goShape = new GradientDrawable();
        goShape.setShape(GradientDrawable.OVAL);
        goShape.setColor(Color.parseColor("#D84315"));
        goImg = new ImageView(context);
        goImg.setImageDrawable(goShape);
        addView(goImg, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
        TextView goWord = new TextView(context);
        goWord.setText("开始");
        goWord.setTextColor(Color.WHITE);
        goWord.setTypeface(Typeface.DEFAULT_BOLD);
        addView(goWord, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The listener is used without a null check, so setRotateListener must be called before
        // the button can be tapped.
        goImg.setOnClickListener(v -> rotateListener.rotateBefore(goImg));

        pointerPaint.setColor(Color.parseColor("#424242"));
    }

    public void setConfig(Builder builder) {
        config = builder;
        face.invalidate();
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /**
     * Turns the wheel at least MIN_TURNS times and stops with the middle of slice position
     * (1 to the slice count) under the pointer.
     */
    public void startRotate(int position) {
        // position must be 1 to mTypeNum, or reading mDeses[position - 1] at the end throws. With
        // 0 slices, sweep is infinite.
        int size = config.mTypeNum;
        float sweep = 360f / size;
        // Taking the angle mod 360 starts from where the wheel visibly is and keeps the rotation
        // from growing with every spin.
        float start = face.getRotation() % 360;
        // Turning the face back by the angle of the slice's middle brings that middle to the top.
        float end = (MIN_TURNS + 1) * 360 - (position - 0.5f) * sweep;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            face.setRotation((float) animation.getAnimatedValue());
            // This runs on every animation frame, so the listener's work here must be light.
            rotateListener.rotating(animation, config.mDeses, size);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The slice is numbered from 1 and the array from 0.
                rotateListener.rotateEnd(position, config.mDeses[position - 1]);
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The pointer stays still above the turning face.
        float centerX = getWidth() / 2f;
        // This is the top edge of the square that holds the wheel, which sits centred in the view.
        // For a 1080 x 1400 view, top = (1400 - 1080) / 2 = 160.
        float top = (getHeight() - Math.min(getWidth(), getHeight())) / 2f;
        pointer.reset();
        pointer.moveTo(centerX - dp(12), top);
        pointer.lineTo(centerX + dp(12), top);
        pointer.lineTo(centerX, top + dp(28));
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }

    private int dp(int value) {
        return ZpEditActivity.dpToPx(getContext(), value);
    }

    /**
     * The turning part: one slice per text, in the given colours, each text written along the
     * middle of its slice.
     */
    private class WheelFace extends View {
        private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        WheelFace(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int size = config.mTypeNum;
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            float centerX = getWidth() / 2f;
            float centerY = getHeight() / 2f;
            float sweep = 360f / size;
            oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            for (int i = 0; i < size; i++) {
                int color = config.mColors[i];
                slicePaint.setColor(color);
                // Canvas angles start at three o'clock and run clockwise, so -90 puts slice 1's
                // edge at the top, under the pointer.
                canvas.drawArc(oval, -90 + i * sweep, sweep, true, slicePaint);

                // Dark text on light slices and white text on dark ones.
                textPaint.setColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
                // mColors and mDeses must each have at least mTypeNum entries, since both are
                // indexed up to mTypeNum - 1.
                textPaint.setTextSize(radius / 9);
                float width = textPaint.measureText(config.mDeses[i]);
                if (width > radius * 0.6f) {
                    // Shrinks the text so it fits within 0.6 of the radius. With radius 300 the
                    // size is 33.3; a text 240 wide becomes 33.3 * 180 / 240 = 25.
                    textPaint.setTextSize(radius / 9 * radius * 0.6f / width);
                }
                canvas.save();
                // Turns the canvas so that its x axis runs along the middle of slice i.
                canvas.rotate(-90 + (i + 0.5f) * sweep, centerX, centerY);
                // The text starts 0.32 of the radius out from the centre. Adding a third of the
                // text size to the baseline roughly centres the letters on the slice's middle
                // line.
                canvas.drawText(config.mDeses[i], centerX + radius * 0.32f,
                        centerY + textPaint.getTextSize() / 3, textPaint);
                canvas.restore();
            }
        }
    }

    /**
     * What the wheel shows: mColors and mDeses hold one colour and one text per slice, mTypeNum is
     * the number of slices, and mType 1 is the drawn face of colours and texts.
     */
    public static class Builder {
        private Integer[] mColors = new Integer[0];
        private String[] mDeses = new String[0];
        private int mType;
        private int mTypeNum;

        public Builder setmColors(Integer[] mColors) {
            this.mColors = mColors;
            return this;
        }

        public Builder setmDeses(String[] mDeses) {
            this.mDeses = mDeses;
            return this;
        }

        public Builder setmType(int mType) {
            this.mType = mType;
            return this;
        }

        public Builder setmTypeNum(int mTypeNum) {
            this.mTypeNum = mTypeNum;
            return this;
        }

        /**
         * This returns the same object, so calling a setter after setConfig changes the wheel
         * already using it.
         */
        public Builder build() {
            return this;
        }
    }
}
