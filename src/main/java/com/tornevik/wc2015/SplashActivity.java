/*
 * Fetches the current-match list while a splash screen shows, then hands off to MainActivity once
 * it arrives. onResume shows a non-cancelable progress dialog, registers mRemoteDataReceiver for
 * Constant.REMOTE_DATA_INTENT and then starts a GetRemoteData fetch of the all_current_matches
 * resource string. The receiver parses the reply as a JSON array of CurrentMatches and stores the
 * list in DataHolder. On Constant.SUCCESS it starts MainActivity and finishes; otherwise, or on
 * any parse error, it dismisses the dialog and toasts the raw reply. onPause dismisses the dialog
 * and drops the registration, so the fetch restarts on the next resume.
 */
package com.tornevik.wc2015;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.cricketworldcup2015.cricbuzz.cricketfever.cricinfo.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.tornevik.wc2015.dataclass.CurrentMatches;
import com.tornevik.wc2015.utility.Constant;
import com.tornevik.wc2015.utility.CustomProgressDialog;
import com.tornevik.wc2015.utility.DataHolder;
import com.tornevik.wc2015.utility.GetRemoteData;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends ActionBarActivity {
    private static final String TAG = "MainActivity";
    private CustomProgressDialog progress;
    public static RequestQueue requestQueue;
    /**
     * Set in onCreate, which always runs before onResume, onPause or the receiver use it for
     * broadcasts, the fetch, intents and toasts.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mContext = getApplicationContext();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not once. A new dialog and a new registration are made each
        // time; onPause dismisses and unregisters the earlier ones, and the receiver unregisters
        // itself after the first broadcast.
        progress = new CustomProgressDialog(this);
        progress.setCancelable(false);
        progress.show();
        // Registration comes before the fetch starts, so a reply broadcast cannot arrive while no
        // receiver is listening.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mRemoteDataReceiver, new IntentFilter(Constant.REMOTE_DATA_INTENT));
        GetRemoteData featchData = new GetRemoteData(mContext,getResources().getString(R.string.all_current_matches));
        featchData.FeatchRemoteData();


    }

    @Override
    protected void onPause() {
        super.onPause();
        progress.dismiss();
        // If the receiver has already unregistered itself, LocalBroadcastManager ignores this
        // second call.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRemoteDataReceiver);
    }

    private BroadcastReceiver mRemoteDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first means one registration handles at most one reply, even if more
            // broadcasts follow.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mRemoteDataReceiver);

            String response = intent.getStringExtra(Constant.SERVICE_RESPONSE);
            // A missing status extra falls back to Constant.ERROR, which sends a parsed reply down
            // the toast branch.
            int status = intent.getIntExtra(Constant.STATUS, Constant.ERROR);
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            try {
                // The response must be a JSON array. If parsing throws, control jumps to the catch
                // blocks, which dismiss the dialog and show the response instead.
                JsonArray Jarray = parser.parse(response).getAsJsonArray();
                List<CurrentMatches> currentMatches = new ArrayList<>();

                for (JsonElement obj : Jarray) {
                    CurrentMatches currentMatch = gson.fromJson(obj, CurrentMatches.class);
                    currentMatches.add(currentMatch);
                }
                // The list is stored before the status is checked, so DataHolder is updated even
                // when the reply is not a success.
                DataHolder.setAllCurrentMatches(currentMatches);
                progress.dismiss();
                if (status == Constant.SUCCESS) {
                    // CLEAR_TOP removes any activities above an existing MainActivity in the task,
                    // and finish() drops the splash so Back does not return to it.
                    Intent homeIntent = new Intent(mContext, MainActivity.class).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(homeIntent);
                    finish();
                } else {
                    Toast.makeText(mContext, response, Toast.LENGTH_LONG).show();
                }
            } catch (JsonSyntaxException e) {
                progress.dismiss();
                Toast.makeText(mContext, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            } catch (Exception e) {
                progress.dismiss();
                Toast.makeText(mContext, response, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        }

    };
}
