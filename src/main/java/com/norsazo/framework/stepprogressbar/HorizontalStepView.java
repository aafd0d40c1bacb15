/*
 * A custom view that draws the steps list as a row of equal-width slots: an icon picked by each
 * step's state, a line to the next step and a centred title. The inner StepsIndicator replaces the
 * shared steps list and holds the icons and line colour ids; text size and text colours live on
 * the outer view. onMeasure reserves one icon row plus two text sizes, and onDraw recomputes every
 * position from the current width on each pass.
 */
package com.norsazo.framework.stepprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norsazo.entity.StepProgressItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The checkout progress bar: one icon per step joined by lines, the step titles below. A step's
 * state picks its icon (1 done: complete icon, 0 current: current icon, -1 to come: default icon).
 * Colours are colour resource ids; textSize is in sp.
 */
public class HorizontalStepView extends View {

    /**
     * Replaced by StepsIndicator.setStepNum, which turns null into an empty list, so onDraw can
     * take its size safely.
     */
    public List<StepProgressItem> steps = new ArrayList<>();
    public final StepsIndicator stepsIndicator = new StepsIndicator();
    /**
     * Assigning this field or the text colour fields requests neither layout nor redraw; the next
     * onMeasure or onDraw picks the new value up.
     */
    public int textSize = 12;
    public int completedTextColor;
    public int uncompletedTextColor;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalStepView(Context context) {
        super(context);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * A resource id of 0 counts as unset and yields the fallback, so an unset line colour draws
     * with the literal that onDraw passes in.
     */
    private int color(int colorRes, int fallback) {
        return colorRes == 0 ? fallback : ContextCompat.getColor(getContext(), colorRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the 24dp icon, plus the 8dp gap, plus twice the text size, plus vertical
        // padding. At 2 px per dp and per sp, textSize 12 gives 48 + 16 + 48 = 112 px plus
        // padding, and resolveSize lets a parent's exact or smaller limit win.
        int height = (int) (dp(24) + dp(8) + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSize, getResources().getDisplayMetrics()) * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = steps.size();
        if (count == 0) {
            return;
        }
        float iconSize = dp(24);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // With 300 px of content and 3 steps, each slot is 100 px, so icon centres fall 50, 150
        // and 250 px past the left padding.
        float stepWidth = width / count;
        float top = getPaddingTop();
        float centerY = top + iconSize / 2;
        linePaint.setStrokeWidth(dp(2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
        for (int i = 0; i < count; i++) {
            float centerX = getPaddingLeft() + stepWidth * i + stepWidth / 2;
            int state = steps.get(i).getState();
            // The line to the next step is drawn as done when the next step is reached.
            if (i < count - 1) {
                // Icons count only state > 0 as done, but a line also counts a current next step
                // (0) as done. Each line runs from this icon's right edge to the next icon's left
                // edge.
                boolean done = steps.get(i + 1).getState() >= 0;
                linePaint.setColor(color(done ? stepsIndicator.completedLineColor
                        : stepsIndicator.unCompletedLineColor, 0xFF9E9E9E));
                canvas.drawLine(centerX + iconSize / 2, centerY, centerX + stepWidth - iconSize / 2, centerY, linePaint);
            }
            Drawable drawable = state > 0 ? stepsIndicator.completeIcon
                    : state == 0 ? stepsIndicator.currentIcon : stepsIndicator.defaultIcon;
            // A null icon skips only the icon; the line and the title are still drawn.
            if (drawable != null) {
                // Bounds are set again on every draw, so one Drawable can serve several steps at
                // different positions.
                drawable.setBounds((int) (centerX - iconSize / 2), (int) top, (int) (centerX + iconSize / 2), (int) (top + iconSize));
                drawable.draw(canvas);
            }
            String title = steps.get(i).getTitle();
            if (title != null) {
                textPaint.setColor(color(state >= 0 ? completedTextColor : uncompletedTextColor, 0xDE000000));
                // The baseline sits the 8dp gap plus one text size below the icon, inside the
                // height onMeasure reserved.
                canvas.drawText(title, centerX, top + iconSize + dp(8) + textPaint.getTextSize(), textPaint);
            }
        }
    }

    /**
     * Icons and line colours of the bar.
     */
    public class StepsIndicator {
        public int completedLineColor;
        public int unCompletedLineColor;
        public Drawable completeIcon;
        public Drawable defaultIcon;
        public Drawable currentIcon;

        /** Sets the steps to show. */
        public void setStepNum(List<StepProgressItem> items) {
            // Keeps the caller's list itself, not a copy, so later changes to it show on the next
            // draw. requestLayout is needed because the step count can change; invalidate then
            // redraws.
            steps = items != null ? items : new ArrayList<>();
            requestLayout();
            invalidate();
        }

        public void setCompletedLineColor(int colorRes) {
            completedLineColor = colorRes;
            // The colour and icon setters only invalidate, because nothing they change is used by
            // onMeasure.
            invalidate();
        }

        public void setUnCompletedLineColor(int colorRes) {
            unCompletedLineColor = colorRes;
            invalidate();
        }

        public void setCompleteIcon(Drawable drawable) {
            completeIcon = drawable;
            invalidate();
        }

        public void setDefaultIcon(Drawable drawable) {
            defaultIcon = drawable;
            invalidate();
        }

        public void setCurrentIcon(Drawable drawable) {
            currentIcon = drawable;
            invalidate();
        }
    }
}
