/*
 * Exercises MainActivity against the seeded database: the course rows, the offer state driven by
 * the CountDownTimer node, the free-course card, the header link, the registration and discount
 * dialogs, the WhatsApp, catalog, social and settings actions, and the back press. Most tests open
 * the screen, click through AppTest.click so handlers and listeners settle, and then inspect the
 * next started Intent or the latest dialog. Several tests first change or delete a database node
 * through ref and setValue, because the screen reacts to those nodes live. The seeded data must
 * hold two courses and an offer, and row 0 and row 1 are used as fixed targets.
 */
package com.syvovio.khulasa_tun_nahv;

import static android.os.Looper.getMainLooper;
import static com.syvovio.khulasa_tun_nahv.Start.open;
import static com.syvovio.khulasa_tun_nahv.Start.rows;
import static com.syvovio.khulasa_tun_nahv.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.syvovio.khulasa_tun_nahv.admin_courses.Admission;
import com.syvovio.khulasa_tun_nahv.admin_courses.Login_Activity;
import com.syvovio.khulasa_tun_nahv.free_course.Free_Course_Offer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {
    /**
     * Expected as the English title of the first seeded course and as the course name written by
     * registration.
     */
    private static final String COURSE = "Quran Teaching Course";
    /**
     * The second course's name contains & and #, so the join-template checks show that it survives
     * being put into a link's query text.
     */
    private static final String OTHER = "Calligraphy & Naskh #1 Course";

    @Test
    public void listsEveryCourseWithItsNumber() {
        List<View> rows = rows(open(MainActivity.class));
        // Exactly two rows are expected, so any course added to data.json changes this count.
        assertEquals(2, rows.size());
        View row = rows.get(0);
        assertEquals(COURSE, text(row, R.id.tvTitleMadaniQaidahEng));
        assertEquals("قرآن کورس", text(row, R.id.tvTitleMadaniQaidahUrdu));
        assertEquals("12 Months", text(row, R.id.tvDurationEng));
        assertEquals("30 minutes", text(row, R.id.tvClassTimeEng));
        assertEquals("18", text(row, R.id.tv1New));
        assertEquals("240", text(row, R.id.tvJoined));
        assertEquals("https://academy.example/catalog/a", text(row, R.id.tvCatalogLink));
        assertEquals("https://academy.example/a.png", text(row, R.id.tvImageLink));
        assertEquals("1", text(row, R.id.tvCourseNo));
        // The second row shows "-" rather than "2", so the course number is not simply the row
        // position.
        assertEquals("-", text(rows.get(1), R.id.tvCourseNo));
    }

    @Test
    public void offerStateFollowsCountDownTimer() {
        View row = rows(open(MainActivity.class)).get(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lineOff).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.lineTimer).getVisibility());
        assertEquals("50% OFF", text(row, R.id.tvPercentOff));
        assertEquals("Ends 31 December", text(row, R.id.tvTimmer));
        assertEquals("Join Course", text(row, R.id.imageApply));

        // Removing the whole CountDownTimer node moves a row that is already bound to the no-offer
        // state; idle lets the database listener run first.
        ref(APP_DB, "CountDownTimer").setValue(null);
        idle();
        assertEquals(View.GONE, row.findViewById(R.id.lineOff).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.lineTimer).getVisibility());
        assertEquals("Register Now", text(row, R.id.imageApply));
    }

    @Test
    public void scrolledRowsKeepOneOfferListenerPairEach() {
        for (int i = 10; i < 70; i++) {
            ref(APP_DB, "COURSES/c" + i + "/courseNameEng").setValue("Course " + i);
        }
        MainActivity home = open(MainActivity.class);
        RecyclerView list = home.findViewById(R.id.blog_list);
        // The baseline is the number of writes to the percent text for one timer change on the
        // freshly bound row, taken before any scrolling.
        int fresh = percentWrites(rows(home).get(0), "40% OFF");
        for (int i = 0; i < 2; i++) {
            list.scrollToPosition(61);
            idle();
            list.scrollToPosition(0);
            idle();
        }
        // Row 0 is fetched again because, after rebinding, the view at position 0 may be a
        // different object from the one first measured.
        assertEquals(fresh, percentWrites(rows(home).get(0), "30% OFF"));
    }

    @Test
    public void headerOpensAppLinkOnceARowHasBound() {
        // With COURSES empty no row binds, so the header has no link yet and only shows a toast.
        ref(APP_DB, "COURSES").setValue(null);
        MainActivity home = open(MainActivity.class);
        // The clickable header is the grandparent of the title TextView, so this lookup depends on
        // that layout nesting.
        View header = (View) home.findViewById(R.id.titleApp).getParent().getParent();
        header.performClick();
        assertEquals("Coming soon...", ShadowToast.getTextOfLatestToast());
        assertNull(started(home));

        // Writing one course makes a row bind, and after that the header shows the title and link
        // and opens the link on click.
        ref(APP_DB, "COURSES/a/courseNameEng").setValue(COURSE);
        idle();
        assertEquals("Online Academy", text(home, R.id.titleApp));
        assertEquals("https://academy.example/app", text(home, R.id.tvApplink));
        header.performClick();
        Intent link = started(home);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://academy.example/app", link.getDataString());
    }

    @Test
    public void freeCourseCardShowsWhileFreeCourseExists() {
        MainActivity home = open(MainActivity.class);
        View card = home.findViewById(R.id.card_free);
        assertEquals(View.VISIBLE, card.getVisibility());
        click(home, R.id.card_free);
        assertEquals(Free_Course_Offer.class.getName(), started(home).getComponent().getClassName());

        // The card's visibility follows the FreeCourse node live: deleting the node hides the card
        // without reopening the screen.
        ref(APP_DB, "FreeCourse").setValue(null);
        idle();
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void whatsAppNumberIsThePhoneOfEverySend() {
        MainActivity home = open(MainActivity.class);
        assertEquals("923001234567", text(home, R.id.tvNumber));
        click(rows(home).get(0), R.id.imageDemoClass);
        // The number shown in tvNumber is the one sent as the phone parameter when a row's
        // demo-class button is used.
        assertEquals("923001234567", started(home).getData().getQueryParameter("phone"));
    }

    @Test
    public void registrationWritesAdmissionAndSendsItToWhatsApp() {
        // The offer is cleared so that imageApply opens the registration form rather than the
        // discount dialog checked in discountDialogJoinsWithTheTypedName.
        ref(APP_DB, "CountDownTimer").setValue(null);
        MainActivity home = open(MainActivity.class);
        click(rows(home).get(0), R.id.imageApply);
        Dialog form = ShadowDialog.getLatestDialog();
        assertEquals(COURSE, field(form, R.id.etCourseName).getText().toString());
        // The date view must already hold text when the dialog opens; the view is passed to text
        // together with its own id.
        assertFalse(text(form.findViewById(R.id.date), R.id.date).isEmpty());
        fill(form);
        // The name mixes &, #, + and %, so the assertions show that it reaches both the database
        // and the WhatsApp text unchanged by URL encoding.
        field(form, R.id.etStudentName).setText("Ali & Sons #1 +50%");
        click(form.findViewById(R.id.RegisterNow), R.id.RegisterNow);

        DataSnapshot register = read("Madani Qaidah Register");
        assertEquals(1, register.getChildrenCount());
        DataSnapshot written = register.getChildren().iterator().next();
        // The stored record must have exactly twenty fields, and its registerID must equal the key
        // it was pushed under.
        assertEquals(20, written.getChildrenCount());
        Admission admission = written.getValue(Admission.class);
        assertEquals(written.getKey(), admission.getRegisterID());
        assertEquals("Ali & Sons #1 +50%", admission.getStudentName());
        assertEquals(COURSE, admission.getCourseName());
        assertEquals("PAKISTAN", admission.getCountryName());
        assertEquals("923001234568", admission.getContactNo());
        assertEquals("923001234569", admission.getSuggestMessage());
        // A successful registration closes the form as well as writing the record and starting
        // WhatsApp.
        assertFalse(form.isShowing());

        Intent whatsApp = started(home);
        // The Intent is aimed at the WhatsApp package, and its text is read back already decoded
        // by getQueryParameter.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        String text = whatsApp.getData().getQueryParameter("text");
        assertTrue(text, text.contains("*Student Name:* <-----> ```Ali & Sons #1 +50%```\n"));
        assertTrue(text, text.contains("*WhatsApp No:* <-----> ```923001234568```"));
    }

    @Test
    public void registrationValidationStopsAtTheFirstFault() {
        ref(APP_DB, "CountDownTimer").setValue(null);
        MainActivity home = open(MainActivity.class);
        click(rows(home).get(0), R.id.imageApply);
        Dialog form = ShadowDialog.getLatestDialog();
        fill(form);

        field(form, R.id.etStudentName).setText("");
        assertError(form, R.id.etStudentName, "This fields can't be blank");
        // A refused field also plays a sound, which AppTest records through its MediaPlayer
        // listener.
        assertTrue(soundPlayed());
        field(form, R.id.etStudentName).setText("Ahmad");
        field(form, R.id.etContactNo).setText("92300123456");
        assertError(form, R.id.etContactNo, "invalid number please enter correct number");
        field(form, R.id.etContactNo).setText("92300123456789");
        assertError(form, R.id.etContactNo, "invalid number! type correct number ex: Country code like: 92, 91, 44, 971, 966 after Number: 10 digits number");
        field(form, R.id.etContactNo).setText("923001112221");
        assertError(form, R.id.etContactNo, "invalid number please enter correct your number");
        field(form, R.id.etContactNo).setText("923001234568");
        field(form, R.id.etSuggestMessage).setText("");
        assertError(form, R.id.etSuggestMessage, "This fields can't be blank");

        // After every refusal nothing was written and no Intent was started; Cancel then closes
        // the form.
        assertFalse(read("Madani Qaidah Register").exists());
        assertNull(started(home));
        click(form.findViewById(R.id.cancel), R.id.cancel);
        assertFalse(form.isShowing());
    }

    @Test
    public void discountDialogJoinsWithTheTypedName() {
        MainActivity home = open(MainActivity.class);
        click(rows(home).get(0), R.id.imageApply);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(COURSE, text(dialog.findViewById(R.id.tvCourseName), R.id.tvCourseName));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lineoffer).getVisibility());
        View join = dialog.findViewById(R.id.btnJoin);
        assertEquals(View.GONE, join.getVisibility());
        field(dialog, R.id.etName).setText("Bilal & Co");
        assertEquals(View.VISIBLE, join.getVisibility());
        field(dialog, R.id.etName).setText("");
        assertEquals(View.GONE, join.getVisibility());

        field(dialog, R.id.etName).setText("Bilal & Co");
        join.performClick();
        Intent whatsApp = started(home);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The expected text is a fixed opening line, the typed name, the course, the offer's end
        // text and percent taken from the seeded CountDownTimer, and a closing line with the app
        // name, in that exact order.
        assertEquals("\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u06cc\u06a9\u0645 \u0648\u0631\u062d\u0645\u06c3 \u0627\u0644\u0644\u06c1 \u0648\u0628\u0631\u06a9\u0627\u06c3\n"
                        + "*My name is*\nBilal & Co\n*I want to course info*\n" + COURSE + "\nEnds 31 December\n50% OFF\n"
                        + "Please send course details \u062c\u0632\u0627\u06a9 \u0627\u0644\u0644\u06c1 \u062e\u06cc\u0631\u0627\nKhulasa Tun Nahv",
                whatsApp.getData().getQueryParameter("text"));
    }

    @Test
    public void infoDialogWithOfferChatsAboutTheOfferAndJoins() {
        MainActivity home = open(MainActivity.class);
        click(rows(home).get(0), R.id.pyaraGumbad);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(COURSE, text(info.findViewById(R.id.tvTitle), R.id.tvTitle));
        assertEquals(View.VISIBLE, info.findViewById(R.id.lineoffer).getVisibility());
        info.findViewById(R.id.startWhatsAppChat).performClick();
        Intent chat = started(home);
        assertEquals("com.whatsapp", chat.getPackage());
        assertTrue(chat.getData().getQueryParameter("text").contains(COURSE + "\nEnds 31 December\n50% OFF\n"));
        assertFalse(info.isShowing());

        click(rows(home).get(0), R.id.btnInfo);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.submitRegister).performClick();
        // While the offer exists, Register in the info dialog leads to the discount dialog, which
        // has btnJoin, not to the form.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnJoin) != null);
    }

    @Test
    public void infoDialogWithoutOfferChatsWithTheJoinTemplateAndRegisters() {
        ref(APP_DB, "CountDownTimer").setValue(null);
        MainActivity home = open(MainActivity.class);
        click(rows(home).get(1), R.id.btnInfo);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, info.findViewById(R.id.lineoffer).getVisibility());
        info.findViewById(R.id.startWhatsAppChat).performClick();
        assertJoinTemplate(started(home), OTHER);

        click(rows(home).get(1), R.id.btnInfo);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.submitRegister).performClick();
        assertEquals(OTHER, field(ShadowDialog.getLatestDialog(), R.id.etCourseName).getText().toString());
    }

    @Test
    public void demoClassSendsTheOfferOrTheJoinTemplate() {
        MainActivity home = open(MainActivity.class);
        click(rows(home).get(0), R.id.imageDemoClass);
        Intent offer = started(home);
        assertEquals("com.whatsapp", offer.getPackage());
        assertTrue(offer.getData().getQueryParameter("text").contains("*I want to course info*\n" + COURSE + "\nEnds 31 December\n50% OFF\n"));

        ref(APP_DB, "CountDownTimer").setValue(null);
        idle();
        click(rows(home).get(1), R.id.imageDemoClass);
        assertJoinTemplate(started(home), OTHER);
    }

    @Test
    public void catalogOpensTheRowsCatalogLink() {
        MainActivity home = open(MainActivity.class);
        click(rows(home).get(1), R.id.whatsAppCatalog);
        Intent catalog = started(home);
        assertEquals(Intent.ACTION_VIEW, catalog.getAction());
        assertEquals("https://academy.example/catalog/b", catalog.getDataString());
    }

    @Test
    public void settingsPopupAndOptionsMenuOpenTheirTargets() {
        MainActivity home = open(MainActivity.class);
        click(home, R.id.setttings);
        pick("Share");
        Intent chooser = started(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share Intent, whose text must contain the app's store page.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.syvovio.khulasa_tun_nahv"));
        click(home, R.id.setttings);
        pick("Admin");
        assertEquals(Login_Activity.class.getName(), started(home).getComponent().getClassName());

        PopupMenu popup = new PopupMenu(home, home.findViewById(R.id.setttings));
        popup.inflate(R.menu.menu_main);
        Menu menu = popup.getMenu();
        home.onOptionsItemSelected(menu.findItem(R.id.more_apps));
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", started(home).getDataString());
        home.onOptionsItemSelected(menu.findItem(R.id.check_update));
        assertEquals("market://details?id=com.syvovio.khulasa_tun_nahv", started(home).getDataString());
        home.onOptionsItemSelected(menu.findItem(R.id.rate_us));
        assertEquals("market://details?id=com.syvovio.khulasa_tun_nahv", started(home).getDataString());
        home.onOptionsItemSelected(menu.findItem(R.id.action_share));
        assertEquals(Intent.ACTION_CHOOSER, started(home).getAction());
        menu.performIdentifierAction(R.id.menu_academy_app, 0);
        assertEquals("market://details?id=com.madaniya.alqaidatul.alqaidatulmadaniya", started(home).getDataString());
        menu.performIdentifierAction(R.id.menu_admin, 0);
        assertEquals(Login_Activity.class.getName(), started(home).getComponent().getClassName());
        home.onOptionsItemSelected(menu.findItem(R.id.action_exit));
        assertTrue(home.isFinishing());
    }

    @Test
    public void socialButtonsOpenTheirPages() {
        MainActivity home = open(MainActivity.class);
        String[][] pages = {{"Facebook", "https://www.facebook.com/sampleacademy"}, {"Twitter", "https://twitter.com/sampleacademy"},
                {"Instagram", "https://instagram.com/sampleacademy"}, {"YouTube", "https://www.youtube.com/c/sampleacademy"}};
        for (String[] page : pages) {
            button(home, page[0]).performClick();
            assertEquals(page[1], started(home).getDataString());
        }
    }

    @Test
    public void loginAndMainAppButtonsOpenTheirScreens() {
        MainActivity home = open(MainActivity.class);
        button(home, "Admin").performClick();
        assertEquals(Login_Activity.class.getName(), started(home).getComponent().getClassName());
        button(home, "Open Book").performClick();
        assertEquals(Khulasa_Tun_Nahv.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void backAsksForASecondPressWithinThreeSeconds() {
        MainActivity home = open(MainActivity.class);
        home.onBackPressed();
        assertEquals("Please press BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
    }

    /**
     * Clicks Register and then reads the field's error; String.valueOf turns a missing error into
     * "null", so the comparison fails instead of throwing.
     */
    private static void assertError(Dialog form, int id, String error) {
        click(form.findViewById(R.id.RegisterNow), R.id.RegisterNow);
        assertEquals(error, String.valueOf(field(form, id).getError()));
    }

    private static void assertJoinTemplate(Intent intent, String course) {
        // The join template has no package set, so it is not tied to one app, and its text must
        // begin with a fixed heading followed by the course name line.
        assertNull(intent.getPackage());
        assertTrue(intent.getData().getQueryParameter("text").startsWith("\uD83C\uDF39*Join In Course*\uD83C\uDF39\n*Course Name:* <-----> ```" + course + "```\n"));
    }

    /**
     * Returns the node's snapshot as read during idle(); result[0] stays null if the read had not
     * finished or was cancelled.
     */
    private static DataSnapshot read(String path) {
        DataSnapshot[] result = new DataSnapshot[1];
        ref(APP_DB, path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return result[0];
    }

    /** How many times the row's percent text is written when CountDownTimer changes once. */
    private static int percentWrites(View row, String percent) {
        // A one-element array lets the anonymous watcher count. The watcher stays on the view
        // after this method returns, so a later call adds a second watcher with its own counter.
        int[] writes = {0};
        ((TextView) row.findViewById(R.id.tvPercentOff)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                writes[0]++;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ref(APP_DB, "CountDownTimer/offPercent").setValue(percent);
        idle();
        return writes[0];
    }

    /**
     * findViewsWithText matches views whose text contains the caption, ignoring case, and only the
     * first match is used; no match makes get(0) throw.
     */
    private static View button(MainActivity home, String caption) {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, caption, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Picks the item with this title in the settings popup that is showing. */
    private static void pick(String title) {
        // Uses the most recent PopupWindow, so the settings popup must have just been opened. The
        // matching item is clicked by its position, and the method fails with a message if no
        // title matches.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(window.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(title)) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    /**
     * Goes down only through first children until it finds a ListView; a view that is not a
     * ViewGroup on the way fails the cast.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        return findList(((android.view.ViewGroup) view).getChildAt(0));
    }
}
