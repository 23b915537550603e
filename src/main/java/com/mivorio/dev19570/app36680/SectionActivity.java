package com.mivorio.dev19570.app36680;

import android.os.Bundle;

/**
 * A section opened from the dashboard: titled from its place in activity_classes, its screen a
 * PullToRefreshListView whose refresh is the section's own callback.
 */
public abstract class SectionActivity extends BaseActivity {
    int index;
    PullToRefreshListView pullToRefresh;

    abstract RefreshListener newRefreshListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = ActivityUtils.getActivityIndex(this);
        ActivityUtils.checkIndex(index);
        setTitle(ActivityUtils.getActivityTitle(this, index));
        pullToRefresh = new PullToRefreshListView(this, null);
        pullToRefresh.setRefreshListener(newRefreshListener());
        setContentView(pullToRefresh);
    }
}
