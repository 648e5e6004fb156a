/*
 * Stand-in for ColorPanelView of the colour picker library com.github.danielnilsson9:colorpickerview,
 * which no registry here serves. Written from this app's callers, with only the members they call:
 * a view that shows one colour.
 */
package com.github.danielnilsson9.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorPanelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;

    public ColorPanelView(Context context) {
        this(context, null);
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float border = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
        // A translucent colour shows over the gray fill here, whereas the library's panel draws a
        // checkerboard beneath it.
        paint.setColor(color);
        canvas.drawRect(getPaddingLeft() + border, getPaddingTop() + border,
                getWidth() - getPaddingRight() - border, getHeight() - getPaddingBottom() - border, paint);
    }
}
