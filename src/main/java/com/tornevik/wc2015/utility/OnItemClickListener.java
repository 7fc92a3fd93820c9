/*
 * Callback for a tapped item, given its view and list position.
 */
package com.tornevik.wc2015.utility;

import android.view.View;

public interface OnItemClickListener {
    public void onItemClick(View view, int position);
}
