// Stand-in for SmartRefreshLayout 1.x (the served 2.x is built on the old support library and fails here): a SwipeRefreshLayout
// for pull to refresh, plus load-more when a RecyclerView child is scrolled to its end. The header and footer made by the
// default creators are laid over the top and bottom edge while refreshing and loading.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public interface DefaultRefreshHeaderCreator {
        View createRefreshHeader(Context context, RefreshLayout layout);
    }

    public interface DefaultRefreshFooterCreator {
        RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
    }

    private static DefaultRefreshHeaderCreator headerCreator = (context, layout) -> new ClassicsHeader(context);
    private static DefaultRefreshFooterCreator footerCreator = (context, layout) -> new ClassicsFooter(context);

    private final View header;
    private final View footer;
    private Runnable refreshAction;
    private Runnable loadMoreAction;
    private boolean enableLoadMore = true;
    private boolean loading;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub always takes the header and footer from the creators, unlike the library,
        // which first uses a header or footer declared as a child in the layout and uses the
        // creators only when there is none.
        header = headerCreator.createRefreshHeader(context, this);
        footer = (View) footerCreator.createRefreshFooter(context, this);
        super.setOnRefreshListener(() -> {
            header.setVisibility(VISIBLE);
            if (refreshAction != null) {
                refreshAction.run();
            } else {
                // With no listener set, this stub ends the refresh at once; the library instead
                // closes it by itself after a delay.
                finishRefresh();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // This stub starts load-more only when a RecyclerView that is a direct child is
            // scrolled to its end; the library also loads when any content is pulled up past its
            // end.
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                        if (dy > 0 && !view.canScrollVertically(1)) {
                            loadMore();
                        }
                    }
                });
            }
        }
        for (View v : new View[]{header, footer}) {
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild(header, widthMeasureSpec, heightMeasureSpec);
        measureChild(footer, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        header.layout(0, 0, width, header.getMeasuredHeight());
        footer.layout(0, height - footer.getMeasuredHeight(), width, height);
    }

    private void loadMore() {
        if (enableLoadMore && !loading && !isRefreshing() && loadMoreAction != null) {
            loading = true;
            footer.setVisibility(VISIBLE);
            loadMoreAction.run();
        }
    }

    /** The listener type is named in full: SwipeRefreshLayout's own OnRefreshListener would hide it. */
    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshAction = () -> listener.onRefresh(this);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshAction = () -> listener.onRefresh(this);
        loadMoreAction = () -> listener.onLoadMore(this);
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        header.setVisibility(GONE);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }
}
