/*
 * A ListView that hands any setEmptyView call to its owning PullToRefreshListView, while
 * onViewClick is the one route that sets the empty view on the list itself.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InnerListView
        extends ListView implements ViewClickListener {
    final PullToRefreshListView owner;

    public InnerListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    /**
     * Overridden only to make the superclass's protected context menu info public.
     */
    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    @Override
    public void onViewClick(View clickedView) {
        super.setEmptyView(clickedView);
    }

    @Override
    public void setEmptyView(View emptyView) {
        owner.setEmptyView(emptyView);
    }
}
