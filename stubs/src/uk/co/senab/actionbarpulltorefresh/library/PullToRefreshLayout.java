// Stand-in for ActionBar-PullToRefresh (not served by any registry): only what the app calls.
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Support-v4's SwipeRefreshLayout gives the pull gesture and the spinner; a pull is handed to the
 * app's listener.
 */
public class PullToRefreshLayout extends SwipeRefreshLayout {
    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setListener(final uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefreshStarted(PullToRefreshLayout.this);
            }
        });
    }

    public void setRefreshComplete() {
        setRefreshing(false);
    }
}
