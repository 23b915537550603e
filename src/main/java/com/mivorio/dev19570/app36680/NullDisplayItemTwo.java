/*
 * Panel with no behaviour. Showing it reports false, it refuses to inflate, it creates a null view
 * and it reports layout id 0. Callers must tolerate the null view and the false results.
 */
package com.mivorio.dev19570.app36680;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NullDisplayItemTwo extends Panel {

    @Override
    protected boolean onViewInflated(View layout) {
        return false;
    }

    @Override
    public boolean show(Activity activity, ViewGroup parentContainer, TransitionType transitionType) {
        return false;
    }

    @Override
    protected boolean canInflate() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

}
