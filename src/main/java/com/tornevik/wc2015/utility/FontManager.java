/*
 * Applies one of eight bundled typefaces to a TextView, chosen by an int key. getInstance lazily
 * builds one shared instance that holds the first context it is given. setTextFont maps the key to
 * a string resource naming the font asset and loads that asset on each call.
 */
package com.tornevik.wc2015.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;

public class FontManager {

    /**
     * Keys for setTextFont; the values only need to be distinct for the switch.
     */
    public static final int BEBAS_NEUE = 1;
    public static final int FFF_TUSJ = 2;
    public static final int LOBSTER = 3;
    public static final int ROBOTO_LIGHT = 4;
    public static final int TITLE = 5;
    public static final int CONTENT = 6;
    public static final int ROBOTO_BOLD = 7;
    public static final int ROBOTO_REGULAR = 8;
    private static FontManager instance;
    private Context context;

    /**
     * Later calls ignore their context and return the instance built with the first one.
     */
    public static FontManager getInstance(final Context context) {
        if (instance == null) instance = new FontManager(context);
        return instance;
    }

    /**
     * Public, so callers may also build separate instances outside the shared one.
     */
    public FontManager(final Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new Typeface from the asset; nothing is cached here. An unknown key does
     * nothing, and a null TextView is skipped. A failure such as a missing asset is caught and
     * printed, leaving the current typeface in place.
     */
    public void setTextFont(final TextView text, final int key) {
        Typeface tf;
        try {
            switch (key) {
                case BEBAS_NEUE:
                    tf = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.bebas_neue));
                    if (tf != null && text != null) text.setTypeface(tf);
                    break;

                case FFF_TUSJ:
                    tf = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.fff_tusj));
                    if (tf != null && text != null) text.setTypeface(tf);
                    break;
                case LOBSTER:
                    tf = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.lobster));
                    if (tf != null && text != null) text.setTypeface(tf);
                    break;
                case ROBOTO_BOLD:
                    tf = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.roboto_bold));
                    if (tf != null && text != null) text.setTypeface(tf);
                    break;
                case ROBOTO_REGULAR:
                    tf = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.roboto_regular));
                    if (tf != null && text != null) text.setTypeface(tf);
                    break;
                case ROBOTO_LIGHT:
                    tf = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.roboto_light));
                    if (tf != null && text != null) text.setTypeface(tf);
                    break;
                case TITLE:
                    tf = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.title));
                    if (tf != null && text != null) text.setTypeface(tf);
                    break;
                case CONTENT:
                    tf = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.content));
                    if (tf != null && text != null) text.setTypeface(tf);
                    break;
                default:
                    break;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

}
