/*
 * Draws one stroked circle that grows, fades and restarts on its own, as a repeating burst centred
 * in the view. Each onDraw draws the current circle, moves radius, stroke width and alpha one step
 * forward, and asks for the next frame, so the animation runs for as long as the view is drawn.
 * reset puts the shared state back to the start of a burst.
 */
package com.dralaro.peeqr.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.utils.ColorUtils;

public class CircleBurstView extends View {
    Point center;
    float radius;
    float strokeWidth;
    float maxRadius;
    Paint paint;
    Handler handler;
    int alpha;
    int pulseCount;

    public CircleBurstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // reset runs before the Paint exists so that alpha already holds 203 when it is copied
        // into the paint below.
        reset();
        // The first growth phase stops at half the big bottom-nav button size, so the thick ring
        // first matches the button before it fades outward.
        maxRadius = getResources().getDimensionPixelSize(R.dimen.bottom_nav_button_size_big) / 2;
        handler = new Handler();
        paint = new Paint();
        paint.setColor(ColorUtils.getColor(context, R.color.red_400));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(alpha);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre is set once, from the first canvas, unless setCenter was called earlier;
        // later size changes do not move it.
        if (center == null) {
            setCenter(canvas.getWidth() / 2, canvas.getHeight() / 2);
        }

        canvas.drawCircle(center.x, center.y, radius, paint);
        // Grows with a thickening stroke up to the button size, then fades out while expanding to the view edge
        if (radius < maxRadius) {
            // Example: if maxRadius were 48 px, growth takes 12 frames (radius 0 to 48, stroke
            // about 12.6). Each fade frame then adds 2.67 to the radius, removes 0.8 from the
            // stroke and 4 from the alpha.
            radius += 4; strokeWidth += 1.05f; paint.setStrokeWidth(strokeWidth);
        } else if (radius < canvas.getWidth() / 2) {
            pulseCount--; radius += 2.67f; strokeWidth -= 0.8f; alpha -= 4; paint.setStrokeWidth(strokeWidth);  paint.setAlpha(alpha);
        } else {
            reset();
        }

        // pulseCount starts at 1 and drops once per fade frame, so it reaches 0 only after the
        // first fade frame. That one redraw waits 96 ms, a short hold at full size, and every
        // other frame redraws at once.
        if (pulseCount == 0) {
            handler.postDelayed(this::invalidate, 96);
        } else {
            invalidate();
        }
    }

    public void setCenter(float x, float y) {
        center = new Point((int) x, (int) y);
    }

    public void reset() {
        radius = 0; strokeWidth = 0; alpha = 203; pulseCount = 1;
    }
}
