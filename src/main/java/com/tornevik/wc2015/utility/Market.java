/*
 * Declares one method giving a market Uri for a Context.
 */
package com.tornevik.wc2015.utility;

import android.content.Context;
import android.net.Uri;

public interface Market {
    public Uri getMarketURI(Context context);
}
