/*
 * Tests custom views hosted in a dashboard activity: zoom and pan of ImageViewTouch, a pinch and
 * its limits, SlidingPanel's saved state, Panel transitions, and the AsyncImageLoader cache. touch
 * builds one MotionEvent from flat x,y pairs, with one pointer per pair. doubleTap sends two taps
 * 60 ms apart. imageRect maps the image's 100 × 50 bounds through the view's image matrix, so the
 * position of the image on screen can be compared as text.
 */
package com.mivorio.dev19570.app36680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Activity activity = Robolectric.setupActivity(MivorioDashboardActivity.class);

    /** A 100 x 50 image in a 200 x 200 view, fitted to 200 x 100. */
    private ImageViewTouch imageView() {
        ImageViewTouch view = new ImageViewTouch(activity, null);
        // Laying the view out at 200 × 200 gives it a size without a parent. The image is then
        // fitted by 2 to 200 × 100 and centred, so its top is at (200 − 100) / 2 = 50.
        view.layout(0, 0, 200, 200);
        view.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        return view;
    }

    /** Where the image shows, to the pixel. */
    private static String imageRect(ImageView view) {
        RectF rect = new RectF(0, 0, 100, 50);
        view.getImageMatrix().mapRect(rect);
        return Math.round(rect.left) + " " + Math.round(rect.top) + " " + Math.round(rect.right) + " " + Math.round(rect.bottom);
    }

    private static void zoomsTo(ImageViewTouch view, float scale) {
        App.until(() -> Math.abs(view.getScale() - scale) < 0.001f);
    }

    private static void touch(View view, long downTime, long time, int action, float... xy) {
        // Each pointer takes two values, so "0, 100, 300, 100" gives two pointers with ids 0 and
        // 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The event time is downTime plus time. The zero arguments leave meta state, buttons,
        // device, edges, source and flags unset, and both precisions are 1.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static void doubleTap(ImageViewTouch view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, 0, MotionEvent.ACTION_DOWN, x, y);
        touch(view, down, 10, MotionEvent.ACTION_UP, x, y);
        // The second tap starts 60 ms after the first, well within the platform's double-tap
        // timeout.
        touch(view, down + 60, 0, MotionEvent.ACTION_DOWN, x, y);
        touch(view, down + 60, 10, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void imageViewTouchFitsZoomsInStepsAndKeepsTheImageInTheView() {
        ImageViewTouch view = imageView();
        assertEquals("0 50 200 150", imageRect(view));

        // The tap point stays fixed while zooming: at scale 2 the 400 px wide image has its left
        // edge at 50 − 50 × 2 = −50, and its top at 100 − (100 − 50) × 2 = 0.
        doubleTap(view, 50, 100);
        zoomsTo(view, 2f);
        assertEquals("-50 0 350 200", imageRect(view));
        doubleTap(view, 50, 100);
        // Double taps step the scale from 1 to 2 to 3 and then back to 1, where the fitted
        // position returns.
        zoomsTo(view, 3f);
        doubleTap(view, 50, 100);
        zoomsTo(view, 1f);
        assertEquals("0 50 200 150", imageRect(view));

        // At x = 150 the left edge would be 150 − 150 × 2 = −150. The drag that follows pulls it
        // right by far more than 150 px.
        doubleTap(view, 150, 100);
        zoomsTo(view, 2f);
        // Starting a second later keeps this gesture from counting as a further tap.
        long down = SystemClock.uptimeMillis() + 1000;
        touch(view, down, 0, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, down, 20, MotionEvent.ACTION_MOVE, 150, 100);
        touch(view, down, 40, MotionEvent.ACTION_MOVE, 1000, 100);
        touch(view, down, 60, MotionEvent.ACTION_UP, 1000, 100);
        // The image stops with its left edge at the view's left edge instead of following the 900
        // px drag.
        assertEquals("0 0 400 200", imageRect(view));
    }

    @Test
    public void aPinchScalesBetweenItsLimits() {
        ImageViewTouch view = imageView();
        long down = SystemClock.uptimeMillis();
        touch(view, down, 0, MotionEvent.ACTION_DOWN, 0, 100);
        // The pointer index 1 is shifted into the action, so the second finger lands as pointer 1.
        touch(view, down, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 100, 300, 100);
        touch(view, down, 20, MotionEvent.ACTION_MOVE, 0, 100, 400, 100);
        // Spreading the fingers from 300 to 2000 px apart would exceed the limit, so the scale
        // stops at getMaxZoom.
        touch(view, down, 30, MotionEvent.ACTION_MOVE, 0, 100, 2000, 100);
        assertEquals(view.getMaxZoom(), view.getScale(), 0.001f);
        touch(view, down, 40, MotionEvent.ACTION_MOVE, 0, 100, 300, 100);
        assertEquals(0.9f, view.getScale(), 0.001f);
    }

    @Test
    public void aHiddenSlidingPanelEndsGoneAndStaysHiddenWhenRecreated() {
        SlidingPanel panel = new SlidingPanel(activity, null);
        // saveHierarchyState keys saved state by view id, so without an id nothing would be saved
        // or restored.
        panel.setId(1);
        activity.addContentView(panel, new FrameLayout.LayoutParams(200, 100));
        panel.hide();
        App.until(() -> panel.getVisibility() == View.GONE);

        SparseArray<Parcelable> saved = new SparseArray<>();
        panel.saveHierarchyState(saved);
        // The state is written to a Parcel and read back through CREATOR, as it would be when the
        // process is recreated.
        Parcel parcel = Parcel.obtain();
        saved.get(1).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        saved.put(1, (Parcelable) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel));
        SlidingPanel recreated = new SlidingPanel(activity, null);
        recreated.setId(1);
        recreated.restoreHierarchyState(saved);
        assertEquals(View.GONE, recreated.getVisibility());
    }

    /**
     * A minimal Panel that inflates a dashboard row layout and accepts every inflated view.
     */
    static final class RowPanel extends Panel {
        @Override
        protected boolean canInflate() {
            return true;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.mivorio_dashboard_buttongrid_row;
        }

        @Override
        protected boolean onViewInflated(View inflated) {
            return true;
        }
    }

    @Test
    public void aShownPanelSlidesAwayLaterOnlyWhenTheDeviceAnimates() {
        FrameLayout parent = new FrameLayout(activity);
        activity.addContentView(parent, new FrameLayout.LayoutParams(200, 200));
        // NullAdBanner reports that it did not show and adds no view to the parent.
        assertFalse(new NullAdBanner().show(activity, parent, TransitionType.UP));
        assertEquals(0, parent.getChildCount());
        assertTrue(new RowPanel().show(activity, parent, TransitionType.UP));
        // Transition animations are turned off before the second panel is shown.
        Settings.Global.putFloat(activity.getContentResolver(), Settings.Global.TRANSITION_ANIMATION_SCALE, 0f);
        assertTrue(new RowPanel().show(activity, parent, TransitionType.DOWN));
        // Advancing the main looper by 20 s runs every message posted for a later time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        App.until(() -> parent.getChildAt(0).getVisibility() == View.GONE);
        // The second panel, shown while animations are off, stays visible.
        assertEquals(View.VISIBLE, parent.getChildAt(1).getVisibility());
    }

    @Test
    public void asyncImageLoaderLoadsOverHttpThenFromItsCache() {
        // The try block closes the server even when an assertion fails.
        try (FeedServer server = FeedTest.newServer()) {
            String url = server.url("/image.png");
            AsyncImageLoader loader = AsyncImageLoader.create();
            ImageView view = new ImageView(activity);
            view.setTag(url);
            // The first request returns null and loads in the background; the callback later fills
            // the view's drawable.
            assertNull(loader.requestDrawable(url, new ImageViewCallback(view, url)));
            App.until(() -> view.getDrawable() != null);
            // The second request returns a drawable at once, and the single hit shows it came from
            // the cache.
            assertNotNull(loader.requestDrawable(url, new ImageViewCallback(view, url)));
            assertEquals(1, (int) server.hits.get("/image.png"));
        }
    }
}
