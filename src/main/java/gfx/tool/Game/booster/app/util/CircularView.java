/*
 * Draws a 300-degree arc, leaving a 60-degree gap, in a white stroke 4dp wide. start() builds one
 * ObjectAnimator the first time it is called, turning the rotation property from 0 to 360 degrees
 * each second, linearly and without end. Later calls restart that same animator. stopAnimation()
 * cancels it and leaves the ring at the angle it had reached.
 */
package gfx.tool.Game.booster.app.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring with a gap, which start() sets turning and stopAnimation() stops.
 */
public class CircularView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ring = new RectF();
    public ObjectAnimator animator;

    public CircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view. For example, at
        // density 2 the stroke is 8px and the inset is 4px.
        float inset = paint.getStrokeWidth() / 2;
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(ring, 0, 300, false, paint);
    }

    public void start() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
        }
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
