/*
 * A LinearLayoutManager for picker wheels. A LinearSnapHelper settles the nearest item at the
 * center, and children shrink, and optionally fade, the farther they are from the center during
 * layout and scrolling. When scrolling goes idle, the listener receives the centered position.
 * With a nonzero visibleCount, onMeasure sizes the view from the first item and pads both ends so
 * the end items can reach the center; otherwise automatic measuring is used. recyclerView is set
 * on attach and cleared on detach, and measuring and the idle callback read it.
 */
package com.ralnetix.elevator.cn.other;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.SnapHelper;

public class PickerLayoutManager extends LinearLayoutManager {
    /**
     * 缩放比例
     */
    private float minScale;
    /**
     * 滚动监听
     */
    private OnItemSettledListener pickerListener;
    /**
     * 可见条目数量
     */
    private int visibleCount;
    /**
     * 布局方向，默认横向
     */
    private int orientation;
    /**
     * 是否同时改变透明度
     */
    private boolean alphaEnabled;

    private SnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;

    /**
     * 获取中间选中项
     *
     * @return 获取中间
     */
    public int getCurrentPosition() {
        // Returns 0 when no view is snapped, for example when there are no children, which looks
        // the same as the first item being selected.
        View centerView = snapHelper.findSnapView(this);
        if (centerView != null) {
            return getPosition(centerView);
        }
        return 0;
    }

    /**
     * 横向缩放效果
     */
    private void scaleHorizontally() {
        // 当前RecyclerView显示区域的中心坐标x
        float centerX = getWidth() / 2.0f;
        // 遍历RecyclerView中的子View，改变大小
        for (int i = 0; i < getChildCount(); i++) {
            // 获取遍历到的子View
            View childView = getChildAt(i);
            // Distance is capped at centerX, so scale runs linearly from 1 at the center to
            // minScale at the edge and beyond. For example, width 600 gives centerX 300; a child
            // centered at 450 has diff 150, and with minScale 0.6 the scale is 1 - 0.4 * 150 / 300
            // = 0.8, also used as alpha.
            if (childView != null) {
                // 获取遍历到的子View的中心坐标x
                float childViewCenterX = (getDecoratedLeft(childView) + getDecoratedRight(childView)) / 2.0f;
                // 计算遍历到的子View的中心坐标x到当前RecyclerView显示区域中心坐标的距离
                float diff = Math.abs(centerX - childViewCenterX);
                // 当遍历到的子View的中心坐标x离当前RecyclerView显示区域的中心坐标越远，缩放比例越小
                float scale = 1 + (minScale - 1) * Math.min(centerX, diff) / centerX;
                // 设置缩放比例
                childView.setScaleX(scale);
                childView.setScaleY(scale);
                // 设置透明度
                if (alphaEnabled) {
                    childView.setAlpha(scale);
                }
            }
        }
    }

    /**
     * 竖向缩放效果
     */
    private void scaleVertically() {
        // 当前RecyclerView显示区域的Y坐标
        float centerY = getHeight() / 2.0f;
        // 遍历RecyclerView中的子View，改变大小
        for (int i = 0; i < getChildCount(); i++) {
            // 获取遍历到的子View
            View childView = getChildAt(i);
            // Same rule as the horizontal case: with height 400 and minScale 0.5, a child centered
            // 100px from the middle gets 1 - 0.5 * 100 / 200 = 0.75.
            if (childView != null) {
                // 获取遍历到的子View的Y坐标
                float childViewCenterY = (getDecoratedTop(childView) + getDecoratedBottom(childView)) / 2.0f;
                // 计算遍历到的子View的Y坐标到当前RecyclerView显示区域Y坐标的距离
                float diff = Math.abs(centerY - childViewCenterY);
                // 当遍历到的子View的Y坐标离当前RecyclerView显示区域的中心坐标越远，缩放比例越小
                float scale = 1 + (minScale - 1) * Math.min(centerY, diff) / centerY;
                // 设置缩放比例
                childView.setScaleX(scale);
                childView.setScaleY(scale);
                // 设置透明度
                if (alphaEnabled) {
                    childView.setAlpha(scale);
                }
            }
        }
    }

    /**
     * 测量时按可见数量计算尺寸，并设置内边距让首尾条目能居中
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Reads recyclerView, so the manager must already be attached. These padding-based sizes
        // are the result when there are no items or visibleCount is zero.
        int width = RecyclerView.LayoutManager.chooseSize(widthSpec, (getPaddingLeft() + getPaddingRight()), ViewCompat.getMinimumWidth(recyclerView));
        int height = RecyclerView.LayoutManager.chooseSize(heightSpec, (getPaddingTop() + getPaddingBottom()), ViewCompat.getMinimumHeight(recyclerView));
        if (state.getItemCount() == 0 || visibleCount == 0) {
            setMeasuredDimension(width, height);
            return;
        }
        // The first item's measured size stands for every item, so all items are expected to be
        // the same size along the scroll axis.
        View view = recycler.getViewForPosition(0);
        measureChildWithMargins(view, widthSpec, heightSpec);
        int itemSize;
        if (orientation == HORIZONTAL) {
            itemSize = view.getMeasuredWidth();
            width = itemSize * visibleCount;
            // Padding on each side equals the items that fit on one side of the center slot: for
            // visibleCount 5 and items 100px, the width is 500 and the padding 200, so item 0 can
            // sit in the middle slot.
            int offset = (visibleCount - 1) / 2 * itemSize;
            recyclerView.setPadding(offset, 0, offset, 0);
        } else if (orientation == VERTICAL) {
            itemSize = view.getMeasuredHeight();
            height = itemSize * visibleCount;
            int offset = (visibleCount - 1) / 2 * itemSize;
            recyclerView.setPadding(0, offset, 0, offset);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Items scrolled into the padding area are still drawn, so the slots beside the center are
        // not left blank.
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    /**
     * 横向滑动时更新缩放效果
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scales children by their positions before this dx is applied; the next scroll step or
        // layout brings them up to date.
        scaleHorizontally();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * 竖向滑动时更新缩放效果
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scaleVertically();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * 布局完成后按方向应用缩放效果
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Pre-layout positions are temporary during item animations, so scaling waits for the real
        // layout.
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }
        if (orientation == HORIZONTAL) {
            scaleHorizontally();
        } else if (orientation == VERTICAL) {
            scaleVertically();
        }
    }

    /**
     * 滚动停止时回调当前选中位置
     *
     * @param state RecyclerView滑动状态
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (null != pickerListener) {
                // Reports the snapped position each time scrolling comes to rest, including after
                // the snap helper's settling scroll.
                pickerListener.onItemSettled(recyclerView, getCurrentPosition());
            }
        }
    }

    // 未指定可见数量时才使用自动测量
    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView rely on the onMeasure above, which sizes by
        // visibleCount.
        return visibleCount == 0;
    }

    /**
     * Passes no context, which LinearLayoutManager accepts, with normal item order.
     */
    protected PickerLayoutManager() {
        // Horizontal, matching the default of the orientation field.
        super(null, HORIZONTAL, false);
    }

    /**
     * 监听器接口
     */
    public interface OnItemSettledListener {
        void onItemSettled(RecyclerView recyclerView, int position);
    }
}
