// Stand-in for com.eugeneek:smilebar's SmileBar, which is not served on Maven Central. A rating
// view: it draws the rating as filled circles out of five.
package com.eugeneek.smilebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SmileBar extends View {

    private static final int MAX_RATING = 5;
    private static final int FILLED_COLOR = Color.rgb(255, 179, 0);
    private static final int EMPTY_COLOR = Color.rgb(207, 207, 207);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float circleSize;
    private final float gap;
    private float rating;

    public SmileBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        circleSize = 16 * density;
        gap = 4 * density;
    }

    /**
     * Shows the rating rounded to whole circles, from 0 to 5.
     */
    public void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (MAX_RATING * circleSize + (MAX_RATING - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) circleSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int filled = Math.round(rating);
        float radius = circleSize / 2;
        float centerY = getPaddingTop() + radius;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < MAX_RATING; i++) {
            // Circles fill from the start side, so the right one in Arabic.
            int position = rtl ? MAX_RATING - 1 - i : i;
            float centerX = getPaddingLeft() + position * (circleSize + gap) + radius;
            paint.setColor(i < filled ? FILLED_COLOR : EMPTY_COLOR);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
