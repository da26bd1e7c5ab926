/*
 * Wraps a single HTTP exchange in an AsyncTask that its constructor starts, so building the object
 * is enough and the caller keeps no handle to it. doInBackground opens the connection from the
 * map's url entry, writes the form body when posting, and reads the reply. onPostExecute hands the
 * result and the service code to the listener, which lets one listener tell several requests
 * apart. A status other than 200, or any IOException, yields a null response.
 */
package com.Quavaza.Soft.Weblogic.parse;

import android.app.Activity;
import android.os.AsyncTask;

import com.Quavaza.Soft.Weblogic.utills.AndyConstants;
import com.Quavaza.Soft.Weblogic.utills.AppLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends one request to the shop's web service as soon as it is built, off the main thread. The
 * map's "url" entry is the address and every other entry a parameter, posted form-encoded unless
 * isGetMethod asks for a plain GET. The reply body reaches the listener on the main thread under
 * the request's service code, or null when the request failed.
 */
public class HttpRequester extends AsyncTask<Void, Void, String> {
    private static final String TAG = "HttpRequester";
    private Map<String, String> map;
    /**
     * This code is passed back unchanged with the response and is not sent over the network.
     */
    private int serviceCode;
    private boolean isGetMethod;
    private AsyncTaskCompleteListener listener;

    /**
     * This constructor always posts, because isGetMethod is passed as false.
     */
    public HttpRequester(Activity activity, Map<String, String> map, int serviceCode,
                         AsyncTaskCompleteListener listener) {
        this(activity, map, serviceCode, false, listener);
    }

    public HttpRequester(Activity activity, Map<String, String> map, int serviceCode,
                         boolean isGetMethod, AsyncTaskCompleteListener listener) {
        this.map = map;
        this.serviceCode = serviceCode;
        this.isGetMethod = isGetMethod;
        this.listener = listener;
        // execute runs only after every field is set. An AsyncTask can be executed only once and
        // must be started from the main thread, so each instance serves one request and must be
        // built on that thread.
        execute();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            // For a GET the URL is used exactly as given, so any query must already be part of it,
            // and the map's other entries are not sent.
            HttpURLConnection connection = (HttpURLConnection) new URL(map.get(AndyConstants.URL))
                    .openConnection();
            if (!isGetMethod) {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // The url entry is the address itself and is left out of the body.
                    if (entry.getKey().equals(AndyConstants.URL))
                        continue;
                    // Pairs are joined with '&', so entries id=7 and qty=2 give "id=7&qty=2", in
                    // whatever order the map iterates.
                    if (body.length() > 0)
                        body.append('&');
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                // Turning on output makes HttpURLConnection send a POST.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            // Only status 200 counts as success. Any other status, including other 2xx codes,
            // returns null before the body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            // readLine drops the line breaks, so a reply spread over several lines reaches the
            // listener as one joined string.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
            return response.toString();
        } catch (IOException e) {
            AppLog.handleException(TAG, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        // This runs on the main thread, so the listener may update views directly.
        listener.onTaskCompleted(response, serviceCode);
    }
}
