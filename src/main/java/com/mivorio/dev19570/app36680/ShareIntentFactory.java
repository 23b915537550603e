package com.mivorio.dev19570.app36680;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The share targets of one history file: the activities that take the share intent, ranked by how
 * often each was chosen before.
 */
public final class ShareIntentFactory {
    private static final HashMap<String, ShareIntentFactory> factories = new HashMap<String, ShareIntentFactory>();

    private final Context context;
    private final SharedPreferences history;
    private Intent intent;
    ShareCheckCallback check;
    final ArrayList<WeightedResolveInfo> targets = new ArrayList<WeightedResolveInfo>();

    private ShareIntentFactory(Context context, String historyFileName) {
        this.context = context;
        this.history = context.getSharedPreferences(historyFileName, Context.MODE_PRIVATE);
    }

    /**
     * One factory per history file, shared by every caller.
     */
    static synchronized ShareIntentFactory create(Context context, String historyFileName) {
        ShareIntentFactory factory = factories.get(historyFileName);
        if (factory == null) {
            factory = new ShareIntentFactory(context.getApplicationContext(), historyFileName);
            factories.put(historyFileName, factory);
        }
        return factory;
    }

    void setIntent(Intent intent) {
        this.intent = intent;
        rankTargets();
    }

    private void rankTargets() {
        targets.clear();
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            WeightedResolveInfo target = new WeightedResolveInfo(this, info);
            target.weight = history.getInt(key(info.activityInfo), 0);
            targets.add(target);
        }
        Collections.sort(targets);
    }

    private static String key(ActivityInfo activity) {
        return activity.packageName + "/" + activity.name;
    }

    /**
     * The share intent for the target at index, which is recorded as chosen once more; null when
     * the check refuses the share.
     */
    Intent createIntent(int index) {
        if (check != null && !check.canShare()) {
            return null;
        }
        ActivityInfo activity = targets.get(index).resolveInfo.activityInfo;
        history.edit().putInt(key(activity), history.getInt(key(activity), 0) + 1).commit();
        rankTargets();
        return new Intent(intent).setComponent(new ComponentName(activity.packageName, activity.name));
    }
}
