/*
 * Feeds a grid of dashboard rows from the activity_titles and activity_subtitles string arrays,
 * binding each position's title, subtitle and icon into an inflated row layout. getView reuses
 * recycled rows through a ViewHolder stored in the row's tag. Icons come from the IconLoader's
 * cache when present; otherwise a LoadRequest is queued and the loader's worker thread is started
 * or replaced. recycle and updateResources pass lifecycle calls through to the loader's resource
 * array.
 */
package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class ActivityGridAdapter extends BaseAdapter {

    /**
     * Set only when the context returns resources; getCount reads its length, so the row count
     * equals the number of titles.
     */
    private String[] titles;
    protected int rowLayoutId;
    /**
     * доступ к ресурсам картинок
     */
    private IconLoader loader = null;
    private Bitmap placeholder = null;
    final protected LayoutInflater inflater;
    /**
     * id ресурсов для раскладки строки
     */
    protected int thumbnailId, titleId, subtitleId;
    private TypedArray recycledArray;
    private String[] subtitles;
    private final Context context;
    /**
     * Taken from secondary_color, or a fixed fallback colour when the resource is missing or the
     * context has no resources.
     */
    private int highlightColor;

    /**
     * создаём адаптер для грида
     *
     * @param context контекст окошка для создания адаптера
     */
    public ActivityGridAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The layout and view ids are kept in fields so getView inflates and looks up views from
        // them, not from literals.
        this.rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;
        Resources res = context.getResources();
        if (res != null) {
            titles = res.getStringArray(R.array.activity_titles);
            subtitles = res.getStringArray(R.array.activity_subtitles);
            // The loader exists only when resources were available, and getView reads its cache
            // and queue for every row that has a thumbnail view.
            loader = new IconLoader(new LruIconCache(context), context);
            try {
                // NotFoundException is caught so a missing colour falls back to the constant
                // instead of failing construction.
                highlightColor = res.getColor(R.color.secondary_color);
            } catch (Resources.NotFoundException nfe) {
                highlightColor = 0xff0084c1;
            }
        } else {
            highlightColor = 0xff0084c1;
        }
    }

    /**
     * Frees the typed arrays held here and by the loader; the null checks let it run when either
     * was never created.
     */
    public void recycle() {
        if (recycledArray != null) {
            recycledArray.recycle();
        }
        if (loader != null) {
            loader.recycleArray();
        }
    }

    /**
     * Reloads the loader's icon array from the given context's resources; a null context, loader
     * or resources makes it a no-op.
     */
    public void updateResources(Context context) {
        if (context == null) {
            return;
        }
        if (loader != null) {
            Resources res = context.getResources();
            if (res != null) {
                loader.reloadArray(res);
            }
        }
    }

    public int getCount() {
        return titles.length;
    }

    /**
     * Rows are identified by position only, so no item object is exposed.
     */
    public Object getItem(int position) {
        return null;
    }

    /**
     * The id is the position itself, which is why hasStableIds can report true.
     */
    public long getItemId(int position) {
        return position;
    }

    public boolean hasStableIds() {
        return true;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        /**
         * создаём вьюшки для одного айтема
         */
        View vi = convertView;
        // Inflation and the three findViewById lookups happen only for a new row; recycled rows
        // reuse the holder kept in their tag.
        if (vi == null) {
            vi = inflater.inflate(rowLayoutId, parent, false);
            if (vi != null) {
                final ViewHolder holder = new ViewHolder();
                holder.title = (TextView) vi.findViewById(titleId);
                holder.subtitle = (TextView) vi.findViewById(subtitleId);
                holder.thumbnail = (ImageView) vi.findViewById(thumbnailId);

                vi.setTag(holder);
            }
        }
        if (vi != null) {
            ViewHolder holder = (ViewHolder) vi.getTag();
            if (holder != null) {
                if (holder.thumbnail != null) {
                    TagCheckedImageLoader callback = new TagCheckedImageLoader(holder.thumbnail, position);
                    Drawable thumb = null;
                    // The thumbnail is tagged with its current position before any lookup; a cache
                    // hit clears the tag again once the icon is set.
                    holder.thumbnail.setTag(Integer.valueOf(position));
                    // use the cached icon if there is one, else queue a request for the worker thread
                    if (loader.cache.contains(position)) {
                        thumb = loader.cache.get(position);
                    }
                    if (thumb == null) {
                        LoadRequest request = new LoadRequest(loader);
                        request.position = position;
                        request.callback = callback;
                        loader.queue.add(request);
                        // A Java thread cannot be started twice, so a finished worker is replaced
                        // by a new Thread around the same worker runnable.
                        if (loader.workerThread.getState() == Thread.State.NEW) {
                            loader.workerThread.start();
                        } else if (loader.workerThread.getState() == Thread.State.TERMINATED) {
                            loader.workerThread = new Thread(loader.worker);
                            loader.workerThread.start();
                        }
                    }
                    if (thumb != null) {
                        holder.thumbnail.setImageDrawable(thumb);
                        holder.thumbnail.setTag(null);
                    } else {
                        // Clears the icon a recycled row may still show from another position
                        // while the request is pending.
                        holder.thumbnail.setImageBitmap(null);
                    }
                }
                if (holder.subtitle != null) {
                    // Subtitles are indexed with the same position as titles, so the subtitle
                    // array must be at least as long as the title array.
                    String subtitle = subtitles[position];
                    holder.subtitle.setText(subtitle);
                    // Visibility is set in both branches because a recycled row may have been
                    // hidden for an earlier empty subtitle.
                    if (subtitle.equals("")) {
                        holder.subtitle.setVisibility(View.GONE);
                    } else {
                        holder.subtitle.setVisibility(View.VISIBLE);
                    }
                }
                if (holder.title != null) {
                    holder.title.setText(titles[position]);
                }
            }
        }
        return vi;
    }
}
