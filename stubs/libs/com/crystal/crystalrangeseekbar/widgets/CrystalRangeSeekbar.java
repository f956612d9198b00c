// Stand-in for com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar (CrystalRangeSeekbar,
// not served by a registry): a bar with a minimum and a maximum thumb that touch moves and apply()
// puts back at the ends. Values are whole numbers (Long) between the layout's app:min_value and
// app:max_value (default 0 and 100); the change listener hears both values while a thumb moves
// and on apply(), the final-value listener on release.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Unlike the library widget, it reads only min_value and max_value from the layout and ignores its
 * colour, thumb, step, gap and data-type attributes.
 */
public class CrystalRangeSeekbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;
    private final float minValue;
    private final float maxValue;
    /** Thumb positions as fractions of the bar, 0..1, min never right of max. */
    private float minFraction = 0f;
    private float maxFraction = 1f;
    /** The thumb being dragged: -1 none, 0 min, 1 max. */
    private int dragged = -1;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        barHeight = 4 * density;
        minValue = floatAttr(attrs, "min_value", 0f);
        maxValue = floatAttr(attrs, "max_value", 100f);
    }

    private static float floatAttr(AttributeSet attrs, String name, float fallback) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                try {
                    return Float.parseFloat(attrs.getAttributeValue(i));
                } catch (NumberFormatException e) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        if (listener != null) {
            listener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    /** Puts both thumbs back at their start values, the ends of the range, and tells the change listener. */
    public void apply() {
        minFraction = 0f;
        maxFraction = 1f;
        invalidate();
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    /**
     * Private in this stub, while the library makes both selected-value getters public.
     */
    private Number getSelectedMinValue() {
        return valueAt(minFraction);
    }

    private Number getSelectedMaxValue() {
        return valueAt(maxFraction);
    }

    private Long valueAt(float fraction) {
        return (long) Math.round(minValue + fraction * (maxValue - minValue));
    }

    private float barWidth() {
        return Math.max(1f, getWidth() - 2 * thumbRadius);
    }

    private float fractionAt(float x) {
        return Math.max(0f, Math.min(1f, (x - thumbRadius) / barWidth()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float fraction = fractionAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = Math.abs(fraction - minFraction) <= Math.abs(fraction - maxFraction)
                        && !(minFraction == maxFraction && fraction > maxFraction) ? 0 : 1;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveThumb(fraction);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(fraction);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != -1) {
                    moveThumb(fraction);
                    dragged = -1;
                    if (finalValueListener != null) {
                        finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(float fraction) {
        if (dragged == 0) {
            minFraction = Math.min(fraction, maxFraction);
        } else if (dragged == 1) {
            maxFraction = Math.max(fraction, minFraction);
        } else {
            return;
        }
        invalidate();
        if (changeListener != null) {
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float minX = thumbRadius + minFraction * barWidth();
        float maxX = thumbRadius + maxFraction * barWidth();
        // Fixed colours; the library takes the bar and thumb colours from layout attributes.
        paint.setColor(0xFFBDBDBD);
        canvas.drawRect(thumbRadius, cy - barHeight / 2, thumbRadius + barWidth(), cy + barHeight / 2, paint);
        paint.setColor(0xFFF57C00);
        canvas.drawRect(minX, cy - barHeight / 2, maxX, cy + barHeight / 2, paint);
        canvas.drawCircle(minX, cy, thumbRadius, paint);
        canvas.drawCircle(maxX, cy, thumbRadius, paint);
    }
}
