/*
 * Tests the free-course screen that the home screen's free-course card opens. The first test
 * checks the rows, their fields and the course count against the database, including what shows
 * once the courses are gone. The second drives the screen through its lifecycle and shows that a
 * stopped list and a destroyed screen no longer follow database writes. The third checks that the
 * join dialog refuses a blank name and otherwise hands a filled-in message to WhatsApp.
 */
package com.syvovio.khulasa_tun_nahv.free_course;

import static com.syvovio.khulasa_tun_nahv.Start.open;
import static com.syvovio.khulasa_tun_nahv.Start.rows;
import static com.syvovio.khulasa_tun_nahv.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.syvovio.khulasa_tun_nahv.AppTest;
import com.syvovio.khulasa_tun_nahv.MainActivity;
import com.syvovio.khulasa_tun_nahv.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class Free_Course_OfferTest extends AppTest {

    /**
     * Taps the card on the home screen and hands the intent it started to follow, whose result is
     * used as the open free-course screen.
     */
    private Free_Course_Offer openFromHome() throws Exception {
        MainActivity home = open(MainActivity.class);
        click(home, R.id.card_free);
        return follow(started(home));
    }

    @Test
    public void listsEveryFreeCourseAndCountsThem() throws Exception {
        Free_Course_Offer offer = openFromHome();
        List<View> list = rows(offer);
        assertEquals(2, list.size());
        View row = list.get(0);
        assertEquals("20 December", text(row, R.id.tvOfferLastDate));
        assertEquals("Namaz Course", text(row, R.id.tvListCourseName));
        assertEquals("1 Month", text(row, R.id.tvCourseDuration));
        assertEquals("20 minutes", text(row, R.id.tvClassTime));
        assertEquals("Sisters", text(row, R.id.tvOnlyFor));
        assertEquals("2", text(offer, R.id.tvTotal));
        assertEquals(View.GONE, offer.findViewById(R.id.tvDisplayNoCourse).getVisibility());
        assertEquals("923009876543", text(offer, R.id.tvNumber));

        ref(COURSE_DB, "FreeCourse").setValue(null);
        idle();
        assertEquals("0", text(offer, R.id.tvTotal));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.tvDisplayNoCourse).getVisibility());
    }

    @Test
    public void stoppedListAndDestroyedScreenStopFollowingTheDatabase() throws Exception {
        MainActivity home = open(MainActivity.class);
        click(home, R.id.card_free);
        // Built through a controller rather than openFromHome, so the test can pause, stop,
        // restart and destroy this one screen itself.
        ActivityController<Free_Course_Offer> screen = Robolectric.buildActivity(Free_Course_Offer.class, started(home)).setup();
        idle();
        // Keeps the list's adapter from before the restart, so the test can check it once the
        // screen has come back.
        RecyclerView.Adapter<?> before = ((RecyclerView) screen.get().findViewById(R.id.blog_list)).getAdapter();
        screen.pause().stop().restart().resume();
        ref(COURSE_DB, "FreeCourse/f3/courseName").setValue("Hifz Course");
        idle();
        // The new course f3 reaches the list after the restart, making three rows. The adapter
        // kept from before holds no items, so it no longer takes data.
        assertEquals(3, rows(screen.get()).size());
        assertEquals(0, before.getItemCount());

        // Once the screen is destroyed, removing every course must leave the count at 3, the value
        // it last showed.
        screen.pause().stop().destroy();
        ref(COURSE_DB, "FreeCourse").setValue(null);
        idle();
        assertEquals("3", text(screen.get(), R.id.tvTotal));
    }

    @Test
    public void joinNeedsANameThenSendsItToWhatsApp() throws Exception {
        Free_Course_Offer offer = openFromHome();
        // The second row is the Tajveed Course; its apply button opens the join dialog.
        click(rows(offer).get(1), R.id.imageApply);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tajveed Course", text(dialog.findViewById(R.id.tvCoursename), R.id.tvCoursename));
        // The name field is still empty here. The tap must set the field's error and play the
        // sound, while the dialog stays open and no activity is started.
        dialog.findViewById(R.id.imageApply).performClick();
        EditText name = dialog.findViewById(R.id.etName);
        assertEquals("This fields can't be blank", name.getError().toString());
        assertTrue(soundPlayed());
        assertTrue(dialog.isShowing());
        assertNull(started(offer));

        // The ampersand has to be escaped in the WhatsApp link. If it were not,
        // getQueryParameter("text") would stop at it and the message check below would fail.
        name.setText("Sara & Co");
        dialog.findViewById(R.id.imageApply).performClick();
        Intent whatsApp = started(offer);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("923009876543", whatsApp.getData().getQueryParameter("phone"));
        // Course name and name each follow a bold label on their own line. The app's name comes
        // straight after "App Name", with no space between them.
        assertEquals("*Free Course Offer*\n*Course Name*\nTajveed Course\n*My name is*\nSara & Co\nApp NameKhulasa Tun Nahv",
                whatsApp.getData().getQueryParameter("text"));
        assertFalse(dialog.isShowing());
    }
}
