/*
 * Static helpers shared by the activities: finding the current activity's index in
 * activity_classes, looking up its title, configuring the action bar, and handling the home and
 * about menu items. Home navigation resolves a launcher activity by name through reflection and
 * returns to it with CLEAR_TOP.
 */
package com.mivorio.dev19570.app36680;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

final class ActivityUtils {

    /**
     * Builds package name plus "." plus each entry and compares it with the runtime class name;
     * with package com.x and entry Main the match is com.x.Main. Returns -1 when no entry matches.
     */
    static int getActivityIndex(Context context) {
        String[] classNames = context.getResources().getStringArray(R.array.activity_classes);
        for (int i = 0, l = classNames.length; i < l; ++i) {
            String check = classNames[i];
            String currentClassName = context.getClass().getName();
            String fullClassName = context.getPackageName() + "."+check;
            if (currentClassName.equals(fullClassName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Any index outside the array, including the -1 from getActivityIndex, yields an empty string.
     */
    static String getActivityTitle(Context context, int index) {
        String[] titles = context.getResources().getStringArray(R.array.activity_titles);
        if (titles == null || index < 0 || index >= titles.length) {
            return "";
        }
        return titles[index];
    }

    /**
     * Fails with junit's AssertionFailedError when the index is negative.
     */
    static void checkIndex(int index) {
        Assert.assertTrue(index >= 0);
    }

    static void setupActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);

            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Returns true when the item was handled; home returns false when no launcher intent can be
     * built, and about shows dialog 0.
     */
    static boolean handleOptionsItem(Activity activity, MenuItem item) {
        boolean result = true;
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                Intent launchIntent = getLauncherIntent(activity);
                if (launchIntent != null) {
                    activity.startActivity(launchIntent);
                } else {
                    result = false;
                }
                break;
            case R.id.about:
                activity.showDialog(0);
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    /**
     * Returns null when the launcher name is empty, the class cannot be loaded, it is not an
     * Activity, or it is the current activity; CLEAR_TOP clears the activities stacked above an
     * existing launcher instance.
     */
    private static Intent getLauncherIntent(Context context) {
        String packageName = context.getPackageName();
        String currentActivity = context.getClass().getName();
        String launcherName = context.getResources().getString(R.string.activity_launcher_name);
        if (!launcherName.equals("")) {
            String launcherActivity = packageName + "." + launcherName;
            try {
                Class<?> launcherClass = Class.forName(launcherActivity);
                if (Activity.class.isAssignableFrom(launcherClass)) {
                    if (!currentActivity.equals(launcherClass.getName())) {
                        Intent intent = new Intent(context, launcherClass);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        return intent;
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
