/*
 * Robolectric tests of the dashboard. Its grid has 13 cells in two columns, or three at w1100dp. A
 * cell shows a title and loads an icon, and a tap starts the section class for that position.
 * About shows a dialog. Home is refused on the dashboard, but from a section it starts the
 * dashboard with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.mivorio.dev19570.app36680;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void showsOneCellPerSectionAndOpensTheTappedOne() {
        MivorioDashboardActivity activity = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertEquals(13, grid.getAdapter().getCount());
        assertEquals(2, grid.getNumColumns());

        View cell = grid.getAdapter().getView(3, null, grid);
        assertEquals("Hacker News", ((TextView) cell.findViewById(R.id.dashboard_title)).getText().toString());
        // Cell 3 has no subtitle, so its subtitle view is GONE.
        assertEquals(View.GONE, cell.findViewById(R.id.dashboard_subtitle).getVisibility());
        ImageView icon = (ImageView) cell.findViewById(R.id.dashboard_thumbnail);
        // The icon arrives later through the main looper, which App.until idles in 20 ms steps.
        App.until(() -> icon.getDrawable() != null);

        // Position 7 maps to Twitter11227.
        grid.performItemClick(cell, 7, 7);
        assertEquals(Twitter11227.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheDialogAndHomeReturnsFromASectionOnly() throws Exception {
        MivorioDashboardActivity dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
        MenuBuilder menu = new MenuBuilder(dashboard);
        dashboard.onCreateOptionsMenu(menu);
        assertTrue(dashboard.onOptionsItemSelected(menu.findItem(R.id.about)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dashboard returns false for Home and starts nothing, as the next assertion checks.
        assertFalse(dashboard.onOptionsItemSelected(menu.add(0, android.R.id.home, 0, "Home")));
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // Position 8 opens a TwitterActivity subclass, and the Home item just added to the
        // dashboard's menu is reused here.
        TwitterActivity section = App.open(8, null);
        assertTrue(section.onOptionsItemSelected(menu.findItem(android.R.id.home)));
        Intent home = shadowOf(section).getNextStartedActivity();
        assertEquals(MivorioDashboardActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void aWideGridHasThreeColumns() {
        // Selects resources for screens at least 1100dp wide, where the grid has three columns.
        RuntimeEnvironment.setQualifiers("w1100dp");
        MivorioDashboardActivity activity = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
        assertEquals(3, ((GridView) activity.findViewById(R.id.gridview)).getNumColumns());
    }
}
