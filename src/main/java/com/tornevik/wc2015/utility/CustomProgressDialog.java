package com.tornevik.wc2015.utility;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The dialog every screen shows while it waits for the feed.
 */
public class CustomProgressDialog extends AlertDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setMessage("Loading...");
    }
}
