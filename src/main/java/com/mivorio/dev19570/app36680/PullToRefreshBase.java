/*
 * Builds the layout at construction: the header is added and measured first, negative top padding
 * hides it, and the subclass's view fills the rest. A downward drag past the touch slop, with the
 * child at its top, is intercepted. onTouchEvent then scrolls the layout to negative y to reveal
 * the header. A pull of the full header height moves the state from PULL to RELEASE. Letting go in
 * RELEASE enters REFRESHING and calls the listener; letting go in any other state springs back.
 * onRefreshComplete returns to PULL. HeaderScrollRunnable animates each scroll on the handler.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds PullToRefreshHeader above a refreshable view. Pulling the view down past the header's
 * height and letting go starts a refresh; letting go earlier springs back.
 */
public abstract class PullToRefreshBase extends LinearLayout {
    static final int STATE_PULL = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_REFRESHING = 2;
    /** The header moves half as far as the finger. */
    private static final float FRICTION = 2.0f;

    final PullToRefreshHeader header;
    final View refreshableView;
    final int headerHeight;
    private final int touchSlop;
    private final Handler handler = new Handler();
    private HeaderScrollRunnable scrollRunnable;
    private RefreshListener refreshListener;
    int state = STATE_PULL;
    private float initialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_pull_label), context.getString(R.string.pull_to_refresh_refreshing_label));
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // MeasureSpec 0 is UNSPECIFIED, which gives the header's natural height before any layout
        // pass.
        header.measure(0, 0);
        headerHeight = header.getMeasuredHeight();
        // The header sits above the top edge until the view is scrolled down.
        setPadding(0, -headerHeight, 0, 0);
        // Called during this constructor, so the subclass's own fields are not yet initialised.
        refreshableView = createRefreshableView(context, attrs);
        // A height of 0 with weight 1 makes the view take all the height left after the header.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the refreshable view shows its top, so a pull down reveals the header.
     */
    protected abstract boolean isReadyForPull();

    public final void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    private void smoothScrollTo(int y) {
        // The running animation is stopped so that two runnables never scroll at once.
        if (scrollRunnable != null) {
            scrollRunnable.stop();
        }
        if (getScrollY() != y) {
            scrollRunnable = new HeaderScrollRunnable(this, handler, getScrollY(), y);
            handler.post(scrollRunnable);
        }
    }

    /**
     * Returns the header to its pull state and scrolls it away.
     */
    public final void onRefreshComplete() {
        // Has no effect when no pull or refresh is in progress.
        if (state != STATE_PULL) {
            state = STATE_PULL;
            header.showPullState();
            smoothScrollTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (state != STATE_REFRESHING && isReadyForPull()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                initialY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Only a downward move farther than the touch slop takes the gesture from the
                // child.
                return event.getY() - initialY > touchSlop;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While refreshing, touches are not consumed and the header stays put.
        if (state == STATE_REFRESHING) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                // The rest of the gesture is received only when the child shows its top.
                return isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                // Upward moves give 0. For example, a finger 120 px below its start gives
                // min(-120, 0) / 2 = -60, which scrolls the content down by 60 and shows 60 px of
                // header.
                int scroll = Math.round(Math.min(initialY - event.getY(), 0) / FRICTION);
                setHeaderScroll(scroll);
                // With an 80 px header, the finger must travel 160 px before a release starts a
                // refresh.
                if (state == STATE_PULL && -scroll >= headerHeight) {
                    state = STATE_RELEASE;
                    header.showReleaseState();
                } else if (state == STATE_RELEASE && -scroll < headerHeight) {
                    state = STATE_PULL;
                    header.resetToPullState();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_RELEASE) {
                    state = STATE_REFRESHING;
                    header.showRefreshingState();
                    // Holds the whole header in view while the refresh runs.
                    smoothScrollTo(-headerHeight);
                    refreshListener.onRefresh();
                } else {
                    // A pull shorter than the header springs back out of sight.
                    smoothScrollTo(0);
                }
                return true;
        }
        return false;
    }
}
