/*
 * Tests that a feed fetched through App.fetch is stored as rows of its section, against a
 * FeedServer made for each test and closed after it. fetch builds the intent RssService is given,
 * with the feed URL as data and a source id as extra, and returns the message the fetch reports.
 * rows reads every stored row of one source back as ContentValues, in the order sectionEntries
 * returns them. The assertions expect that order to be newest first. Distinct source ids keep the
 * feeds of different tests apart.
 */
package com.mivorio.dev19570.app36680;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * A field, so each test instance gets its own server, port and hit counts.
     */
    private final FeedServer server = newServer();
    private final Context context = RuntimeEnvironment.getApplication();

    static FeedServer newServer() {
        try {
            return new FeedServer();
        } catch (Exception e) {
            // A field initialiser cannot throw the checked IOException, so a server that fails to
            // start fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    @After
    public void stop() {
        server.close();
    }

    private String fetch(String url, long source) {
        // The feed URL travels as the intent's data and the section as EXTRA_SOURCE. The returned
        // text is the fetch's report, such as "4 new articles".
        return App.fetch(new Intent(context, RssService.class).setData(Uri.parse(url)).putExtra(RssService.EXTRA_SOURCE, source));
    }

    private List<ContentValues> rows(long source) {
        List<ContentValues> rows = new ArrayList<>();
        // The try block closes the cursor even when a copy throws.
        try (Cursor cursor = db.sectionEntries(context.getContentResolver(), source)) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                // Copies each column with its type kept, so a later getAsLong("_id") works on the
                // copy.
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    @Test
    public void storesRssEntriesNewestFirstWithTheirThumbnailsAndOnlyOnce() {
        assertEquals("4 new articles", fetch(server.url("/rss.xml"), 0));
        List<ContentValues> rows = rows(0);
        assertEquals(4, rows.size());
        ContentValues enclosed = rows.get(0);
        assertEquals("Enclosed & dated", enclosed.getAsString("title"));
        assertEquals(server.url("/a.html"), enclosed.getAsString("link"));
        assertEquals("First summary", enclosed.getAsString("summary"));
        // pubdate is kept as "yyyy-MM-dd HH:mm:ss" text, which is why the rows compare as plain
        // strings.
        assertEquals("2026-12-01 10:00:00", enclosed.getAsString("pubdate"));
        assertEquals(server.url("/a.png"), enclosed.getAsString("thumb"));
        ContentValues mediaThumbnail = rows.get(1);
        assertEquals("2026-12-01 08:00:00", mediaThumbnail.getAsString("pubdate"));
        assertEquals(server.url("/b.png"), mediaThumbnail.getAsString("thumb"));
        assertEquals("<p>Encoded body</p>", mediaThumbnail.getAsString("content"));
        assertEquals(server.url("/c.png"), rows.get(2).getAsString("thumb"));
        // Row 2's thumb and media_link both hold the /c.png URL.
        assertEquals(server.url("/c.png"), rows.get(2).getAsString("media_link"));
        assertEquals(server.url("/d.png"), rows.get(3).getAsString("thumb"));

        // A second fetch of the same feed stores nothing again: the report counts 0 and the row
        // count stays at 4.
        assertEquals("0 new articles", fetch(server.url("/rss.xml"), 0));
        assertEquals(4, rows(0).size());
    }

    @Test
    public void storesAtomEntriesWithLinksResolvedAgainstXmlBase() {
        assertEquals("2 new articles", fetch(server.url("/atom.xml"), 1));
        List<ContentValues> rows = rows(1);
        assertEquals("Atom two", rows.get(0).getAsString("title"));
        assertEquals(server.url("/two.html"), rows.get(0).getAsString("link"));
        assertEquals("2026-12-03 06:30:00", rows.get(0).getAsString("pubdate"));
        ContentValues one = rows.get(1);
        // The relative link of this entry comes back resolved against the xml:base in atom.xml,
        // under /blog/posts/.
        assertEquals(server.url("/blog/posts/one.html"), one.getAsString("link"));
        assertEquals("2026-12-02 08:30:00", one.getAsString("pubdate"));
        assertEquals(server.url("/e.png"), one.getAsString("thumb"));
        assertEquals(server.url("/e.png"), one.getAsString("media_link"));
        assertEquals("<p>One</p>", one.getAsString("content"));

        // The feed's xml:base is this server, and each entry adds "posts/". So the relative
        // "three.html" must resolve to /posts/three.html, while an absolute href must be kept as
        // written.
        server.put("/base.xml", "<feed xmlns='http://www.w3.org/2005/Atom' xml:base='http://HOST'>"
                + "<entry xml:base='posts/'><title>Three</title><link href='three.html'/><updated>2026-12-04T08:30:00Z</updated>"
                + "<link rel='enclosure' type='image/png' href='https://example.org/f.png'/></entry><entry xml:base='posts/'>"
                + "<title>Four</title><link href='https://example.org/four.html'/><updated>2026-12-01T08:30:00Z</updated></entry></feed>");
        // Source 3 keeps these rows apart from the atom.xml rows of source 1.
        assertEquals("2 new articles", fetch(server.url("/base.xml"), 3));
        rows = rows(3);
        // Three carries the later updated time, so it comes first.
        assertEquals(server.url("/posts/three.html"), rows.get(0).getAsString("link"));
        assertEquals("https://example.org/f.png", rows.get(0).getAsString("media_link"));
        assertEquals("https://example.org/four.html", rows.get(1).getAsString("link"));
    }

    @Test
    public void aDeadUrlOrAPageThatIsNoFeedIsToldAsAFailure() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once yields a port nothing listens on, so the
        // fetch meets a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals("The feed could not be loaded", fetch("http://127.0.0.1:" + closedPort + "/rss.xml", 2));
        server.put("/page.html", "<html><body>Not a feed</body></html>");
        // This page is served with status 200 but is not a feed, and must give the same report as
        // the refused connection.
        assertEquals("The feed could not be loaded", fetch(server.url("/page.html"), 2));
        // Neither failure may store a row for source 2.
        assertEquals(0, rows(2).size());
    }

    @Test
    public void anEntrysThumbnailIsFetchedOnceThenReadFromTheCache() throws Exception {
        fetch(server.url("/rss.xml"), 0);
        // The provider URI of row 0's id. Opening it as a stream yields that entry's thumbnail,
        // which is /a.png.
        Uri uri = ContentUris.withAppendedId(db.CONTENT_URI, rows(0).get(0).getAsLong("_id"));
        // Two reads: both must return the PNG bytes the server sends for any .png path.
        for (int i = 0; i < 2; i++) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                assertArrayEquals(Files.readAllBytes(Paths.get(FeedServer.PNG)), in.readAllBytes());
            }
        }
        // A single hit shows the second read never reached the server.
        assertEquals(1, (int) server.hits.get("/a.png"));
    }
}
