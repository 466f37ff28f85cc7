/*
 * Draws a vertical number picker and turns touch into a scroll position: pos holds the pixels
 * scrolled, and the item nearest pos / itemHeight is the current one. A drag moves pos directly
 * through the GestureDetector. A fling hands pos to a Scroller that scrollStep polls every 16 ms.
 * Every gesture ends in justify, which animates to the nearest whole item and then snaps pos
 * exactly. Listeners get one start call on the first drag or fling of a gesture and one finish
 * call once justify has settled, while in cyclic mode pos is unbounded and indexes are wrapped
 * when read or drawn.
 */
package com.zenvetia.liuliangjia.ui.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: shows VISIBLE_ITEMS items of the adapter with the current one in the
 * middle, scrolls by drag and fling and settles on an item.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private NumericWheelAdapter adapter;
    private String label;
    private boolean cyclic;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    /**
     * 30 dp in pixels; every conversion between pos and an item index multiplies or divides by it.
     */
    private final int itemHeight;
    /** Scroll position in pixels: item i is in the middle when pos == i * itemHeight. */
    private float pos;
    /**
     * True between the listeners' onScrollingStarted and onScrollingFinished calls, so each is
     * sent once per gesture.
     */
    private boolean isScrolling;

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Handler handler = new Handler();

    /**
     * One animation frame: copies the scroller's position into pos and either reposts itself or,
     * once the scroller is done, lets justify settle on an item.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            pos = scroller.getCurrY();
            invalidate();
            if (!scroller.isFinished()) {
                handler.postDelayed(this, 16);
            } else {
                justify();
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (30 * density);
        itemPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.parseColor("#cccccc"));
        linePaint.setStrokeWidth(Math.max(1, density));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or settle animation in flight, so the wheel holds
                // still under the finger.
                scroller.forceFinished(true);
                handler.removeCallbacks(scrollStep);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous y minus the current one, so dragging up is positive
                // and moves pos on to later items; outside cyclic mode clamp keeps it between the
                // first and last item.
                pos = clamp(pos + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                // Non-cyclic flings stop at the last item's position, e.g. 12 items of 90 px give
                // 0..990; cyclic flings get a range wide enough to be practically open.
                int max = cyclic ? Integer.MAX_VALUE / 2 : (getCount() - 1) * itemHeight;
                int min = cyclic ? -max : 0;
                // Velocity is negated because an upward fling (negative velocityY) must increase
                // pos, as an upward drag does.
                scroller.fling(0, (int) pos, 0, (int) -velocityY, 0, 0, min, max);
                handler.post(scrollStep);
                return true;
            }
        });
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        // 保留当前位置，超出新范围时取最后一项
        int current = getCurrentItem();
        this.adapter = adapter;
        // The index was read before the swap, so it was wrapped against the old count; item 30 of
        // a 31-entry adapter moved to a 30-entry one becomes min(30, 29) = 29.
        pos = Math.min(current, getCount() - 1) * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        pos = index * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        // Rounds to the nearest item, e.g. with itemHeight 90, pos 130 is 1.44 and gives item 1,
        // while 140 is 1.56 and gives item 2.
        return wrap(Math.round(pos / itemHeight));
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int wrap(int index) {
        int count = getCount();
        if (count == 0) {
            return 0;
        }
        // Cyclic indexes wrap both ways, e.g. -1 of 12 gives ((-1 % 12) + 12) % 12 = 11; otherwise
        // they are clamped to 0..count-1.
        return cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    private float clamp(float p) {
        return cyclic ? p : Math.max(0, Math.min(p, (getCount() - 1) * itemHeight));
    }

    private void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingStarted(this);
            }
        }
    }

    /** Settles on the nearest item, then tells the listeners. */
    private void justify() {
        // Nearest whole-item position; a gap of a pixel or more is animated over 200 ms, and
        // scrollStep calls justify again when that animation ends.
        int target = Math.round(pos / itemHeight) * itemHeight;
        if (Math.abs(target - pos) >= 1) {
            scroller.startScroll(0, (int) pos, 0, target - (int) pos, 200);
            handler.post(scrollStep);
            return;
        }
        // Reached once within a pixel: snaps pos exactly and in cyclic mode folds it back into
        // range, e.g. 12 items of 90 px at pos 1350 become item 3 at 270, with no visible jump
        // since drawing wraps anyway.
        pos = getCurrentItem() * itemHeight;
        invalidate();
        if (isScrolling) {
            isScrolling = false;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingFinished(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an adapter, touches are consumed but nothing scrolls.
        if (adapter == null) {
            return true;
        }
        // Runs first because onFling fires on ACTION_UP; a fling thus starts the scroller before
        // the check below, and settling is left to scrollStep.
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // A plain drag or tap ends with the scroller idle, so it settles here.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + (int) (itemPaint.measureText(widestText()) * 1.4f);
        int height = getPaddingTop() + getPaddingBottom() + itemHeight * VISIBLE_ITEMS;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String widestText() {
        String widest = "";
        for (int i = 0; i < getCount(); i++) {
            // Compares character counts, not pixel widths, and keeps the first of equal length,
            // e.g. items 1..12 give 10; onMeasure then adds 40% to the measured width.
            if (adapter.getItem(i).length() > widest.length()) {
                widest = adapter.getItem(i);
            }
        }
        return widest + (label == null ? "" : label);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // 选中区的上下两条线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (getCount() == 0) {
            return;
        }
        int middle = Math.round(pos / itemHeight);
        // Three items on each side of the middle: one more than the two visible ones, so items
        // half scrolled in at the edges are still drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        float textOffset = itemPaint.getTextSize() / 3;
        for (int i = middle - half; i <= middle + half; i++) {
            if (!cyclic && (i < 0 || i >= getCount())) {
                continue;
            }
            float y = centerY + i * itemHeight - pos;
            // Fades linearly with distance from the centre: at rest the neighbours get alpha 255 ×
            // (1 − 1/3) = 170 and then 85, and items three away are invisible.
            float distance = Math.abs(y - centerY) / (itemHeight * half);
            // The colour is set before the alpha because setColor also replaces the alpha.
            itemPaint.setColor(i == middle ? Color.parseColor("#222222") : Color.parseColor("#999999"));
            itemPaint.setAlpha((int) (255 * Math.max(0f, 1f - distance)));
            String text = adapter.getItem(wrap(i));
            if (i == middle && label != null) {
                text = text + label;
            }
            canvas.drawText(text, centerX - itemPaint.measureText(text) / 2, y + textOffset, itemPaint);
        }
    }
}
