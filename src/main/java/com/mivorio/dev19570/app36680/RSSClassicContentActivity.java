/*
 * Reads the mode, source and entry id from the intent, queries that source's entries through
 * db.sectionEntries, and gives the cursor to RssFragmentFactory for the pager. The same cursor
 * serves sharing: currentArticle moves it to the pager's current position, so each canShare call
 * or share intent update repositions it. The share provider is made with the menu and updated on
 * each page change. The cursor is closed in onDestroy.
 */
package com.mivorio.dev19570.app36680;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The article reader: a section's articles in a pager, in the feed list's order, starting at the
 * tapped one.
 */
public final class RSSClassicContentActivity extends BaseActivity implements ShareEligibilityCheck {
    /**
     * How the articles are shown: their content, or the pages at their links.
     */
    ContentAction contentMode;
    private Cursor cursor;
    private ViewPager pager;
    ShareActionProvider shareProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rss_content);
        Intent intent = getIntent();
        // valueOf throws when the extra is missing or names no ContentAction constant.
        contentMode = ContentAction.valueOf(intent.getStringExtra(RssActivity.EXTRA_MODE));
        cursor = db.sectionEntries(getContentResolver(), intent.getLongExtra(RssService.EXTRA_SOURCE, -1));
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new RssFragmentFactory(this, this, getSupportFragmentManager(), cursor));
        // With -1 no row matches, because autoincrement ids start at 1, and the pager stays on the
        // first article.
        long entry = intent.getLongExtra(RssActivity.EXTRA_ENTRY, -1);
        // The scan runs through every row and leaves the cursor past the last one; later reads
        // reposition it.
        while (cursor.moveToNext()) {
            if (cursor.getLong(cursor.getColumnIndexOrThrow("_id")) == entry) {
                // false jumps straight to the page with no scroll animation.
                pager.setCurrentItem(cursor.getPosition(), false);
            }
        }
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateShareIntent();
            }
        });
        new NullInterstitialAd().shouldShowAd(this);
    }

    /**
     * The article's HTML: its content, or its summary when it has none.
     */
    static String getContentHtml(Cursor cursor) {
        String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        // A null or empty content falls back to the summary column.
        return content == null || content.equals("") ? cursor.getString(cursor.getColumnIndexOrThrow("summary")) : content;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        shareProvider = new ShareActionProvider(this);
        shareProvider.eligibilityCheck = this;
        menu.addSubMenu(R.string.share).getItem().setActionProvider(shareProvider).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Builds the intent for the opening page now, because the page listener fires only on a
        // change.
        updateShareIntent();
        return true;
    }

    /**
     * The current article can be shared when it has a link.
     */
    @Override
    public boolean canShare() {
        // An empty link disables sharing.
        return !currentArticle("link").equals("");
    }

    private String currentArticle(String column) {
        // Pager positions match cursor rows, because the pager's adapter was built from this same
        // cursor.
        cursor.moveToPosition(pager.getCurrentItem());
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private void updateShareIntent() {
        if (shareProvider != null) {
            shareProvider.setShareIntent(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, currentArticle("title")).putExtra(Intent.EXTRA_TEXT, currentArticle("link")));
        }
    }

    @Override
    protected void onDestroy() {
        cursor.close();
        super.onDestroy();
    }
}
