// Stand-in for com.smarteist.autoimageslider.SliderView (Android Auto Image Slider, not served by a
// registry): shows the adapter's slides one at a time with a row of dots, and cycles them every
// scroll time once startAutoCycle is called (direction 0 forward, 1 backward, 2 back and forth).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Unlike the library's SliderView, which pages through its slides with a swipeable pager, this
 * stub handles no touch: a slide changes only by auto-cycling or by a change to the adapter's
 * data.
 */
public class SliderView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    @SuppressWarnings("rawtypes")
    private SliderViewAdapter adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private int step = 1;
    private int direction;
    private int scrollTimeInSec = 2;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private boolean autoCycle;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.sliderView = null;
        }
        this.adapter = adapter;
        adapter.sliderView = this;
        removeAllViews();
        holder = null;
        position = 0;
        step = 1;
        onDataSetChanged();
    }

    /**
     * An empty body: the library animates its indicator in the chosen style, while this stub
     * always draws the same plain dots.
     */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    /**
     * Ignored here, unlike the library, which applies the chosen transition between slides; this
     * stub swaps in the newly bound slide at once.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
        step = direction == 1 ? -1 : 1;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    void onDataSetChanged() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (position >= count) {
            position = 0;
        }
        showSlide();
    }

    private void showNext() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) {
            return;
        }
        if (direction == 2 && (position + step < 0 || position + step >= count)) {
            step = -step;
        }
        position = ((position + step) % count + count) % count;
        showSlide();
    }

    @SuppressWarnings("unchecked")
    private void showSlide() {
        if (adapter == null || adapter.getCount() == 0) {
            removeAllViews();
            holder = null;
            invalidate();
            return;
        }
        if (holder == null) {
            holder = adapter.onCreateViewHolder(this);
            addView(holder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        adapter.onBindViewHolder(holder, position);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        float radius = 3 * density;
        float gap = 12 * density;
        float x = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() - 10 * density;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == position ? selectedColor : unselectedColor);
            canvas.drawCircle(x + i * gap, y, radius, dotPaint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
