/*
 * Tests the article reader that opens when an entry of a section list is tapped. openReader drives
 * the path. App.open shows a section for reader.xml, the service that the section started is run
 * by hand, and once three rows show, a tap on one starts the reader, which is built here from the
 * started intent. page rebuilds the tag of the current page's fragment from the pager id and the
 * item id of the current position, and webView reads that fragment's web view. The WebViewClient
 * callbacks are called directly on the shadow web view, which loads nothing itself.
 */
package com.mivorio.dev19570.app36680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private final FeedServer server = FeedTest.newServer();

    @After
    public void stop() {
        server.close();
    }

    /** Opens the section at the dashboard position on reader.xml and taps the entry at position. */
    static RSSClassicContentActivity openReader(FeedServer server, int section, int position) throws Exception {
        RssActivity list = App.open(section, server.url("/reader.xml"));
        // The section only starts RssService. Its intent is taken from the shadow application and
        // run through App.fetch, so the rows exist before the list is read.
        App.fetch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        ListView entries = list.pullToRefresh.getRefreshableView();
        // The taps and the adapter count below rely on all three rows of reader.xml being shown.
        App.until(() -> entries.getChildCount() == 3);
        // Passing the row view, its position and its id goes through the list's click listener, as
        // a real tap does.
        entries.performItemClick(entries.getChildAt(position), position, entries.getItemIdAtPosition(position));
        // setup takes the activity through create, start and resume with the intent the tap
        // started.
        return Robolectric.buildActivity(RSSClassicContentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** The page on show and its fragment. */
    static RSSContentFragment page(RSSClassicContentActivity reader) {
        ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
        // The tag holds the item id of the current position, not the position itself.
        long id = ((CursorPagerAdapter) pager.getAdapter()).getItemId(pager.getCurrentItem());
        // The result is null until the pager has made this page's fragment, so after a page change
        // a test waits for it.
        return (RSSContentFragment) reader.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + id);
    }

    static WebView webView(RSSClassicContentActivity reader) {
        return (WebView) page(reader).getView().findViewById(R.id.webview);
    }

    @Test
    public void showsTheTappedArticleInAPagerOfItsSection() throws Exception {
        RSSClassicContentActivity reader = openReader(server, 0, 1);
        ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
        // The pager holds all three entries of the section and opens at the tapped position 1.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // For a summary-only entry, the HTML is loaded with the entry's link as base URL. It
        // starts with the title as a heading and ends with the summary.
        ShadowWebView.LoadDataWithBaseURL second = shadowOf(webView(reader)).getLastLoadDataWithBaseURL();
        assertEquals(server.url("/second.html"), second.baseUrl);
        assertTrue(second.data.startsWith("<h2>Second</h2>"));
        assertTrue(second.data.endsWith("<b>Summary only</b>"));

        // Changing page makes a fragment for item 0, so the test waits until both it and its view
        // exist.
        pager.setCurrentItem(0);
        App.until(() -> page(reader) != null && page(reader).getView() != null);
        String first = shadowOf(webView(reader)).getLastLoadDataWithBaseURL().data;
        // For an entry with full content, that content ends the HTML and the "Short" text is left
        // out.
        assertTrue(first.endsWith("<p>Full text</p>"));
        assertFalse(first.contains("Short"));

        ShadowWebView web = shadowOf(webView(reader));
        // onPageStarted must mark the fragment as loading and show its progress view;
        // onPageFinished must hide the view again.
        web.getWebViewClient().onPageStarted(webView(reader), server.url("/first.html"), null);
        assertTrue(page(reader).pageLoading);
        assertEquals(View.VISIBLE, page(reader).getView().findViewById(R.id.progress).getVisibility());
        web.getWebViewClient().onPageFinished(webView(reader), server.url("/first.html"));
        assertEquals(View.GONE, page(reader).getView().findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void inAppModeLoadsTheArticlesLink() throws Exception {
        // Section 1 works in in-app mode: the reader loads the entry's link itself instead of HTML
        // data.
        RSSClassicContentActivity reader = openReader(server, 1, 0);
        assertEquals(server.url("/first.html"), shadowOf(webView(reader)).getLastLoadedUrl());
    }

    @Test
    public void linksOpenTheirAppOrLoadInThePage() throws Exception {
        RSSClassicContentActivity reader = openReader(server, 0, 0);
        WebView view = webView(reader);
        ShadowWebView web = shadowOf(view);
        // A tel: link is handled by the client, which returns true and starts a dial activity.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "tel:5550100"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(reader).getNextStartedActivity().getAction());
        // A mailto: link starts an activity with the same URI as its data.
        web.getWebViewClient().shouldOverrideUrlLoading(view, "mailto:a@example.org");
        assertEquals("mailto:a@example.org", shadowOf(reader).getNextStartedActivity().getDataString());

        String link = server.url("/elsewhere.html");
        // With an anchor hit-test result the load counts as a tapped link, so it opens in another
        // app through ACTION_VIEW.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));
        web.getWebViewClient().shouldOverrideUrlLoading(view, link);
        Intent opened = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());

        // From here on, startActivity throws for intents that no activity resolves, so such a link
        // falls back to loading in the page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        web.getWebViewClient().shouldOverrideUrlLoading(view, link + "?nothing-handles-it");
        assertEquals(link + "?nothing-handles-it", web.getLastLoadedUrl());

        // With an UNKNOWN_TYPE hit-test result the load is not a tap, for example a redirect, so
        // it stays in the page and starts no activity.
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
        web.getWebViewClient().shouldOverrideUrlLoading(view, link + "?redirect");
        assertEquals(link + "?redirect", web.getLastLoadedUrl());
        assertNull(shadowOf(reader).getNextStartedActivity());
    }
}
