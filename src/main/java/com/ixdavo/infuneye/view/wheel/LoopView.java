/*
 * Draws a vertical text wheel whose position is selectedIndex plus offset divided by the row
 * height. Touch moves change only offset, and release folds offset back into selectedIndex. Row
 * height is twice the paint's font spacing, so setTextSize changes both the measured height and
 * how far a drag must go to pass one item. setItems keeps the caller's list itself.
 */
package com.ixdavo.infuneye.view.wheel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items whose middle row is the selected one. Dragging turns it; on release it
 * settles on the nearest item and tells the listener. It loops round unless setNotLoop is called.
 */
public class LoopView extends View {
    /**
     * Rows the measured height makes room for; drawing also paints one extra row past each edge so
     * partly shown items appear while dragging.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    /**
     * Used as the wanted width in onMeasure; it is 0 until setMaxTextWidth is called, so a
     * wrap-content width measures to zero.
     */
    private int maxTextWidth;
    private int selectedIndex;
    /** How far the wheel is dragged past the selected item, in pixels. */
    private float offset;
    private float lastY;
    private OnItemSelectedListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setMaxTextWidth(int maxTextWidth) {
        this.maxTextWidth = maxTextWidth;
        requestLayout();
    }

    public void setItems(List<String> items) {
        this.items = items;
        invalidate();
    }

    public void setInitPosition(int position) {
        selectedIndex = position;
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getFontSpacing() * 2;
    }

    /** The item at a wheel position: wrapped round when looping, else -1 past either end. */
    private int indexAt(int position) {
        // An empty list maps every position to -1, so nothing is drawn.
        if (items.isEmpty()) {
            return -1;
        }
        if (loop) {
            // floorMod wraps negatives upward: with 5 items, position -1 is item 4 and position 7
            // is item 2.
            return Math.floorMod(position, items.size());
        }
        return position < 0 || position >= items.size() ? -1 : position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(maxTextWidth, widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = itemHeight();
        // Fractional wheel position: half a row dragged from item 3 gives 3.5.
        float position = selectedIndex + offset / height;
        // Centres a row's text vertically. With an ascent of -20 and a descent of 5, the baseline
        // sits 7.5 pixels below the view's centre, putting the glyphs' middle on the centre line.
        float baseline = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        // Walks from three rows above the centre to three below it: the two visible on each side
        // plus one partly shown row.
        for (int i = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1; i <= position + VISIBLE_ITEMS / 2 + 1; i++) {
            int index = indexAt(i);
            if (index >= 0) {
                // Only the row nearest the centre is black; the rest are grey.
                paint.setColor(i == Math.round(position) ? Color.BLACK : Color.GRAY);
                canvas.drawText(items.get(index), getWidth() / 2f, baseline + (i - position) * height, paint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes offset grow, turning the wheel toward later items.
                offset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest row: with selectedIndex 2 and an offset of 1.6 rows, 3.6
                // rounds to 4.
                int target = Math.round(selectedIndex + offset / itemHeight());
                // Looping wraps the target into range, or gives 0 for an empty list. Otherwise the
                // target is clamped to the first or last item, and for an empty list both bounds
                // give 0.
                selectedIndex = loop ? Math.max(indexAt(target), 0) : Math.max(0, Math.min(target, items.size() - 1));
                offset = 0;
                invalidate();
                // The listener hears the settled index on every release or cancel, even when the
                // index did not change.
                if (listener != null) {
                    listener.onItemSelected(selectedIndex);
                }
                break;
        }
        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
