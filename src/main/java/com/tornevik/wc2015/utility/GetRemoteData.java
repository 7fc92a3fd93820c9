/*
 * Fetches a URL as text and reports the outcome as a local broadcast carrying a status and either
 * the body or the error text. There are two paths: FeatchRemoteDataVolley queues a GET on a Volley
 * request queue, and FeatchRemoteData runs the service AsyncTask with HttpURLConnection. Both end
 * in sendLocalBroadcast, which uses the action set at construction, REMOTE_DATA_INTENT by default.
 * Receivers can tell fetches apart only by that action.
 */
package com.tornevik.wc2015.utility;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.tornevik.wc2015.MySingleton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetRemoteData {
    private static final String TAG = "GetRemoteData";
    private Context mContext;
    private String url;
    private String action = Constant.REMOTE_DATA_INTENT;

    public GetRemoteData(Context context, String url) {
        mContext = context;
        this.url = url;

        Log.i(TAG, url);
    }

    /** The result is broadcast under this action instead, for a receiver that hears no other fetch. */
    public GetRemoteData(Context context, String url, String action) {
        // Chained so the URL is stored and logged before the action is replaced.
        this(context, url);
        this.action = action;
    }

    public void FeatchRemoteDataVolley() {

        RequestQueue queue = MySingleton.getInstance(mContext).getRequestQueue();
        StringRequest getReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, response);
                        sendLocalBroadcast(Constant.SUCCESS, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, error.toString());
                        sendLocalBroadcast(Constant.ERROR, error.toString());
                    }
                });

        int socketTimeout = 30000;// 30 seconds
        // Allows at most one retry. Volley grows the timeout by the multiplier, so the first try
        // waits 30 s and the retry waits 30000 + 30000 × 1.0 = 60000 ms.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        getReq.setRetryPolicy(policy);

        queue.add(getReq);
    }

    /**
     * AsyncTask path. It broadcasts SUCCESS with the reply, or ERROR with the error text when
     * connecting fails.
     */
    public void FeatchRemoteData() {

        service s = new service();
        s.execute();

    }

    /**
     * Local broadcasts stay inside this app's process.
     */
    private void sendLocalBroadcast(int status, String response) {

        Intent intent = new Intent(action);
        intent.putExtra(Constant.STATUS, status);
        intent.putExtra(Constant.SERVICE_RESPONSE, response);

        LocalBroadcastManager cs = LocalBroadcastManager.getInstance(mContext);
        cs.sendBroadcast(intent);
    }

    /**
     * Joins lines with no separators, since readLine drops line endings, so "a\nb" becomes "ab".
     * An IOException mid-read returns the text read so far, and the reader is closed either way.
     */
    private String readStream(InputStream is) {
        BufferedReader br = null;
        String line = "";
        String response = "";
        try {
            br = new BufferedReader(new InputStreamReader(is));
            while ((line = br.readLine()) != null) {
                response += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    public class service extends AsyncTask<Void, Void, String> {
        /**
         * Set in doInBackground on the worker thread and read in onPostExecute on the main thread;
         * it starts as SUCCESS and can only turn to ERROR.
         */
        private int status = Constant.SUCCESS;

        @Override
        protected String doInBackground(Void... params) {
            String response = "";
            try {
                URL myurl = new URL(url);
                HttpURLConnection con = (HttpURLConnection) myurl.openConnection();
                // getInputStream throws for HTTP error replies such as 404, so those end in the
                // catch and broadcast ERROR with the exception text.
                response = readStream(con.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
                status = Constant.ERROR;
                response = e.toString();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            sendLocalBroadcast(status, s);
        }
    }
}
