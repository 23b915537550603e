/*
 * Panel that never produces a view. canInflate returns false, and the overridden createView and
 * show return null and false, so showing it adds nothing to the parent.
 */
package com.mivorio.dev19570.app36680;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyPanelB extends Panel
{
    @Override
    protected boolean canInflate()
    {
        return false;
    }

    @Override
    public View createView(LayoutInflater layoutInflater)
    {
        return null;
    }

    @Override
    public boolean show(Activity owner, ViewGroup parentView, TransitionType direction)
    {
        return false;
    }

    @Override
    protected boolean onViewInflated(View view)
    {
        return false;
    }

    @Override
    protected int getLayoutId()
    {
        return 0;
    }
}
