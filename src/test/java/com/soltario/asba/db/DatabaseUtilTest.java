/*
 * Exercises DatabaseUtil through a Robolectric application context: each test first inserts three
 * image records, then checks listing, name search, update and delete, comparing rows as
 * pipe-joined strings.
 */
package com.soltario.asba.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.soltario.asba.model.SaveImg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUtilTest {
    /**
     * Fields are url|date|time|size, and the rows are inserted in the order B, A, C so that
     * insertion order differs from url order.
     */
    private static final String B = "img/b.png|12-01|10|100";
    private static final String A = "img/a.png|12-02|20|200";
    private static final String C = "doc/c.jpg|12-03|30|300";

    private DatabaseUtil db;

    @Before
    public void insertThree() {
        db = new DatabaseUtil(RuntimeEnvironment.getApplication());
        for (String row : new String[] { B, A, C })
            assertTrue(db.Insert(img(row)));
    }

    private static SaveImg img(String row) {
        // split takes a regex, so the pipe must be escaped.
        String[] f = row.split("\\|");
        SaveImg img = new SaveImg();
        img.setUrl(f[0]);
        img.setUrldate(f[1]);
        img.setUrltime(Long.parseLong(f[2]));
        img.setUrlsize(Long.parseLong(f[3]));
        return img;
    }

    private static List<String> rows(List<SaveImg> list) {
        List<String> rows = new ArrayList<String>();
        for (SaveImg img : list)
            rows.add(img.getUrl() + "|" + img.getUrldate() + "|" + img.getUrltime() + "|" + img.getUrlsize());
        return rows;
    }

    @Test
    public void queryAllGivesEveryRowWithItsOwnId() {
        List<SaveImg> all = db.queryAll();
        // queryAll is expected to return exactly three rows in insertion order, so each test
        // relies on starting from an empty table.
        assertEquals(Arrays.asList(B, A, C), rows(all));
        assertNotEquals(all.get(0).getId(), all.get(1).getId());
        assertNotEquals(all.get(1).getId(), all.get(2).getId());
    }

    @Test
    public void queryBynameGivesMatchingRowsInUrlOrder() {
        // Both img/ urls match but doc/c.jpg does not, and A comes before B although it was
        // inserted later.
        assertEquals(Arrays.asList(A, B), rows(db.queryByname("img/")));
        assertTrue(db.queryByname("nothing").isEmpty());
    }

    @Test
    public void updateAndDeleteTouchOnlyThatRow() {
        List<SaveImg> all = db.queryAll();
        // Updating row A with url x keeps img/a.png: only the date, time and size change, and the
        // other rows stay as they were.
        db.Update(img("x|12-31|9|9"), all.get(1).getId());
        String updated = "img/a.png|12-31|9|9";
        assertEquals(Arrays.asList(B, updated, C), rows(db.queryAll()));
        db.Delete(all.get(0).getId());
        assertEquals(Arrays.asList(updated, C), rows(db.queryAll()));
    }
}
