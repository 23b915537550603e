package com.mivorio.dev19570.app36680;

import android.view.ViewTreeObserver;
import android.widget.GridView;

/**
 * Picks the number of grid columns once the dashboard grid has been laid out.
 */
final class ColumnCountListener implements
        ViewTreeObserver.OnGlobalLayoutListener
{

    /** The activity. */
    final MivorioDashboardActivity activity;

    /**
     * Instantiates a new column count listener.
     * 
     * @param activity
     *            the activity
     */
    ColumnCountListener(MivorioDashboardActivity activity)
    {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout
     * ()
     */
    @Override
    public void onGlobalLayout()
    {
        final GridView gridView = (GridView) activity
                .findViewById(R.id.gridview);
        if (gridView != null)
        {
            int width = gridView.getWidth();
            ViewTreeObserver vto = gridView.getViewTreeObserver();
            // Unregister before changing columns, so the layout pass that setNumColumns causes
            // does not call this listener again.
            vto.removeGlobalOnLayoutListener(this);
            // Widths over 1000 pixels get three columns. Exactly 1000 or less, including an
            // unmeasured width of 0, gets two.
            if (width > 1000)
            {
                gridView.setNumColumns(3);
            } else
            {
                gridView.setNumColumns(2);
            }
        }
    }
}
