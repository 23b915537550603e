package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * Provides fragments to display the articles of a feed in a pager.
 */
public final class RssFragmentFactory extends CursorPagerAdapter {
    /**
     * Read for contentMode, which is passed to every new fragment.
     */
    final RSSClassicContentActivity activity;

    /**
     * Constructor for the adapter.
     *
     * @param activity     The activity being paged.
     * @param context      The Activity context of the adapter.
     * @param fm           The fragment manager which allocates fragments for the pager.
     * @param cursor       The cursor iterator which provides the next object in the collection.
     */
    public RssFragmentFactory(RSSClassicContentActivity activity, Context context, FragmentManager fm, Cursor cursor) {
        // Rows must have title, link and pubdate columns, or newFragment throws from
        // getColumnIndexOrThrow.
        super(context, fm, cursor);
        this.activity = activity;
    }

    /**
     * Create a new fragment.
     *
     * @param dataCursor The cursor containing a row for the fragment.
     * @return A fragment with the parameters containing the RSS entry title,
     *         link, content and date to fill its layout.
     */
    @Override
    public final Fragment newFragment(final Cursor dataCursor) {
        //Get the title of the article.
        String title = dataCursor.getString(dataCursor.getColumnIndexOrThrow("title"));
        //Get the link to the article.
        String link = dataCursor.getString(dataCursor.getColumnIndexOrThrow("link"));
        String contentHtml = RSSClassicContentActivity.getContentHtml(dataCursor);
        // Stays empty unless pubdate is present and parses.
        String dateDisplay = "";
        //Get the date when the article was published.
        String dateString = dataCursor.getString(dataCursor.getColumnIndexOrThrow("pubdate"));
        // A null or empty pubdate gives an empty date string, never null.
        if (dateString != null && !dateString.equals("")) {
            //Parse the date as a Date object.
            final Date date = DateUtil.parse(dateString);
            //The current time to which the date is related.
            final Date now = new Date();
            //If the date was successfully parsed, then get the relative time as a string.
            if (date != null) {
                // The relative text is computed once against the creation time and is not
                // refreshed later.
                dateDisplay = DateUtil.formatRelative(date, now);
            } else {
                dateDisplay = "";
            }
        } else {
            dateDisplay = "";
        }
        //Construct a new RSSContentFragment object from the entry data.
        return RSSContentFragment.newInstance(title,
                link,
                contentHtml,
                dateDisplay, activity.contentMode);
    }
}
