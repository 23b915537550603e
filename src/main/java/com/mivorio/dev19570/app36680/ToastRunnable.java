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
        // Duration 0 is Toast.LENGTH_SHORT, and the service is used as the context.
        Toast.makeText(this.service, this.message, 0).show();
    }
}
