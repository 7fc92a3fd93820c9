/*
 * Drives the app under Robolectric by keeping its own stack of activity controllers, because
 * Robolectric does not start activities by itself. open builds SplashActivity. settle runs the
 * main looper, builds each activity the app asked to start and tears down the ones that finish.
 * step turns a step word into a menu, back, up, pause-resume or pull call, or taps a visible text,
 * then settles unless the step starts with now:. screen renders the top activity as text, followed
 * by a showing dialog and any toast not yet reported; tap and the find helpers walk the same
 * visible views.
 */
package com.tornevik.wc2015;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornevik.wc2015.utility.CustomProgressDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Uses the app under Robolectric as a person would: starts it at SplashActivity, opens each screen
 * that the app starts, does steps (a visible text to tap, "menu:<item>", "pull", "up", "back",
 * "off-on" for the screen turned off and on) and reads what the screen shows. A step written
 * "now:<step>" is done without waiting for what it fetches. The README's start and the tests both
 * go through it.
 */
public class AppDriver {
    /**
     * Controllers of the open screens in the order they were started; the last one is on top.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Number of toasts already reported by screen, so that each toast is printed once.
     */
    private int toasts;

    public AppDriver start() {
        open();
        // No minimum wait, so start returns once no progress dialog has shown for 300 ms.
        settle(0);
        return this;
    }

    /** Opens SplashActivity without waiting for what it fetches. */
    public AppDriver open() {
        screens.add(Robolectric.buildActivity(SplashActivity.class).setup());
        return this;
    }

    public Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /** Does one step, then waits for what it fetches. */
    public AppDriver step(String step) {
        boolean now = step.startsWith("now:");
        // Only the prefix is stripped: the rest is handled as an ordinary step, and only the wait
        // at the end is skipped.
        if (now) step = step.substring(4);
        Activity top = top();
        if (step.startsWith("menu:")) {
            // A fresh menu filled by the activity itself. Every item whose title equals the text
            // after menu: is selected, not just the first one.
            RoboMenu menu = new RoboMenu(top);
            top.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).getTitle().toString().equals(step.substring(5))) {
                    top.onOptionsItemSelected(menu.getItem(i));
                }
            }
        } else if (step.equals("up")) {
            top.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        } else if (step.equals("back")) {
            top.onBackPressed();
        } else if (step.equals("off-on")) {
            // Pauses and resumes only the top controller, the way the screen going off and on
            // would.
            screens.get(screens.size() - 1).pause().resume();
        } else if (step.equals("pull")) {
            pull(find(top.getWindow().getDecorView(), SwipeRefreshLayout.class));
        } else {
            tap(step);
        }
        // A pull waits at least 1500 ms, which covers the delay the app makes before a pulled
        // fetch. Other steps wait only until loading ends.
        if (!now) settle(step.equals("pull") ? 1500 : 0);
        return this;
    }

    /**
     * Runs the main looper until no progress dialog shows (at most 10 s, at least minMillis),
     * opening the screens that the app starts and closing those it finishes.
     */
    public void settle(long minMillis) {
        // Returns once 300 ms have passed since a screen last opened or a progress dialog was last
        // seen, and minMillis have passed since the start; after 10 s it returns in any case.
        // These times are wall-clock, while each round moves the looper's clock on by 100 ms. So a
        // post delayed by 1000 ms becomes due after ten rounds, far sooner in real time.
        long start = System.currentTimeMillis();
        long quiet = start;
        while (System.currentTimeMillis() - start < 10000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            scroll(top().getWindow().getDecorView());
            // Each round takes at most one started intent. Opening a new screen resets the quiet
            // time, so the wait also covers that screen's own fetch.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                try {
                    // The activity is built from the class named in the intent's component and
                    // with the intent itself, so it sees the extras it was started with.
                    Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screens.add(Robolectric.buildActivity(c, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                quiet = System.currentTimeMillis();
            }
            // Walks from the top down and never removes the last remaining screen, so top() keeps
            // a screen once one is open. Finishing screens are paused, stopped and destroyed in
            // that order.
            for (int i = screens.size() - 1; i >= 0 && screens.size() > 1; i--) {
                if (screens.get(i).get().isFinishing()) {
                    screens.remove(i).pause().stop().destroy();
                }
            }
            // A showing progress dialog keeps pushing quiet forward; this is how the wait follows
            // a fetch in progress.
            if (loading()) quiet = System.currentTimeMillis();
            long now = System.currentTimeMillis();
            if (now - quiet > 300 && now - start > minMillis) return;
            try {
                // A short real sleep lets work on other threads move on between rounds; an
                // interrupt ends the wait early.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Robolectric draws nothing, so the scrolls that drawing moves on (a pager's page turn) are moved here. */
    private static void scroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * Only CustomProgressDialog counts, so other dialogs that stay up do not hold settle.
     */
    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomProgressDialog && d.isShowing()) return true;
        }
        return false;
    }

    /** What the top screen shows: a line per text or row, a dialog on top of it, and a new toast. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
        print(top().getWindow().getDecorView(), out);
        // Only the latest dialog is printed, only while it is showing, and after the activity's
        // own views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("-- dialog\n");
            print(dialog.getWindow().getDecorView(), out);
        }
        // The count is recorded here, so a second screen() call with no new toast leaves the toast
        // line out.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private static boolean visible(View v) {
        // isShown requires the view and all its ancestors to be visible. getGlobalVisibleRect also
        // drops views with no visible area, such as pager pages scrolled out of sight.
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private void print(View v, StringBuilder out) {
        if (!visible(v)) return;
        // A horizontal LinearLayout is one row: all its texts and images are joined with | on a
        // single line, so cells ENG, " vs " and WI print as ENG |  vs  | WI.
        if (v instanceof LinearLayout && ((LinearLayout) v).getOrientation() == LinearLayout.HORIZONTAL) {
            List<String> cells = new ArrayList<>();
            texts(v, cells);
            if (!cells.isEmpty()) out.append(String.join(" | ", cells)).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), out);
        } else {
            List<String> cells = new ArrayList<>();
            texts(v, cells);
            // Any other view prints at most one line: its own text, or its image as a bracketed
            // name.
            if (!cells.isEmpty()) out.append(cells.get(0)).append('\n');
        }
    }

    private void texts(View v, List<String> cells) {
        if (!visible(v)) return;
        // Empty TextViews are skipped, so blank cells add no separators.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            cells.add(((TextView) v).getText().toString());
        } else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            Drawable d = ((ImageView) v).getDrawable();
            int res = shadowOf(d).getCreatedFromResId();
            // A drawable created from a resource prints as that resource's entry name, such as
            // [four]; any other drawable prints as [image].
            cells.add("[" + (res > 0 ? v.getResources().getResourceEntryName(res) : "image") + "]");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), cells);
        }
    }

    /** Taps the first visible view that shows this text, in a dialog first: its clickable ancestor or list row. */
    private void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest showing dialog is searched first, so OK taps the dialog's button rather than
        // a text with the same words behind it.
        View found = dialog != null && dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), text) : null;
        if (found == null) found = findText(top().getWindow().getDecorView(), text);
        if (found == null) throw new IllegalArgumentException("nothing shows \"" + text + "\"\n" + screen());
        // Climbs from the matched view to the first ancestor that has a click listener, or to a
        // row whose parent is an AdapterView, which gets an item click with the row's position and
        // id. If neither is found, the tap does nothing.
        for (View v = found; v != null; ) {
            ViewParent parent = v.getParent();
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = parent instanceof View ? (View) parent : null;
        }
    }

    private static View findText(View v, String text) {
        if (!visible(v)) return null;
        // Matches the whole trimmed text, so 4th Match does not match a view showing 4th Match,ICC
        // Cricket World Cup 2015. The search is depth-first and returns the first match in view
        // order.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (!visible(v)) return null;
        // Depth-first, so it returns the outermost visible view of the given type; it returns null
        // when no such view is visible.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A pull: SwipeRefreshLayout hands a finished pull gesture to its listener. */
    private static void pull(SwipeRefreshLayout layout) {
        try {
            // Reads the private mListener field by reflection and calls onRefresh directly,
            // without any touch events; a reflection failure is rethrown as IllegalStateException.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
