/*
 * A custom View that draws a ring chart. Each ChartSlice becomes a ring segment, drawn clockwise
 * from the top, sized by its share of its own total and filled with its colour. While the view is
 * selected, a light gray disc fills the centre. The constructor reads one radius dimension and
 * derives fixed bounding rectangles from it, and onMeasure asks for a square twice that radius
 * wide. setChartPortions and setSelected store their state and call invalidate so that onDraw
 * repaints.
 */
package com.evrizo.mobile.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.evrizo.mobile.android.StyleableIds;
import com.evrizo.mobile.android.tele2.R;

import java.util.ArrayList;

public class DonutChart extends View {

    public final Paint arcPaint;
    public Path arcPath;
    public final float radius;

    public final RectF outerBounds;
    public final RectF innerBounds;
    public final RectF centerBounds;

    public DonutChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableIds.singleAttrIds,
                0,
                0);

        try {
            // Index 0 of the single-attribute array gives the radius, which defaults to 20 pixels
            // when the attribute is absent.
            radius = a.getDimension(0, 20);
        }
        finally {
            a.recycle();
        }

        arcPaint = new Paint();
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(radius / 14);

        Paint blackPaint = new Paint();
        blackPaint.setColor(0xf0000000);
        blackPaint.setStyle(Paint.Style.STROKE);
        blackPaint.setAntiAlias(true);
        blackPaint.setStrokeWidth(6);
        blackPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

        outerBounds = new RectF();
        innerBounds = new RectF();
        RectF clip = new RectF();
        centerBounds = new RectF();

        // Each rectangle is inset equally on all sides, by a fraction of the radius, inside the
        // 2*radius square. With radius 100, outer spans 3.8 to 196.2 and inner spans 19.8 to
        // 180.2, so the ring is 16 px thick. Center spans 24.8 to 175.2, which lies inside the
        // ring's hole.
        float s1 = radius * 0.019f;
        float s2 = 2 * radius - s1;
        clip.set(s1, s1, s2, s2);

        s1 = radius * 0.038f;
        s2 = 2 * radius - s1;
        outerBounds.set(s1, s1, s2, s2);

        s1 = radius * 0.198f;
        s2 = 2 * radius - s1;
        innerBounds.set(s1, s1, s2, s2);

        s1 = radius * 0.248f;
        s2 = 2 * radius - s1;
        centerBounds.set(s1, s1, s2, s2);
    }

    /**
     * Builds a new shader on each call. The gradient is centred at (radius, radius) with radius
     * minus 5 as its extent; it holds color1 up to 60% of that extent and blends to color2 by 95%.
     * With equal colours, as onDraw passes them, the fill is solid.
     */
    public final void applyGradient(int color1, int color2) {
        RadialGradient radialGradient = new RadialGradient(
                radius, radius, radius - 5,
                new int[]{color1, color2},
                new float[] {0.60f, 0.95f},
                Shader.TileMode.CLAMP);

        arcPaint.setShader(radialGradient);
    }

    /**
     * When null, no slices are drawn. The list is stored by reference, so changes made to it later
     * appear on the next draw.
     */
    public ArrayList<ChartSlice> portions = null;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint m_arcPaint = arcPaint;

        if (portions != null)
        {
            float startAngle = 270;
            for(int i = 0; i < portions.size(); i++) {
                ChartSlice dataItem = portions.get(i);

                int total = dataItem.total;
                // Each share is rounded to a whole percent: value 1 of total 4 gives 25, which
                // becomes a 90 degree arc. A total of 0 makes the division infinite or NaN, which
                // Math.round turns into Integer.MAX_VALUE or 0.
                float percent = Math.round(dataItem.value * 100.0f / total);

                // a full circle is drawn just short of 360 degrees so the arc stays visible
                float arcAngle;
                if (percent == 100.0f)
                    arcAngle = 359.9f;
                else
                    arcAngle = percent * 3.6f;

                int color = dataItem.color;
                applyGradient(color, color);

                // The segment outline runs along the outer arc forward, then back along the inner
                // arc from the end angle, and close joins the two ends into a filled wedge of the
                // ring.
                arcPath = new Path();
                arcPath.reset();
                arcPath.arcTo(outerBounds, startAngle, arcAngle, false);
                arcPath.arcTo(innerBounds, startAngle + arcAngle, -arcAngle, false);
                arcPath.close();

                canvas.drawPath(arcPath, m_arcPaint);

                // A 118.8 degree slice moves the start by 118.8.
                startAngle += arcAngle;
                // Keeps the start angle within 0 to 360 as the slices add up.
                startAngle %= 360;
            }
        }

        // The disc is drawn after the slices, using the same paint with a gray shader.
        // centerBounds lies inside innerBounds, so the disc does not cover the ring.
        if (selected) {
            applyGradient(getContext().getColor(R.color.light_gray), getContext().getColor(R.color.light_gray));
            canvas.drawOval(centerBounds, m_arcPaint);
        }
    }

    public void setChartPortions(ArrayList<ChartSlice> portions) {
        this.portions = portions;
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The cast happens before doubling: a radius of 20.7 gives 40, not 41.
        int desiredHeight = (int)radius * 2;
        int desiredWidth = (int)radius * 2;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;
        // EXACTLY takes the parent's size, AT_MOST caps the desired size at the parent's size, and
        // UNSPECIFIED takes the desired size. For example, a desired 200 under AT_MOST 150 gives
        // 150.
        if (widthMode == MeasureSpec.EXACTLY)
            width = widthSize;
        else if (widthMode == MeasureSpec.AT_MOST)
            width = Math.min(desiredWidth, widthSize);
        else
            width = desiredWidth;

        if (heightMode == MeasureSpec.EXACTLY)
            height = heightSize;
        else if (heightMode == MeasureSpec.AT_MOST)
            height = Math.min(desiredHeight, heightSize);
        else
            height = desiredHeight;

        setMeasuredDimension(width, height);
    }

    /**
     * This flag alone controls the centre disc. setSelected does not call the View implementation,
     * so the View's own selected drawable state is not changed.
     */
    public boolean selected = false;
    @Override
    public void setSelected(boolean value) {
        selected = value;
        invalidate();
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }
}
