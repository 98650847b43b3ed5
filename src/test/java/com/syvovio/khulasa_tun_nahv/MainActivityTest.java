package com.syvovio.khulasa_tun_nahv;

import static com.syvovio.khulasa_tun_nahv.Start.open;
import static com.syvovio.khulasa_tun_nahv.Start.rows;
import static com.syvovio.khulasa_tun_nahv.Start.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void listsEveryCourseWithItsNumber() {
        List<View> rows = rows(open(MainActivity.class));
        assertEquals(2, rows.size());
        View row = rows.get(0);
        assertEquals("Quran Teaching Course", text(row, R.id.tvTitleMadaniQaidahEng));
        assertEquals("قرآن کورس", text(row, R.id.tvTitleMadaniQaidahUrdu));
        assertEquals("12 Months", text(row, R.id.tvDurationEng));
        assertEquals("30 minutes", text(row, R.id.tvClassTimeEng));
        assertEquals("18", text(row, R.id.tv1New));
        assertEquals("240", text(row, R.id.tvJoined));
        assertEquals("https://academy.example/catalog/a", text(row, R.id.tvCatalogLink));
        assertEquals("1", text(row, R.id.tvCourseNo));
        assertEquals("-", text(rows.get(1), R.id.tvCourseNo));
    }
}
