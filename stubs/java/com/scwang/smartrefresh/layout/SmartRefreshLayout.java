// Stand-in for SmartRefreshLayout 1.0.x, which no registry serves (the served 2.x is another package
// and API). Pull-to-refresh is androidx SwipeRefreshLayout's own gesture (it wraps exactly one child;
// the pull only starts when no scrolling view inside can scroll up); onRefresh is called as soon as a
// pull (touch or nested scroll) ends in a refresh, until finishRefresh. Load-more fires once, until
// finishLoadmore(), when a scrolling view inside reaches its end: a RecyclerView scrolled to its
// bottom, or a nested scroll going down that the content cannot take any further.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Spelled out: inside this class the simple name means SwipeRefreshLayout.OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mLoading;
    private boolean mRefreshNotified;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if ((dy > 0 || recyclerView.canScrollVertically(-1)) && !recyclerView.canScrollVertically(1)) {
                loadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                return canScrollUp(child);
            }
        });
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setRefreshing(false);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        mLoading = false;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchRecyclerViews(this);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A refresh started in code is not reported, as with SwipeRefreshLayout.
        mRefreshNotified = refreshing;
        super.setRefreshing(refreshing);
    }

    // SwipeRefreshLayout decides at the end of a pull (touch or nested scroll) whether it starts
    // refreshing; its own listener only fires after the spinner animation has been drawn, so the
    // refresh is reported here, as soon as the pull has started it.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        notifyRefresh();
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        super.onStopNestedScroll(target);
        notifyRefresh();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyConsumed + dyUnconsumed > 0 && !target.canScrollVertically(1)) {
            loadmore();
        }
    }

    private void notifyRefresh() {
        if (isRefreshing() && !mRefreshNotified) {
            mRefreshNotified = true;
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        }
    }

    private void loadmore() {
        if (mLoadmoreListener != null && !mLoading) {
            mLoading = true;
            mLoadmoreListener.onLoadmore(this);
        }
    }

    private void watchRecyclerViews(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).removeOnScrollListener(mScrollListener);
            ((RecyclerView) view).addOnScrollListener(mScrollListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchRecyclerViews(group.getChildAt(i));
            }
        }
    }

    /** True when the view or any view inside it can scroll up, so a pull belongs to the content. */
    private static boolean canScrollUp(View view) {
        if (view == null) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
