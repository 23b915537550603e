/*
 * Base for the app's screens. onCreate sets up the action bar through ActivityUtils, and the
 * options menu comes from R.menu.main. A menu tap goes first to ActivityUtils.handleOptionsItem.
 * Dialog id 0 builds the About box from the app name and the about text.
 */
package com.mivorio.dev19570.app36680;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * What every screen of the app shares: the action bar, the options menu and the About dialog.
 */
public abstract class BaseActivity extends SherlockFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupActionBar(getSupportActionBar());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Short-circuit: the superclass sees the item only when ActivityUtils returns false.
        return ActivityUtils.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Dialog 0 is About, which ActivityUtils.handleOptionsItem shows.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 0) {
            return new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.about_text).create();
        }
        // Any other id gets the platform default, which creates no dialog.
        return super.onCreateDialog(id);
    }
}
