/*
 * Caches a grid row's child views so getView looks them up only once per inflated row.
 */
package com.mivorio.dev19570.app36680;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

    TextView title = null;
    TextView subtitle = null;
    ImageView thumbnail = null;
    int position = 0;

    ViewHolder() {

        super();
    }
}
