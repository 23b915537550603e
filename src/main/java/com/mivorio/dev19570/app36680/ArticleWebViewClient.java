package com.mivorio.dev19570.app36680;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
* Custom WebViewClient used to handle special URLs and open links in the right context.
*/
final class ArticleWebViewClient
        extends WebViewClient {
    final RSSContentFragment fragment;

    ArticleWebViewClient(RSSContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        // The flag is set before the callback, so the fragment sees the new state inside it.
        fragment.pageLoading = false;
        fragment.onPageLoadFinished();
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        fragment.pageLoading = true;
        fragment.onPageLoadStarted();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        // Every branch returns true, so the WebView never loads a URL by itself. Each branch
        // either loads it explicitly or hands it to another app.
        if (url.startsWith("tel:")) {
            //For a telephone link, open the phone's dialer.
            try {
                // ACTION_DIAL opens the dialer with the number filled in; no call is placed.
                final Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                fragment.startActivity(dial);
            } catch (Exception e) {
                //If we can't handle this URL or fails for some reason, try opening it in the WebView.
                view.loadUrl(url);
            }
        } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
            //For an email, map, or market link, open the relevant application
            try {
                // If no app handles the scheme, startActivity throws and the URL falls back to the
                // WebView.
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                fragment.startActivity(intent);
            } catch (Exception e) {
                //If we can't handle this URL or fails for some reason, try opening it in the WebView.
                view.loadUrl(url);
            }
        } else {
            //If the link was clicked by a user, open the link in its associated application or browser.
            final WebView.HitTestResult hitTest = view.getHitTestResult();
            // A hit test of UNKNOWN_TYPE counts as not user-clicked, as with redirects or script
            // navigation.
            final boolean anchorClick = (hitTest != null && hitTest.getType() != WebView.HitTestResult.UNKNOWN_TYPE);
            if (anchorClick) {
                try {
                    // Asset URLs stay in the WebView; all other clicked links go to LinkUtil.
                    if (!URLUtil.isAssetUrl(url)) {
                        //For standard links, try opening them in the application or default browser.
                        try {
                            LinkUtil.openLink(view.getContext(), url);
                        } catch (ActivityNotFoundException e) {
                            //If we can't handle this URL, try opening it in the WebView.
                            view.loadUrl(url);
                        }
                    } else {
                        //Asset URLs are opened in the WebView.
                        view.loadUrl(url);
                    }
                } catch (Exception ignored) {
                    //If this URL can't be handled, try opening it in the WebView.
                    view.loadUrl(url);
                }
            } else {
                //If the link wasn't user clicked, open it in the WebView since it could be part of a partial page load.
                view.loadUrl(url);
            }
        }
        //Since we have handled this URL we return TRUE.
        return true;
    }
}
