/*
 * Lists one section's stored entries from db in the pull-to-refresh list and starts RssService to
 * fetch the section's feed, once with force false on creation. The section index set in
 * SectionActivity.onCreate picks both the feed URL and the content action from parallel resource
 * arrays, so super.onCreate must run first. A local receiver for ACTION_FEED_LOADED lives from
 * onCreate to onDestroy. A tap either opens the entry's link or starts RSSClassicContentActivity
 * with the entry id and mode.
 */
package com.mivorio.dev19570.app36680;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A feed section: the section's stored articles, newest first; a pull fetches its feed again.
 * The feed URL in the launching intent's data, when there is one, takes the resource's place.
 */
public abstract class RssActivity extends SectionActivity implements AdapterView.OnItemClickListener {
    static final String EXTRA_ENTRY = "entry";
    static final String EXTRA_MODE = "mode";

    private String feedUrl;
    private ContentAction contentAction;
    private RssCursorAdapter adapter;
    private FeedLoadedReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // The same index reads activity_feeds here and activity_content_actions below, so the two
        // arrays must stay aligned.
        feedUrl = data != null ? data.toString() : getResources().getStringArray(R.array.activity_feeds)[index];
        // Enum valueOf throws IllegalArgumentException when the resource string names no
        // ContentAction constant.
        contentAction = ContentAction.valueOf(getResources().getStringArray(R.array.activity_content_actions)[index]);

        ListView list = pullToRefresh.getRefreshableView();
        Cursor cursor = db.sectionEntries(getContentResolver(), index);
        adapter = new RssCursorAdapter(this, cursor, list, R.layout.rss_feed_row, (byte) 0);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        TextView empty = new TextView(this);
        empty.setText(R.string.feed_empty);
        list.setEmptyView(empty);

        // Registered before the first reload starts the service.
        receiver = new FeedLoadedReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(RssService.ACTION_FEED_LOADED));
        reload(false);
    }

    /**
     * Starts RssService for this section's feed; force is true when the user asked for it.
     */
    void reload(boolean force) {
        // The source extra is the section index as a long; RssService hands it to FeedParser and
        // sends it back in its broadcast.
        startService(new Intent(this, RssService.class).setData(Uri.parse(feedUrl))
                .putExtra(RssService.EXTRA_SOURCE, (long) index).putExtra(RssService.EXTRA_FORCE, force));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Browser mode reads the link column of the tapped row; other modes pass the row id, which
        // a CursorAdapter takes from _id.
        if (contentAction == ContentAction.OPEN_LINK_IN_BROWSER) {
            Cursor cursor = adapter.getCursor();
            cursor.moveToPosition(position);
            LinkUtil.openLink(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
        } else {
            startActivity(new Intent(this, RSSClassicContentActivity.class).putExtra(RssService.EXTRA_SOURCE, (long) index)
                    .putExtra(EXTRA_ENTRY, id).putExtra(EXTRA_MODE, contentAction.name()));
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // changeCursor closes the old cursor, so the section's query is released with the
        // activity.
        adapter.changeCursor(null);
        super.onDestroy();
    }
}
