/*
 * Receives a click on a view.
 */
package com.mivorio.dev19570.app36680;

import android.view.View;

public interface ViewClickListener {
    void onViewClick(View view);
}
