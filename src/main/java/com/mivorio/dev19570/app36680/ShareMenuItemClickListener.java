/*
 * Turns a menu click into a share intent. ShareIntentFactory builds it from the provider's context
 * and history file name, keyed by the clicked item's id. The intent is started only when the
 * factory returns one.
 */
package com.mivorio.dev19570.app36680;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener
        implements MenuItem.OnMenuItemClickListener
{
    final ShareActionProvider provider;

    ShareMenuItemClickListener(ShareActionProvider provider)
    {
        this.provider = provider;
    }

    public boolean onMenuItemClick(MenuItem item)
    {
        Intent intent = ShareIntentFactory.create(this.provider.context, this.provider.historyFileName).createIntent(item.getItemId());
        if (intent != null)
        {
            this.provider.context.startActivity(intent);
        }
        // The click counts as handled even when no intent was started.
        return true;
    }
}
