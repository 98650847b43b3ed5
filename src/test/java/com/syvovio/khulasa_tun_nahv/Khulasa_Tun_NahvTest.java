/*
 * Opens the home screen, calls its mainappopen handler with a null View, and follows the started
 * Intent to Khulasa_Tun_Nahv. It then checks that the first child of that screen's content view
 * shows the app's name.
 */
package com.syvovio.khulasa_tun_nahv;

import static com.syvovio.khulasa_tun_nahv.Start.open;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

public class Khulasa_Tun_NahvTest extends AppTest {

    @Test
    public void mainScreenShowsTheAppsName() throws Exception {
        MainActivity home = open(MainActivity.class);
        home.mainappopen(null);
        Khulasa_Tun_Nahv main = follow(started(home));
        ViewGroup content = main.findViewById(android.R.id.content);
        assertEquals("Khulasa Tun Nahv", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
