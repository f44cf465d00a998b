// Stand-in for com.scwang.smartrefresh (SmartRefreshLayout 1.x, not served by any registry): pull down to refresh, scroll to the end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Holds one content child. Pulling the content down past a threshold starts a refresh; with auto load-more, scrolling a RecyclerView in it to its end starts loading more. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownY;
    private boolean mPulling;
    private RecyclerView mWatched;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (70 * context.getResources().getDisplayMetrics().density);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Nothing scrolls after loading here, so this has no effect. */
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    /** There is no footer that could follow, so this has no effect. */
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        // Clearing the flag is all this stub does after the delay; the library also animates its
        // header view back, and this stub draws no header or footer at all.
        postDelayed(() -> mRefreshing = false, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> mLoading = false, Math.max(0, delayed));
        return this;
    }

    /** Starts a refresh after {@code delayed} ms as if the user had pulled; false if refreshing is off or already running. */
    public boolean autoRefresh(int delayed, int duration, float dragRate) {
        // The duration and dragRate arguments are ignored: nothing is dragged down or animated,
        // and the refresh listener is simply called after the delay, whereas the library animates
        // its header open using them.
        if (!mEnableRefresh || mRefreshing || mLoading) return false;
        postDelayed(this::startRefresh, Math.max(0, delayed));
        return true;
    }

    private void startRefresh() {
        if (mRefreshing || !mEnableRefresh) return;
        mRefreshing = true;
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mLoading || mRefreshing || !mEnableLoadMore) return;
        mLoading = true;
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RecyclerView rv = findList(content());
        if (rv != null && rv != mWatched) {
            mWatched = rv;
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Loading more starts only from this scroll check reaching the list's end; the
                    // library also lets the user drag the content up past its end, which this stub
                    // does not handle.
                    if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView rv = findList(((ViewGroup) v).getChildAt(i));
                if (rv != null) return rv;
            }
        }
        return null;
    }

    /** The view whose top decides whether a pull is a refresh: the list inside, else the content itself. */
    private boolean contentAtTop() {
        View target = mWatched != null ? mWatched : content();
        return target == null || !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && mEnableRefresh && !mRefreshing && ev.getY() - mDownY > mTouchSlop && contentAtTop()) {
                    mPulling = true;
                }
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = mEnableRefresh && !mRefreshing && contentAtTop();
                return mPulling;
            case MotionEvent.ACTION_MOVE:
                if (mPulling && content != null) content.setTranslationY(Math.max(0, (ev.getY() - mDownY) / 2));
                return mPulling;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mPulling) return false;
                mPulling = false;
                if (content != null) content.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && (ev.getY() - mDownY) / 2 >= mTriggerDistance) startRefresh();
                return true;
            default:
                return mPulling;
        }
    }
}
