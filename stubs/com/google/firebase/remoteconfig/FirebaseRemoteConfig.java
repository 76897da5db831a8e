// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by any
// registry). Defaults come from the <defaultsMap> XML resource the app passes; fetchAndActivate
// reads the values from GET <server>/remote-config, a JSON object of key to value, where <server>
// is the "mycommunity.server" system property (the same setting the app's ServiceFactory uses).
// Without that setting, or when the request fails, the fetch fails and the activated values of an
// earlier fetch, else the defaults, stay in use. Activated values are kept in SharedPreferences.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static final String SERVER_PROPERTY = "mycommunity.server";
    private static final String PREFS = "FirebaseRemoteConfigStandIn";
    private static final String KEY_LAST_FETCH = "__last_fetch_time";

    private static FirebaseRemoteConfig instance;

    private final SharedPreferences activated;
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Executor executor = Executors.newSingleThreadExecutor();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.activated = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One per default FirebaseApp, as in Firebase. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != context) {
            instance = new FirebaseRemoteConfig(context);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /**
     * Reads a defaults XML: {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...}.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key.trim(), value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches unless the last fetch is more recent than the minimum interval, then activates.
     * The result is true when the activated values changed.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                long now = System.currentTimeMillis();
                long interval;
                synchronized (FirebaseRemoteConfig.this) {
                    interval = settings.getMinimumFetchIntervalInSeconds() * 1000L;
                }
                if (activated.contains(KEY_LAST_FETCH) && now - activated.getLong(KEY_LAST_FETCH, 0) < interval) {
                    return false;
                }
                Map<String, String> fetched = fetch();
                return activate(fetched, now);
            }
        });
    }

    private Map<String, String> fetch() throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            // This fails the task with an IOException, where Firebase fails it with a
            // FirebaseRemoteConfigException.
            throw new IOException("No server set in the " + SERVER_PROPERTY + " property");
        }
        URL url = new URL(server.replaceAll("/+$", "") + "/remote-config");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config fetch failed: HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            return values;
        } catch (org.json.JSONException e) {
            throw new IOException("Remote config is not a JSON object", e);
        } finally {
            connection.disconnect();
        }
    }

    private synchronized boolean activate(Map<String, String> fetched, long fetchTime) {
        Map<String, ?> previous = new HashMap<>(activated.getAll());
        previous.remove(KEY_LAST_FETCH);
        SharedPreferences.Editor editor = activated.edit().clear();
        for (Map.Entry<String, String> entry : fetched.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.putLong(KEY_LAST_FETCH, fetchTime).commit();
        return !previous.equals(fetched);
    }

    public synchronized String getString(String key) {
        // The fetch time is kept in the same store, so a fetched value under __last_fetch_time is
        // overwritten and that key always reads from the defaults; Firebase reserves no such key.
        if (!KEY_LAST_FETCH.equals(key) && activated.contains(key)) {
            return activated.getString(key, "");
        }
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /**
     * 0 when the value is missing or not a number, as in Firebase.
     */
    public long getLong(String key) {
        try {
            // An activated value that is not a number gives 0 here, where Firebase first falls
            // back to the default value.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
