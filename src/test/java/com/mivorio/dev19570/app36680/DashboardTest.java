package com.mivorio.dev19570.app36680;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertEquals(View.GONE, cell.findViewById(R.id.dashboard_subtitle).getVisibility());
        ImageView icon = (ImageView) cell.findViewById(R.id.dashboard_thumbnail);
        Wait.until(() -> icon.getDrawable() != null);

        grid.performItemClick(cell, 7, 7);
        assertEquals(Twitter11227.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWideGridHasThreeColumns() {
        RuntimeEnvironment.setQualifiers("w1100dp");
        MivorioDashboardActivity activity = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().get();
        assertEquals(3, ((GridView) activity.findViewById(R.id.gridview)).getNumColumns());
    }
}
