package com.mivorio.dev19570.app36680;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class LinkUtil {

    /**
     * Opens the link in the app or browser that views it; throws ActivityNotFoundException when
     * there is none.
     */
    static void openLink(Context context, String url) throws ActivityNotFoundException {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
