// Stand-in for PageIndicatorView (not served by any registry): a row of dots, one per page of a ViewPager, the current one filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot size, colours and spacing are fixed in this stub, and the page change is not animated;
     * the library reads these from its piv_ layout attributes and animates the dot.
     */
    private final float radius = 3 * getResources().getDisplayMetrics().density;
    private ViewPager viewPager;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        pager.addOnAdapterChangeListener((ViewPager p, PagerAdapter oldAdapter, PagerAdapter newAdapter) -> requestLayout());
        requestLayout();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int width = (int) (n == 0 ? 0 : radius * (4 * n - 2)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        int n = count();
        float x = (getWidth() - radius * (4 * n - 2)) / 2 + radius;
        for (int i = 0; i < n; i++, x += 4 * radius) {
            boolean selected = i == viewPager.getCurrentItem();
            paint.setColor(selected ? Color.WHITE : Color.argb(0x33, 255, 255, 255));
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
