// Small working replacement for Firebase Remote Config (not served by any reachable registry).
// Defaults are parsed from the XML resource given to setDefaultsAsync. fetchAndActivate stands in
// for the Firebase server: it reads key=value lines from remote_config.properties in the app's
// files directory and activates them over the defaults; without that file the fetch fails and the
// getters keep the defaults. Fetches are not throttled.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Called by the init provider when the application starts, as the real library's is. */
    public static void initialize(Context applicationContext) {
        instance = new FirebaseRemoteConfig(applicationContext);
    }

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText());
                }
            }
            return Tasks.forResult(null);
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties();
        File file = new File(context.getFilesDir(), "remote_config.properties");
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        for (String key : fetched.stringPropertyNames()) {
            activated.put(key, fetched.getProperty(key));
        }
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String value = activated.get(key);
        return value != null ? value : defaults.getOrDefault(key, "");
    }

    public boolean getBoolean(String key) {
        return getString(key).trim().matches("(?i)1|true|t|yes|y|on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
