/*
 * Builds the launcher: a grid filled by ActivityGridAdapter, a ColumnCountListener run on global
 * layout, and a NullAdBanner attached to the content view. A tap starts the activity whose class
 * name sits at the same index of the activity_classes array. The adapter is recycled when the
 * activity is destroyed.
 */
package com.mivorio.dev19570.app36680;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The launcher: a grid with one cell per section; tapping a cell opens that section.
 */
public final class MivorioDashboardActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ActivityGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mivorio_dashboard);
        GridView grid = (GridView) findViewById(R.id.gridview);
        adapter = new ActivityGridAdapter(this);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        grid.getViewTreeObserver().addOnGlobalLayoutListener(new ColumnCountListener(this));
        new NullAdBanner().show(this, (ViewGroup) findViewById(android.R.id.content), TransitionType.UP);
    }

    /**
     * Opens the activity named at the same position of activity_classes.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String className = getResources().getStringArray(R.array.activity_classes)[position];
        // The array holds names relative to the app's package name, which is joined to them with a
        // dot.
        startActivity(new Intent().setClassName(this, getPackageName() + "." + className));
    }

    @Override
    protected void onDestroy() {
        // The adapter is recycled before the superclass tears the activity down.
        adapter.recycle();
        super.onDestroy();
    }
}
