package com.mivorio.dev19570.app36680;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * This class provides a view holder for feed entries, reducing the need to call findViewById for list items.
 * Each element inside the entry view has a reference stored here.
 */
public final class EntryViewHolder {
    /**
     * A null field means the layout lacks that view; bindView skips it.
     */
    TextView titleView = null;
    TextView summaryView = null;
    TextView dateView = null;
    ImageView thumbnailView = null;

    /**
     * The row's _id, used to keep the top entry in place after a reload.
     */
    int entryId = 0;

    protected EntryViewHolder() {
    }
}
