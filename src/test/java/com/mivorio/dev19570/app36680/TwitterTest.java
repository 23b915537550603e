/*
 * Checks that section 10 uses its pull-to-refresh gesture to sign in and out. Each pull drags the
 * header past the release point, and the list's empty view serves as the status text. The test
 * waits until the header has scrolled back between the two pulls.
 */
package com.mivorio.dev19570.app36680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {

    @Test
    public void aPullSignsInAndTheNextSignsOut() throws Exception {
        // Section 10 needs no feed URL, so null is passed.
        Twitter11228 section = App.open(10, null);
        assertEquals("Twitter Post", section.getTitle().toString());
        PullToRefreshListView view = section.pullToRefresh;
        // The list's empty view shows the sign-in state, since this section lists no rows.
        TextView status = (TextView) view.getRefreshableView().getEmptyView();
        TextView label = (TextView) view.header.findViewById(R.id.pull_to_refresh_text);
        assertFalse(section.session.isLoggedIn());

        // Dragging 2 × headerHeight + 40 px is taken as enough to reach "Release to refresh"
        // before letting go; FeedListTest.pull checks that label.
        FeedListTest.pull(view, 2 * view.headerHeight + 40, label, "Release to refresh");
        assertTrue(section.session.isLoggedIn());
        assertEquals(section.getString(R.string.twitter_signed_in), status.getText().toString());
        // After the release the label is back at "Pull to refresh".
        assertEquals("Pull to refresh", label.getText().toString());
        // The header must have scrolled back to 0 before the second pull starts.
        App.until(() -> view.getScrollY() == 0);

        FeedListTest.pull(view, 2 * view.headerHeight + 40, label, "Release to refresh");
        assertFalse(section.session.isLoggedIn());
        assertEquals(section.getString(R.string.twitter_signed_out), status.getText().toString());
    }
}
