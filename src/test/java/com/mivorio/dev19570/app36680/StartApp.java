/*
 * Reads the launcher component from the package manager's launch intent and builds that activity
 * through setup with the same intent. It then prints each dashboard cell's title, adding the
 * subtitle only where it is visible. The final assertion comes after the listing, so a changed
 * launcher still prints its screen before the run fails.
 */
package com.mivorio.dev19570.app36680;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: launches the manifest's launcher activity as Android does, with
 * Robolectric as the host, and prints the sections that its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent gives only a class name, so the class is loaded by name and cast to an
        // Activity type, which is why unchecked warnings are suppressed.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Adapter cells = ((GridView) activity.findViewById(R.id.gridview)).getAdapter();
        System.out.println("Started " + launcher.getSimpleName() + ", showing " + cells.getCount() + " sections:");
        for (int i = 0; i < cells.getCount(); i++) {
            // With a null convertView the adapter builds a fresh cell view for each position.
            View cell = cells.getView(i, null, null);
            TextView subtitle = (TextView) cell.findViewById(R.id.dashboard_subtitle);
            System.out.println("  " + ((TextView) cell.findViewById(R.id.dashboard_title)).getText()
                    + (subtitle.getVisibility() == View.VISIBLE ? " - " + subtitle.getText() : ""));
        }
        assertEquals(MivorioDashboardActivity.class, launcher);
    }
}
