/*
 * The start: loads a JSON file of database content into the Firebase stand-in (stubs/), does the
 * host's part, opens MainActivity in Robolectric and prints what the home screen shows.
 * The file is stubs/sample-data.json, or the one named by -Ddata=<file>; its top-level keys are
 * database URLs, and "default" is the database of FirebaseDatabase.getInstance().
 * Run: mvn -B -ntp -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Ddata=<file>]
 */
package com.syvovio.khulasa_tun_nahv;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // A relative path is resolved against the working directory.
        String file = System.getProperty("data", "stubs/sample-data.json");
        // Read as UTF-8 whatever the platform's default charset.
        load(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        MainActivity activity = open(MainActivity.class);
        List<View> rows = rows(activity);
        System.out.println("Home screen of " + file);
        System.out.println("Header: " + text(activity, R.id.titleApp) + " | " + text(activity, R.id.tvApplink));
        for (View row : rows) {
            System.out.println("Course " + text(row, R.id.tvCourseNo) + ": " + text(row, R.id.tvTitleMadaniQaidahEng)
                    + " [" + text(row, R.id.imageApply) + "]");
        }
        System.out.println("Free-course card: " + (activity.findViewById(R.id.card_free).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        System.out.println("WhatsApp number: " + text(activity, R.id.tvNumber));
    }

    /** Puts each database of the JSON object (keyed by URL) into the stand-in, in place of its content. */
    public static void load(String json) throws JSONException {
        JSONObject databases = new JSONObject(json);
        for (Iterator<String> urls = databases.keys(); urls.hasNext(); ) {
            String url = urls.next();
            // getInstance drops a trailing slash, so "url" and "url/" load the same database.
            FirebaseDatabase database = url.equals("default") ? FirebaseDatabase.getInstance() : FirebaseDatabase.getInstance(url);
            // Writes at the root, replacing all content; an empty object stores nothing, leaving
            // that database empty.
            database.getReference().setValue(toMap(databases.getJSONObject(url)));
        }
    }

    /**
     * Only nested objects become maps; every other value is put as org.json returns it.
     */
    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }

    /**
     * Opens a screen after doing the host's part: Picasso's provider and the error sound's media
     * info. The screen is tall enough to lay out every row of its list.
     */
    public static <T extends Activity> T open(Class<T> type) {
        // A tall screen makes the list lay out every row, since rows() sees only laid-out
        // children.
        RuntimeEnvironment.setQualifiers("h4000dp");
        // Picasso.get() takes its context from this provider, so it is set up before any screen
        // loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        String sound = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.error;
        // Media info for the error sound, 100 ms long and prepared at once; ShadowMediaPlayer
        // rejects a source it has none for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(100, 0));
        T activity = Robolectric.buildActivity(type).setup().get();
        // Runs posted work, database events included, so the screen holds its data on return.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The rows of the screen's list. */
    public static List<View> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.blog_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    public static String text(Object screen, int id) {
        // Takes an Activity or a View; the view found must be a TextView.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
