package com.mivorio.dev19570.app36680;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * A Share item whose submenu lists the apps that take the share intent, those chosen most often
 * first.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    String historyFileName = "share_history";
    /**
     * Asked through ShareCheckAdapter before a share starts; none means no share.
     */
    ShareEligibilityCheck eligibilityCheck;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
        ShareIntentFactory.create(context, historyFileName).check = new ShareCheckAdapter(this);
    }

    void setShareIntent(Intent intent) {
        ShareIntentFactory.create(context, historyFileName).setIntent(intent);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    /**
     * Each item's id is its target's index in the ranking.
     */
    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();
        PackageManager packageManager = context.getPackageManager();
        ShareIntentFactory factory = ShareIntentFactory.create(context, historyFileName);
        for (int i = 0; i < factory.targets.size(); i++) {
            ResolveInfo info = factory.targets.get(i).resolveInfo;
            subMenu.add(0, i, i, info.loadLabel(packageManager)).setIcon(info.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareMenuItemClickListener(this));
        }
    }
}
