/*
 * Tests the admin login screen and the registration dashboard. Login screens are reached the way
 * the app reaches them: MainActivity.openLogin starts an Intent, and each test builds or follows a
 * Login_Activity from it. logIn types a name and password and clicks login; the tests then check
 * whether any screen was started and what errors, colours, toasts and sounds followed. The
 * dashboard test stores one registration directly and one through the form, then checks both rows
 * and that clearing the node empties the list.
 */
package com.syvovio.khulasa_tun_nahv.admin_courses;

import static com.syvovio.khulasa_tun_nahv.Start.open;
import static com.syvovio.khulasa_tun_nahv.Start.rows;
import static com.syvovio.khulasa_tun_nahv.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.syvovio.khulasa_tun_nahv.AppTest;
import com.syvovio.khulasa_tun_nahv.MainActivity;
import com.syvovio.khulasa_tun_nahv.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminTest extends AppTest {

    /**
     * Calls the home screen's openLogin with a null View and returns the Intent it started.
     */
    private Intent loginIntent() {
        MainActivity home = open(MainActivity.class);
        home.openLogin(null);
        return started(home);
    }

    /**
     * Has the same name as AppTest.field, which takes a Dialog; this one looks up fields on the
     * login activity.
     */
    private static EditText field(Login_Activity login, int id) {
        return login.findViewById(id);
    }

    /**
     * click drains the looper, so any Intent or error caused by the login is in place when logIn
     * returns.
     */
    private static void logIn(Login_Activity login, String name, String password) {
        field(login, R.id.etName).setText(name);
        field(login, R.id.etPasword).setText(password);
        click(login, R.id.login);
    }

    @Test
    public void loginNameComesBackFromThePreferencesSavedOnStopButThePasswordIsNotKept() {
        Intent intent = loginIntent();
        // Built through a controller so that the same instance can be paused and stopped, which is
        // when the name is saved to preferences.
        ActivityController<Login_Activity> first = Robolectric.buildActivity(Login_Activity.class, intent).setup();
        field(first.get(), R.id.etName).setText("someone");
        field(first.get(), R.id.etPasword).setText("secret");
        first.pause().stop();

        // A second instance opened with the same Intent must restore the name but not the
        // password, and the preferences must not contain the password key.
        Login_Activity again = Robolectric.buildActivity(Login_Activity.class, intent).setup().get();
        assertEquals("someone", field(again, R.id.etName).getText().toString());
        assertEquals("", field(again, R.id.etPasword).getText().toString());
        assertFalse(again.getSharedPreferences(Login_Activity.SETTINGS_LOGIN, 0).contains(Login_Activity.ET_PASWORD));
    }

    @Test
    public void adminPairOpensTheDashboardAndFeeDepartmentPairOpensNothing() throws Exception {
        Login_Activity login = follow(loginIntent());
        // This pair neither starts a screen nor marks the name field with an error.
        logIn(login, "Feedepartment", "<FEE_DEPARTMENT_PASSWORD>");
        assertNull(started(login));
        assertNull(field(login, R.id.etName).getError());

        logIn(login, "KhulasaTunNahv891", "<ADMIN_PASSWORD>");
        assertEquals(Admin_Dashboard.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void wrongPairAndBlankNameAreRefused() throws Exception {
        Login_Activity login = follow(loginIntent());
        // A wrong password marks both fields red with their own errors, shows two toasts and plays
        // a sound, and nothing is started.
        logIn(login, "KhulasaTunNahv891", "guess");
        assertNull(started(login));
        assertEquals(Color.RED, field(login, R.id.etName).getCurrentTextColor());
        assertEquals(Color.RED, field(login, R.id.etPasword).getCurrentTextColor());
        assertEquals("Username is incorrect", field(login, R.id.etName).getError().toString());
        assertEquals("Password is incorrect", field(login, R.id.etPasword).getError().toString());
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(soundPlayed());

        Login_Activity fresh = follow(loginIntent());
        // A blank name stops the check there: only the name gets an error, the password field gets
        // none, and nothing is started.
        logIn(fresh, "", "guess");
        assertEquals("This fields can't be blank", field(fresh, R.id.etName).getError().toString());
        assertNull(field(fresh, R.id.etPasword).getError());
        assertNull(started(fresh));
    }

    @Test
    public void dashboardListsEveryRegistrationIncludingANewOne() throws Exception {
        Map<String, Object> earlier = new HashMap<>();
        earlier.put("studentName", "Ahmad Raza");
        earlier.put("courseName", "Arabic Grammar Course");
        earlier.put("classTime", "After Asr");
        earlier.put("contactNo", "923007654321");
        earlier.put("submitDate", "Dec 1, 2026");
        // push() stores the entry under a generated key; these keys sort by time, so this earlier
        // entry comes before the form's later one and shows as row 0.
        ref(APP_DB, "Madani Qaidah Register").push().setValue(earlier);
        MainActivity home = open(MainActivity.class);
        // The offer is deleted after the screen opens, and idle lets the rows update, so
        // imageApply then opens the form rather than the discount dialog.
        ref(APP_DB, "CountDownTimer").setValue(null);
        idle();
        click(rows(home).get(0), R.id.imageApply);
        Dialog form = ShadowDialog.getLatestDialog();
        fill(form);
        click(form.findViewById(R.id.RegisterNow), R.id.RegisterNow);

        // Opened directly with an explicit Intent, without going through login.
        Admin_Dashboard dashboard = follow(new Intent(home, Admin_Dashboard.class));
        List<View> list = rows(dashboard);
        assertEquals(2, list.size());
        assertEquals("Ahmad Raza", text(list.get(0), R.id.tvStudentName));
        assertEquals("Arabic Grammar Course", text(list.get(0), R.id.tvCourseName));
        assertEquals("After Asr", text(list.get(0), R.id.tvClassTime));
        assertEquals("923007654321", text(list.get(0), R.id.tvContactNo));
        assertEquals("Dec 1, 2026", text(list.get(0), R.id.tvSubmitDate));
        assertEquals(field(form, R.id.etStudentName).getText().toString(), text(list.get(1), R.id.tvStudentName));
        assertEquals("Quran Teaching Course", text(list.get(1), R.id.tvCourseName));
        assertEquals("923001234568", text(list.get(1), R.id.tvContactNo));

        // Deleting the node while the dashboard is still started must remove every row through its
        // listening adapter.
        ref(APP_DB, "Madani Qaidah Register").setValue(null);
        idle();
        assertEquals(0, rows(dashboard).size());
    }
}
