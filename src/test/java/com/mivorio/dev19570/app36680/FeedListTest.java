/*
 * Robolectric tests of a feed section run against a local FeedServer. Entries from a served RSS
 * document are listed newest first with relative dates and thumbnails. A pull past the header
 * starts a forced fetch while the top entry keeps its place, and a tap follows the section's
 * content action. Each test opens a section through the dashboard with a server URL as intent
 * data, then runs the started RssService by hand with App.fetch, whose toast gives the new-article
 * count.
 */
package com.mivorio.dev19570.app36680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class FeedListTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop
     * closes.
     */
    private final FeedServer server = FeedTest.newServer();
    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

    @After
    public void stop() {
        server.close();
    }

    /**
     * Smallest RSS 2.0 document the parser accepts: items inside one channel.
     */
    static String rss(String items) {
        return "<rss version=\"2.0\"><channel>" + items + "</channel></rss>";
    }

    static String item(String title, int hoursAgo, boolean thumb) {
        // An RFC 822 pubDate hoursAgo hours before now; 2 gives a row that reads "2 hours ago".
        String date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(new Date(System.currentTimeMillis() - hoursAgo * 3600000L));
        // The link path is the title with dashes for spaces, so "Entry 1" becomes /Entry-1.html,
        // and the thumbnail is named after hoursAgo, as in /5.png.
        return "<item><title>" + title + "</title><link>http://HOST/" + title.replace(' ', '-') + ".html</link><pubDate>" + date + "</pubDate>"
                + (thumb ? "<enclosure type=\"image/png\" url=\"http://HOST/" + hoursAgo + ".png\"/>" : "") + "</item>";
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, float y) {
        // Every event uses x 50 and downTime 0; only the action and y vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 50, y, 0));
    }

    /** Drags down by distance, with the steps a finger takes, and lets go. */
    static void pull(PullToRefreshListView view, float distance, TextView label, String whileDragged) {
        touch(view, MotionEvent.ACTION_DOWN, 10);
        // A first small move of 20 before the full distance, as a finger would make.
        touch(view, MotionEvent.ACTION_MOVE, 30);
        touch(view, MotionEvent.ACTION_MOVE, 10 + distance);
        // Checked before release, while the header still shows the drag state.
        assertEquals(whileDragged, label.getText().toString());
        touch(view, MotionEvent.ACTION_UP, 10 + distance);
    }

    @Test
    public void listsTheSectionsEntriesWithRelativeDatesAndThumbnails() throws Exception {
        server.put("/list.xml", rss(item("Newer", 2, false) + item("Older", 5, true)));
        Rss14019 section = App.open(0, server.url("/list.xml"));
        ListView list = section.pullToRefresh.getRefreshableView();
        // Nothing is stored before the first fetch, so the empty view shows.
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());

        // The fetch the section started on creation; both items are new.
        assertEquals("2 new articles", App.fetch(application.getNextStartedService()));
        App.until(() -> list.getChildCount() == 2);
        View newer = list.getChildAt(0);
        assertEquals("Newer", text(newer, R.id.entry_title));
        assertEquals("2 hours ago", text(newer, R.id.entry_date));
        // The items carry no description, so that view is GONE.
        assertEquals(View.GONE, newer.findViewById(R.id.entry_description).getVisibility());
        ImageView defaultImage = (ImageView) newer.findViewById(R.id.thumbnail);
        // A row without an enclosure keeps the default image.
        assertEquals(R.drawable.rss_feed_default, shadowOf(defaultImage.getDrawable()).getCreatedFromResId());
        ImageView thumbnail = (ImageView) list.getChildAt(1).findViewById(R.id.thumbnail);
        App.until(() -> thumbnail.getDrawable() instanceof BitmapDrawable && thumbnail.getTag() == null);
        // The thumbnail was downloaded only once.
        assertEquals(1, (int) server.hits.get("/5.png"));
    }

    @Test
    public void aPullPastTheHeaderRefreshesAndTheTopEntryKeepsItsPlace() throws Exception {
        StringBuilder items = new StringBuilder();
        // Twelve entries aged 2 to 13 hours, with Entry 1 the newest.
        for (int i = 1; i <= 12; i++) {
            items.append(item("Entry " + i, i + 1, false));
        }
        server.put("/pull.xml", rss(items.toString()));
        Rss14019 section = App.open(0, server.url("/pull.xml"));
        App.fetch(application.getNextStartedService());
        PullToRefreshListView view = section.pullToRefresh;
        ListView list = view.getRefreshableView();
        App.until(() -> list.getChildCount() > 0);
        TextView label = (TextView) view.header.findViewById(R.id.pull_to_refresh_text);

        // A pull of exactly headerHeight is not enough: the label stays "Pull to refresh", no
        // service starts, and the view scrolls back to 0.
        pull(view, view.headerHeight, label, "Pull to refresh");
        assertNull(application.getNextStartedService());
        App.until(() -> view.getScrollY() == 0);

        // 2 × headerHeight + 40 is past the threshold: the label reads "Release to refresh" while
        // dragging, "Loading…" after release, and a forced fetch starts.
        pull(view, 2 * view.headerHeight + 40, label, "Release to refresh");
        assertEquals("Loading…", label.getText().toString());
        Intent refresh = application.getNextStartedService();
        assertTrue(refresh.getBooleanExtra(RssService.EXTRA_FORCE, false));

        // One item is prepended; the twelve already stored aren't counted, so the toast reports 1.
        server.put("/pull.xml", rss(item("Latest", 1, false) + items));
        assertEquals("1 new articles", App.fetch(refresh));
        App.until(() -> list.getCount() == 13 && view.getScrollY() == 0);
        assertEquals("Pull to refresh", label.getText().toString());
        // The new row lands at position 0 above the view, so Entry 1 stays the first visible row.
        assertEquals(1, list.getFirstVisiblePosition());
        assertEquals("Entry 1", text(list.getChildAt(0), R.id.entry_title));
    }

    @Test
    public void anEntryOpensAsItsSectionsContentActionSays() throws Exception {
        server.put("/one.xml", rss(item("Only", 1, false)));
        // Indexed by dashboard position; the loop skips position 2, hence its null.
        String[] expected = {"SHOW_RSS_CONTENT", "OPEN_LINK_IN_APP", null, "OPEN_LINK_IN_BROWSER"};
        for (int position : new int[]{0, 1, 3}) {
            RssActivity section = App.open(position, server.url("/one.xml"));
            App.fetch(application.getNextStartedService());
            ListView list = section.pullToRefresh.getRefreshableView();
            App.until(() -> list.getChildCount() == 1);
            list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
            Intent opened = shadowOf(section).getNextStartedActivity();
            // Section 3 opens links in the browser: an ACTION_VIEW intent with the item's link.
            if (position == 3) {
                assertEquals(Intent.ACTION_VIEW, opened.getAction());
                assertEquals(server.url("/Only.html"), opened.getDataString());
            } else {
                assertEquals(RSSClassicContentActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(expected[position], opened.getStringExtra(RssActivity.EXTRA_MODE));
                // The entry extra carries the row id of the tapped row.
                assertEquals(list.getItemIdAtPosition(0), opened.getLongExtra(RssActivity.EXTRA_ENTRY, -1));
            }
        }
    }
}
