/*
 * newInstance packs the title, link, HTML, date text and mode name into the arguments, which
 * survive recreation of the fragment. onCreateView reads them back. OPEN_LINK_IN_APP loads the
 * link itself; any other mode builds a page from a title heading, a date paragraph and the content
 * HTML. ArticleWebViewClient shows and hides the progress bar through the two load callbacks.
 */
package com.mivorio.dev19570.app36680;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows one article in a WebView: its title, date and content, or the page at its link.
 */
public final class RSSContentFragment extends Fragment {
    /**
     * Set by ArticleWebViewClient while a page loads.
     */
    boolean pageLoading = false;
    private ProgressBar progress;

    static RSSContentFragment newInstance(String title, String link, String contentHtml, String dateDisplay, ContentAction mode) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("link", link);
        args.putString("contentHtml", contentHtml);
        args.putString("dateDisplay", dateDisplay);
        // The mode is stored by its enum name, and onCreateView rebuilds it with valueOf.
        args.putString("mode", mode.name());
        RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rss_content_fragment, container, false);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        webView.setWebViewClient(new ArticleWebViewClient(this));
        Bundle args = getArguments();
        String link = args.getString("link");
        if (ContentAction.valueOf(args.getString("mode")) == ContentAction.OPEN_LINK_IN_APP) {
            webView.loadUrl(link);
        } else {
            String html = "<h2>" + args.getString("title") + "</h2><p>" + args.getString("dateDisplay") + "</p>"
                    + args.getString("contentHtml");
            // Using the link as the base URL makes relative links and images in the content
            // resolve against the article's address.
            webView.loadDataWithBaseURL(link, html, "text/html", "utf-8", null);
        }
        return view;
    }

    void onPageLoadStarted() {
        progress.setVisibility(View.VISIBLE);
    }

    void onPageLoadFinished() {
        progress.setVisibility(View.GONE);
    }
}
