/*
 * Uses an InnerListView as the refreshable view. The list is ready for a pull when it has no
 * children, or when its first item sits at the top with its top edge not scrolled off.
 * setEmptyView adds a view that shares the height left below the header with the list, by weight.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A pull to refresh list. Its empty view takes the list's place in the layout while the list is
 * empty.
 */
public final class PullToRefreshListView extends PullToRefreshBase {
    private View emptyView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return new InnerListView(this, context, attrs);
    }

    public ListView getRefreshableView() {
        return (ListView) refreshableView;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView list = getRefreshableView();
        // A first child with a negative top is partly scrolled off, so a drag then scrolls the
        // list instead of pulling.
        return list.getFirstVisiblePosition() == 0 && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= 0);
    }

    public void setEmptyView(View newEmptyView) {
        if (emptyView != null) {
            // Only one empty view stays attached; the previous one is removed.
            removeView(emptyView);
        }
        emptyView = newEmptyView;
        addView(newEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        ((InnerListView) refreshableView).onViewClick(newEmptyView);
    }
}
