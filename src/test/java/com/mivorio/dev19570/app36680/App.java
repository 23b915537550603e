package com.mivorio.dev19570.app36680;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app as Android would: from the dashboard, through the intents it starts. */
final class App {

    /** Runs the main looper until work done on other threads has come back to it. */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Taps the dashboard cell at position and starts the activity it asks for, with data when given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(int position, String data) throws ClassNotFoundException {
        MivorioDashboardActivity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
        ((GridView) dashboard.findViewById(R.id.gridview)).performItemClick(null, position, position);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        if (data != null) {
            intent.setData(Uri.parse(data));
        }
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Runs RssService on the intent that asked for it and returns the toast it shows. */
    static String fetch(Intent intent) {
        ShadowToast.reset();
        Robolectric.buildService(RssService.class, intent).create().startCommand(0, 1);
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
