// Stand-in for ActionBar-PullToRefresh (not served by any registry): only what the app calls.
package uk.co.senab.actionbarpulltorefresh.library.listeners;

import android.view.View;

public interface OnRefreshListener {
    void onRefreshStarted(View view);
}
