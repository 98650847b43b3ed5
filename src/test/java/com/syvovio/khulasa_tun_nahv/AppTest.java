/*
 * Base for the Robolectric tests. Before each test it passes the text of data.json to Start.load
 * and records every MediaPlayer the app creates. Its helpers drive the UI step by step: most of
 * them end with idle(), which drains the main looper so that queued click handlers and database
 * listeners have run before the next assertion. Subclasses open screens, follow the Intents the
 * app starts, read or write database paths by URL, and fill in the registration dialog.
 */
package com.syvovio.khulasa_tun_nahv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Puts the test data (data.json) into the Firebase stand-in before each test, and helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Must match the URL that the app's screens pass to FirebaseDatabase.getInstance, or ref reads
     * and writes a different database from the one the app listens to.
     */
    public static final String APP_DB = "https://sample-app-db.firebaseio.example/";
    public static final String COURSE_DB = "https://course-app.example/";
    /**
     * JUnit makes a new test instance for each test, so the list starts empty in every test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void seed() throws Exception {
        Start.load(new String(AppTest.class.getResourceAsStream("/data.json").readAllBytes(), StandardCharsets.UTF_8));
        // The listener is set before any screen opens, so a sound played on the first interaction
        // is captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    public static DatabaseReference ref(String url, String path) {
        return FirebaseDatabase.getInstance(url).getReference(path);
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static void click(Object screen, int id) {
        // Accepts an Activity or any View, such as a row or a dialog's button; any other object
        // fails the cast.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        view.performClick();
        idle();
    }

    /** Opens the screen that an Intent started by the app names, as the app opens it. */
    public static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        // The class is found from the Intent's component name, so the Intent must be explicit;
        // setup() then creates, starts and resumes the screen with that same Intent.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static Intent started(Activity activity) {
        // Each call takes the next queued Intent, so a second call returns a different one, or
        // null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A player is playing, has played, or was released after playing. */
    public boolean soundPlayed() {
        return players.stream().anyMatch(player -> player.getState() == ShadowMediaPlayer.State.STARTED
                || player.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED || player.getCurrentPositionRaw() > 0);
    }

    public static EditText field(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** Fills the registration form with a valid entry. */
    public static void fill(Dialog form) {
        // Ten fields get "x" followed by their id, which is never blank; the course name is left
        // as the dialog set it.
        int[] ids = {R.id.etStudentName, R.id.etFatherName, R.id.etDOB, R.id.etAge, R.id.etGender, R.id.etEducation,
                R.id.etReligious, R.id.etCityName, R.id.etLanguage, R.id.etClassTime};
        for (int id : ids) {
            field(form, id).setText("x" + id);
        }
        field(form, R.id.etCountryName).setText("PAKISTAN");
        // Setting the country to PAKISTAN must leave "92" in the contact field; appending ten
        // digits gives 923001234568, the twelve-digit number that the tests later expect to be
        // stored.
        assertEquals("92", field(form, R.id.etContactNo).getText().toString());
        field(form, R.id.etContactNo).append("3001234568");
        // This field gets a phone number, and the registration test reads it back from the stored
        // record as suggestMessage.
        field(form, R.id.etSuggestMessage).setText("923001234569");
    }
}
