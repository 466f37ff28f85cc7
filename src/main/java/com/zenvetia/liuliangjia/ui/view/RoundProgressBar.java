/*
 * Draws a circular progress gauge: a grey ring, a coloured arc whose sweep is progress out of max,
 * and the percentage in the centre. Subclasses can change the two protected colours.
 */
package com.zenvetia.liuliangjia.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress ring: a grey circle with an arc of progress/max and the percentage in the middle.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * max stays 100 here, so progress reads directly as a percentage.
     */
    private int max = 100;
    private int progress;
    protected int roundColor = Color.parseColor("#dddddd");
    protected int progressColor = Color.parseColor("#32b476");

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float roundWidth = 8 * density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking off half the stroke keeps the ring inside the view: a 200 by 160 px view at
        // density 2 has a 16 px stroke and a radius of 80 - 8 = 72.
        float radius = Math.min(cx, cy) - roundWidth / 2;

        // 底圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // 进度弧，从顶部顺时针
        paint.setColor(progressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at -90 degrees, the top; progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);

        // 百分比
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // Text size is half the radius, so the label scales with the ring.
        paint.setTextSize(radius / 2);
        String text = (int) (100f * progress / max) + "%";
        float textWidth = paint.measureText(text);
        canvas.drawText(text, cx - textWidth / 2, cy + paint.getTextSize() / 3, paint);
    }
}
