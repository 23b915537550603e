package com.mivorio.dev19570.app36680;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class provides an adapter for the article list to a cursor and on demand fetch of article thumbnails.
 */
public final class RssCursorAdapter extends CursorAdapter {
    /**
     * Also used by ThumbnailLoadTask to open thumbnail streams.
     */
    protected Context context;
    protected final LayoutInflater inflater;

    protected int layoutResId;
    protected int titleViewId;
    protected int descriptionViewId;
    protected int dateViewId;
    protected int thumbnailViewId;
    /**
     * Column indices are resolved once in the constructor. Any later cursor must keep the same
     * column layout.
     */
    protected int idColumn;
    protected int titleColumn;
    protected int summaryColumn;
    protected int linkColumn;
    protected int contentColumn;
    protected int pubDateColumn;
    protected int thumbColumn;
    protected int mediaLinkColumn;

    /**
     * When true, media_link is tried before thumb. An empty or null media_link still falls back to
     * thumb.
     */
    protected boolean loadThumbnails = false;
    /**
     * Set by the five-argument constructor; it controls both the thumbnail lookup in newView and
     * loading in bindView.
     */
    protected boolean showThumbnails = false;

    /**
     * If either dimension is 0, the thumbnail keeps the size from the layout.
     */
    protected int thumbWidth = 0;
    protected int thumbHeight = 0;

    protected int thumbGravity = Gravity.CENTER;
    /**
     * Used only to keep the top visible entry in place when the content changes.
     */
    protected ListView listView;

    //Is the ListView showing a header view.
    protected boolean hasHeader = false;


    /**
     * Shared by all adapters. Keys are entry content URI strings; values are SoftReferences to
     * Bitmaps, so the VM may clear them under memory pressure. The 15 is an initial capacity, not
     * a limit.
     */
    protected final static ConcurrentHashMap<String, SoftReference<Bitmap>> bitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(15);

    /**
     * Every image in a title becomes the placeholder, so rendering titles never loads images.
     */
    static Html.ImageGetter imageGetter = new PlaceholderImageGetter();

    /**
     * Transparent and shared, so image tags in titles take up no visible space.
     */
    protected static ColorDrawable placeholderDrawable = new ColorDrawable(Color.TRANSPARENT);


    /**
     * Create a new RssCursorAdapter.
     *
     * @param context  The context to use for inflating views and loading thumbnails.
     * @param cursor   The data cursor.
     * @param lv       The list view.
     * @param resource The layout resource for the views.
     */
    public RssCursorAdapter(Context context, Cursor cursor, final ListView lv, int resource) {
        // autoRequery is true, so changes to the data reach onContentChanged below.
        super(context, cursor, true);

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        // Save layout
        layoutResId = resource;

        // Get reference to all the columns
        idColumn = cursor.getColumnIndexOrThrow("_id");
        // Throws IllegalArgumentException if the cursor lacks any of these columns.
        titleColumn = cursor.getColumnIndexOrThrow("title");
        summaryColumn = cursor.getColumnIndexOrThrow("summary");
        linkColumn = cursor.getColumnIndexOrThrow("link");
        contentColumn = cursor.getColumnIndexOrThrow("content");
        pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
        thumbColumn = cursor.getColumnIndexOrThrow("thumb");
        mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");

        // If the layout lacks any of these ids, the holder field is null and bindView skips it.
        titleViewId = R.id.entry_title;
        descriptionViewId = R.id.entry_description;
        dateViewId = R.id.entry_date;

        listView = lv;

        //We do not pass a header view into this method.
        hasHeader = false;
    }

    /**
     * Create a new RssCursorAdapter that shows thumbnails.
     *
     * @param context  The context to use for inflating views and loading thumbnails.
     * @param cursor   The data cursor.
     * @param lv       The list view.
     * @param resource The layout resource for the views.
     */
    public RssCursorAdapter(Context context, Cursor cursor, final ListView lv, int resource, final byte flag) {
        // The flag value is ignored; it only selects this thumbnail-enabled constructor.
        super(context, cursor, true);

        this.context = context;
        this.inflater = LayoutInflater.from(context);

        // Save layout
        layoutResId = resource;

        // Get reference to all the columns
        idColumn = cursor.getColumnIndexOrThrow("_id");
        titleColumn = cursor.getColumnIndexOrThrow("title");
        summaryColumn = cursor.getColumnIndexOrThrow("summary");
        linkColumn = cursor.getColumnIndexOrThrow("link");
        contentColumn = cursor.getColumnIndexOrThrow("content");
        pubDateColumn = cursor.getColumnIndexOrThrow("pubdate");
        thumbColumn = cursor.getColumnIndexOrThrow("thumb");
        mediaLinkColumn = cursor.getColumnIndexOrThrow("media_link");

        titleViewId = R.id.entry_title;
        descriptionViewId = R.id.entry_description;
        dateViewId = R.id.entry_date;

        // Only looked up in newView when showThumbnails is true.
        thumbnailViewId = R.id.thumbnail;
        showThumbnails = true;

        this.listView = lv;

        //We do not pass a header view into this method.
        hasHeader = false;
    }

    /**
     * Bind the row's view to its source data.
     *
     * @param view    The existing row view to update.
     * @param context The context.
     * @param cursor  The cursor containing the data to bind to the row.
     */
    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        //Check to make sure we were passed a view and a cursor to use for binding values.
        if (view != null && cursor != null) {
            //Get the view holder to update the view with the current row values.
            final EntryViewHolder holder = (EntryViewHolder)view.getTag();
            //Make sure the view holder isn't null before trying to bind the view.
            if (holder != null) {
                //Get the ID of the entry for other entry actions.
                holder.entryId = cursor.getInt(idColumn);

                //Load thumbnails if they are enabled and we have a thumbnail view.
                if (showThumbnails && holder.thumbnailView != null) {
                    // The tag holds the ThumbnailLoadTask currently loading into this view, or
                    // null if no load is pending.
                    final ImageView imageView = holder.thumbnailView;
                    //Only update if neither of the ImageView or the Cursor are null.
                    if (imageView != null && cursor != null) {
                        //Clear the previous image tag from the ImageView since we haven't loaded it yet.
                        imageView.setTag(null);
                        // Any exception during thumbnail handling is swallowed, leaving the image
                        // view as it was at that point.
                        try {
                            //Build the content URI of the entry.
                            Uri uri = ContentUris.withAppendedId(db.CONTENT_URI, cursor.getInt(idColumn));
                            // The bitmap is always loaded from the entry's content URI. The feed
                            // URLs below only decide whether a thumbnail exists.
                            if (uri != null) {
                                //Get the URI as a string.
                                final String uriString = uri.toString();
                                //Try to get the image from the cache.
                                final SoftReference<Bitmap> cachedImageRef = bitmapCache.get(uriString);
                                // Stays null on a cache miss or when the soft reference has been
                                // cleared.
                                Bitmap bitmap = null;
                                //Consider this a cache miss if the SoftReference is null or it contains a null for the bitmap.
                                if (cachedImageRef != null) {
                                    //The image was found in the cache.
                                    bitmap = cachedImageRef.get();
                                    // A cleared reference is removed so the next bind is a plain
                                    // miss.
                                    if (bitmap == null) {
                                        //If the Bitmap is null for the reference, then remove it. The Bitmap was dereferenced for GC.
                                        bitmapCache.remove(uriString);
                                    }
                                }
                                //If the image was in fact in the cache, then place it in the view.
                                if (bitmap != null) {
                                    //Set the bitmap on the ImageView.
                                    imageView.setImageBitmap(bitmap);
                                    //Clear any previous tags on the ImageView since we've loaded the image.
                                    imageView.setTag(null);
                                } else {
                                    //If the image wasn't in the cache, load it through the content URI.
                                    String thumbnailUrl = null;
                                    //If media links are preferred, get the media link.
                                    if (loadThumbnails) {
                                        // media_link is read only when loadThumbnails is set.
                                        thumbnailUrl = cursor.getString(mediaLinkColumn);
                                    }
                                    //If there is no media link or media links are not preferred, use the thumbnail column.
                                    if (thumbnailUrl == null || thumbnailUrl.equals("")) {
                                        //Get the thumbnail URL.
                                        thumbnailUrl = cursor.getString(thumbColumn);
                                    }
                                    //If the URL isn't null or empty, start loading the image.
                                    if (thumbnailUrl != null && !thumbnailUrl.equals("")) {
                                        //Unset the old image so we don't display a previous ViewHolder's image.
                                        imageView.setImageBitmap(null);
                                        //Initialize a new async task to load the bitmap.
                                        final ThumbnailLoadTask task = new ThumbnailLoadTask(this, imageView);
                                        //Set this task as the one which is currently loading the image.
                                        imageView.setTag(task);
                                        //Start the image loading.
                                        task.execute(uri);
                                    } else {
                                        //If there is no URL in the feed, use the default.
                                        imageView.setImageResource(R.drawable.rss_feed_default);
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        //Any exception while assigning the image is ignored.
                    }
                }
                //Update the title text if its TextView is not null.
                if (holder.titleView != null) {
                    //Get the entry title.
                    final String title = cursor.getString(titleColumn);
                    //If the string was found set the title with the HTML representations of special characters, such as an ampersand.
                    if (title != null) {
                        //Update the TextView with the HTML version of the title string.
                        holder.titleView.setText(Html.fromHtml(title, imageGetter, null));
                    } else {
                        //Title was null so set it as empty.
                        holder.titleView.setText("");
                    }
                }
                //Update the summary text if its TextView is not null.
                if (holder.summaryView != null) {
                    //Get the summary text.
                    final String summary = cursor.getString(summaryColumn);
                    // A null summary hides the view.
                    if (summary != null) {
                        //Remove the summary from the view if it matches the title.
                        if (summary.equals(cursor.getString(titleColumn)) || summary.equals("")) {
                            // Hidden when equal to the title or empty, so a row does not repeat
                            // its title.
                            holder.summaryView.setVisibility(View.GONE);
                        } else {
                            // Only leading whitespace is stripped; the text is set as plain text,
                            // unlike the title.
                            holder.summaryView.setText(summary.replaceAll("^\\s+", ""));
                            //Ensure that the summary view is visible.
                            if (holder.summaryView.getVisibility() != View.VISIBLE) {
                                holder.summaryView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        //If the summary is empty, remove it from view.
                        holder.summaryView.setVisibility(View.GONE);
                    }
                }
                //Update the date text if its TextView if not null.
                if (holder.dateView != null) {
                    //Display the date the article was published.
                    //Get the date string as it comes from the RSS feed.
                    final String dateString = cursor.getString(pubDateColumn);
                    //If the string is not null or empty test to see if the date is valid.
                    if (dateString != null && !dateString.equals("")) {
                        // DateUtil.parse returns null for unparseable strings, which the branch
                        // below handles.
                        final Date date = DateUtil.parse(dateString);
                        final Date now = new Date();
                        //If the date was parsed, show it.
                        if (date != null) {
                            // Relative to bind time; the text changes only when the row is bound
                            // again.
                            holder.dateView.setText(DateUtil.formatRelative(date, now));
                            //Set the TextView to visible.
                            holder.dateView.setVisibility(View.VISIBLE);
                        } else {
                            //The date was not parsed so clear it.
                            holder.dateView.setText("");
                        }
                    } else {
                        //The date was missing so clear it.
                        holder.dateView.setText("");
                    }
                }
            }
        }
    }

    /**
     * Create a new view from the parameters.
     *
     * @param context The Context in which the View is being created.
     * @param cursor  The cursor from which to get the data.
     * @param parent  The view to which the view will be added.
     * @return The view for the entry row.
     */
    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        //Inflate a new layout view.
        final View view = this.inflater.inflate(layoutResId, parent, false);
        // Views without a holder are left untouched by bindView.
        if (view != null) {
            //If the view is valid, initialize a view holder reference for it.
            final EntryViewHolder holder = new EntryViewHolder();
            //Store the TextViews reference for this holder.
            holder.titleView = (TextView)view.findViewById(titleViewId);
            // A missing id gives a null field, which bindView skips.
            holder.summaryView = (TextView)view.findViewById(descriptionViewId);
            holder.dateView = (TextView)view.findViewById(dateViewId);

            //If thumbnails are enabled initialize their view holder.
            if (showThumbnails) {
                //Save a reference to the ImageView from the item.
                holder.thumbnailView = (ImageView)view.findViewById(thumbnailViewId);
            } else {
                //No thumbnails.
                holder.thumbnailView = null;
            }

            //If the thumbnail dimensions were set then set the dimensions of the views.
            if (thumbWidth != 0 && thumbHeight != 0 && holder.thumbnailView != null) {
                //Set the LayoutParams for the thumbnail ImageView.
                holder.thumbnailView.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER));
                //Set the thumbnail selector image, which is a superimposed view for the thumbnail images.
                final ImageView selectorView = (ImageView)view.findViewById(R.id.thumbnail_selector);
                // The selector overlay is optional. When present it gets the same size so it
                // covers the thumbnail.
                if (selectorView != null) {
                    selectorView.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER));
                }
            }

            //Save the EntryViewHolder object to the view.
            view.setTag(holder);
        }

        return view;
    }

    /**
     * Method called when the cursor content changes. Keeps the top visible entry in place.
     */
    @Override
    protected final void onContentChanged() {
        // -1 means there is no anchor entry, so no scrolling happens after the reload.
        int desiredEntryId = -1;
        // The adapter row of the top visible entry, excluding any header.
        int desiredOffsetPosition = 0;
        if (listView != null) {
            //Get the top visible item.
            desiredOffsetPosition = listView.getFirstVisiblePosition();
            //If a header view is present, ignore it by decrementing the position.
            desiredOffsetPosition = hasHeader ? desiredOffsetPosition - 1 : desiredOffsetPosition;
            //Only worry about the view when it is a valid position.
            if (desiredOffsetPosition >= 0) {
                //Get the top visible item.
                final View child = listView.getChildAt(0);
                //Update the desired entry ID to reflect the current top visible entry.
                if (child != null) {
                    // Set by newView; null for views this adapter did not create.
                    final EntryViewHolder viewHolder = (EntryViewHolder)child.getTag();
                    if (viewHolder != null) {
                        desiredEntryId = viewHolder.entryId;
                    }
                }
            }
        }
        //Call the parent implementation.
        super.onContentChanged();

        //Move the view anchor item back to the selected item after reloading the article data.
        if (desiredEntryId != -1) {
            //If the list view is present, act on it.
            if (listView != null) {
                //Get the data cursor representing the entry IDs.
                final Cursor idCursor = getCursor();
                //Update the top visible item.
                if (idCursor != null && !idCursor.isClosed()) {
                    //If the cursor was found, iterate over it to find the entry.
                    if (idCursor.moveToFirst()) {
                        // i counts cursor rows from 0, matching adapter rows without the header.
                        int i = 0;
                        do {
                            //If the IDs match, we want this position to be the new top visible item.
                            if (idCursor.getInt(idColumn) == desiredEntryId) {
                                // If the entry is still on the same row, the list already shows it
                                // in place.
                                if (i != desiredOffsetPosition) {
                                    //Compute the position to scroll to based on our desired selection offset.
                                    int topPosition = (i - desiredOffsetPosition) + listView.getFirstVisiblePosition();
                                    // Example: the anchor was at row 5, shown at list position 6
                                    // with a header. After the reload it is at row 8, so
                                    // topPosition = (8 - 5) + 6 = 9.
                                    int desiredOffsetPx = 0;
                                    final View firstEntryView = listView.getChildAt(0);
                                    //If the first entry's view isn't null, then use its top to position the next view.
                                    if (firstEntryView != null) {
                                        // Keeps the pixel offset of a partly scrolled top row.
                                        desiredOffsetPx = firstEntryView.getTop();
                                    }
                                    //Scroll the list so the entry keeps its place.
                                    listView.setSelectionFromTop(topPosition, desiredOffsetPx);
                                }
                                //Once the position is updated break from out of the loop.
                                break;
                            }
                            // Advances in step with moveToNext so that i stays equal to the cursor
                            // position.
                            i++;
                        } while (idCursor.moveToNext());
                    }
                }
            }
        }
    }
}
