/*
 * Carries a service and a message so that, when run, the message is shown as a short toast.
 */
package com.mivorio.dev19570.app36680;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    String message;
    final RssService service;

    public ToastRunnable(RssService rssService, String message) {
        this.service = rssService;
        this.message = message;
    }

    public void run() {
        // The service is used as the context.
        Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
    }
}
