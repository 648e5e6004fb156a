/*
 * Stand-in for ColorPickerView of the colour picker library com.github.danielnilsson9:colorpickerview,
 * which no registry here serves. Written from this app's callers, with only the members they call:
 * it holds a colour with its alpha and draws it as a saturation/value square, a hue bar on the
 * right and, when shown, an alpha bar below. A touch on one of them or setColor changes the colour
 * and tells the ColorChangeListener.
 */
package com.github.danielnilsson9.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.weather2.ColorChangeListener;

public class ColorPickerView extends View {

    private static final int NONE = 0;
    private static final int SQUARE = 1;
    private static final int HUE = 2;
    private static final int ALPHA = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barSize;
    private final float gap;
    private final float[] hsv = {0f, 0f, 1f};
    private final RectF square = new RectF();
    private final RectF hueBar = new RectF();
    private final RectF alphaBar = new RectF();

    private int color = Color.WHITE;
    private boolean alphaSliderVisible;
    private int touched = NONE;
    /**
     * The library takes a ColorPickerView.OnColorChangedListener whose onColorChanged receives the
     * new colour; this stub takes the app's ColorChangeListener and calls onColorChanged with no
     * argument, so a listener must read getColor().
     */
    private ColorChangeListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barSize = 30 * density;
        gap = 10 * density;
    }

    public void setOnColorChangedListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    /** Sets the colour without telling the listener. */
    public void setColor(int color) {
        setColor(color, false);
    }

    public void setColor(int color, boolean callback) {
        this.color = color;
        Color.colorToHSV(color, hsv);
        invalidate();
        if (callback && listener != null) {
            listener.onColorChanged();
        }
    }

    /** Shows or hides the alpha bar; a hidden bar leaves the colour's alpha as it is. */
    public void setAlphaSliderVisible(boolean visible) {
        if (alphaSliderVisible != visible) {
            alphaSliderVisible = visible;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The saturation/value square is as high as it is wide.
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (260 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        float side = width - getPaddingLeft() - getPaddingRight() - barSize - gap;
        float extra = alphaSliderVisible ? barSize + gap : 0;
        int height = resolveSize((int) (side + extra) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutParts();
    }

    private void layoutParts() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (alphaSliderVisible) {
            alphaBar.set(left, bottom - barSize, right - barSize - gap, bottom);
            bottom -= barSize + gap;
        } else {
            alphaBar.setEmpty();
        }
        square.set(left, top, Math.max(left, right - barSize - gap), Math.max(top, bottom));
        hueBar.set(right - barSize, top, right, Math.max(top, bottom));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutParts();
        int alpha = Color.alpha(color);
        int pureHue = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        paint.setStyle(Paint.Style.FILL);
        // White to the pure hue across, then darkened towards black downwards: saturation by value.
        paint.setShader(new LinearGradient(square.left, 0, square.right, 0, Color.WHITE, pureHue, Shader.TileMode.CLAMP));
        canvas.drawRect(square, paint);
        paint.setShader(new LinearGradient(0, square.top, 0, square.bottom, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(square, paint);

        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueBar.top, 0, hueBar.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueBar, paint);

        if (alphaSliderVisible) {
            int opaque = Color.HSVToColor(hsv);
            // The alpha bar is a bare gradient here, while the library draws its alpha bar over a
            // checkerboard so transparency shows.
            paint.setShader(new LinearGradient(alphaBar.left, 0, alphaBar.right, 0, opaque & 0x00ffffff, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaBar, paint);
        }
        paint.setShader(null);

        // Markers: a ring on the square, a line across each bar.
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(square.left + hsv[1] * square.width(), square.top + (1f - hsv[2]) * square.height(), 6 * density, paint);
        paint.setColor(Color.DKGRAY);
        float hueY = hueBar.top + hsv[0] / 360f * hueBar.height();
        canvas.drawLine(hueBar.left, hueY, hueBar.right, hueY, paint);
        if (alphaSliderVisible) {
            float alphaX = alphaBar.left + alpha / 255f * alphaBar.width();
            canvas.drawLine(alphaX, alphaBar.top, alphaX, alphaBar.bottom, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layoutParts();
                touched = square.contains(x, y) ? SQUARE : hueBar.contains(x, y) ? HUE
                        : alphaSliderVisible && alphaBar.contains(x, y) ? ALPHA : NONE;
                if (touched == NONE) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touch point itself picks a colour
            case MotionEvent.ACTION_MOVE:
                pick(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(float x, float y) {
        int alpha = Color.alpha(color);
        if (touched == SQUARE) {
            hsv[1] = clamp((x - square.left) / square.width());
            hsv[2] = 1f - clamp((y - square.top) / square.height());
        } else if (touched == HUE) {
            hsv[0] = Math.min(clamp((y - hueBar.top) / hueBar.height()) * 360f, 359.99f);
        } else if (touched == ALPHA) {
            alpha = Math.round(clamp((x - alphaBar.left) / alphaBar.width()) * 255f);
        } else {
            return;
        }
        color = Color.HSVToColor(alpha, hsv);
        invalidate();
        if (listener != null) {
            listener.onColorChanged();
        }
    }

    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
