package com.mivorio.dev19570.app36680;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches one section's feed (the intent's data) into db, then tells the outcome with a toast and
 * tells the section that the fetch ended.
 */
public final class RssService extends IntentService {
    static final String ACTION_FEED_LOADED = "com.mivorio.dev19570.app36680.FEED_LOADED";
    static final String EXTRA_SOURCE = "source";
    static final String EXTRA_FORCE = "force";

    /**
     * Made on the main thread, which shows the toasts.
     */
    Handler handler;

    public RssService() {
        super("RssService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        long source = intent.getLongExtra(EXTRA_SOURCE, -1);
        String message;
        try {
            InputStream in = new URL(intent.getDataString()).openStream();
            try {
                int count = new FeedParser(getContentResolver(), source, intent.getBooleanExtra(EXTRA_FORCE, false)).parse(in);
                message = getString(R.string.feed_new_articles, count);
            } finally {
                in.close();
            }
        } catch (IOException | SAXException e) {
            message = getString(R.string.feed_failed);
        }
        handler.post(new ToastRunnable(this, message));
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_FEED_LOADED).putExtra(EXTRA_SOURCE, source));
    }
}
