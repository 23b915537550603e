/*
 * Twitter section that shows its sign-in state as the list's empty view. Login and logout change
 * the session, then rewrite that text and end any pull refresh in progress.
 */
package com.mivorio.dev19570.app36680;

import android.os.Bundle;
import android.widget.TextView;

import twitter.signin.TwitterSession;

/**
 * A Twitter section: a pull signs in when signed out and signs out when signed in.
 */
public abstract class TwitterActivity extends SectionActivity {
    final TwitterSession session = new TwitterSession();
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        pullToRefresh.setEmptyView(status);
        showSession();
    }

    void login() {
        session.logIn();
        showSession();
    }

    void logout() {
        session.logOut();
        showSession();
    }

    private void showSession() {
        status.setText(session.isLoggedIn() ? R.string.twitter_signed_in : R.string.twitter_signed_out);
        // Runs after each session change so a pull that started it returns to rest.
        pullToRefresh.onRefreshComplete();
    }
}
