/*
 * Fills the feedback SharedPreferences with JSON arrays of feedback atoms and runs d on the test
 * thread. It checks that atoms in state fail become resending, that other entries are left
 * unchanged and that one postFeedbackFinished broadcast is sent. It also checks that one upload
 * per failed atom shows up in the feedback log. The upload log is polled because the upload checks
 * can only pass once that logging has happened.
 */
package com.umeng.fb.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import com.renrelix.android.mocklocation.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackResendTest {
    // Both hold "fail" in their text, so they pass d's text filter and reach the state check.
    private static final String NORMAL = json("[{'feedback_id':'n1','state':'ok','content':'did it fail?'},"
            + "{'feedback_id':'n1','state':'sending','content':'b'}]");
    /**
     * Its atoms are already sending or resending, so d must leave this entry as stored.
     */
    private static final String SENDING = json("[{'feedback_id':'s1','state':'sending','content':'fail again'},"
            + "{'feedback_id':'s1','state':'resending','content':'c'}]");

    /**
     * Lets the JSON be written without escapes. Every single quote becomes a double quote, so no
     * test text can contain an apostrophe.
     */
    private static String json(String singleQuoted) { return singleQuoted.replace('\'', '"'); }

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("feedback", 0);
    }

    private long broadcasts() {
        // Counts only the broadcasts with this action among all those the shadow application
        // recorded.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> "postFeedbackFinished".equals(i.getAction())).count();
    }

    @Test
    public void failedAtomsTurnResendingAreUploadedAndOneBroadcastIsSent() throws Exception {
        prefs.edit().putString("f1", json("[{'feedback_id':'f1','state':'fail','content':'x'},"
                + "{'feedback_id':'f1','state':'ok','content':'y'},{'feedback_id':'f1','state':'fail','content':'z'}]"))
                .putString("n1", NORMAL).putString("s1", SENDING).commit();
        // run is called directly, so the rewrite and the broadcast are done before the assertions.
        new d(app).run();

        // Only the two fail atoms change. The ok atom keeps its state, and the order of the array
        // is kept.
        assertEquals(json("[{'feedback_id':'f1','state':'resending','content':'x'},"
                + "{'feedback_id':'f1','state':'ok','content':'y'},{'feedback_id':'f1','state':'resending','content':'z'}]"),
                prefs.getString("f1", null));
        assertEquals(NORMAL, prefs.getString("n1", null));
        assertEquals(SENDING, prefs.getString("s1", null));
        assertEquals(1, broadcasts());
        // one upload queued per failed atom (the stand-in logs it)
        for (int i = 0; i < 40 && ShadowLog.getLogsForTag("feedback").size() < 2; i++) Thread.sleep(50);
        assertEquals(2, ShadowLog.getLogsForTag("feedback").size());
    }

    @Test
    public void nothingFailedLeavesStorageAloneAndSendsNoBroadcast() throws Exception {
        // "bad" contains fail but is not JSON. d must skip it without rewriting it or sending a
        // broadcast.
        prefs.edit().putString("n1", NORMAL).putString("s1", SENDING).putString("bad", "fail, not JSON").commit();
        new d(app).run();

        assertEquals(NORMAL, prefs.getString("n1", null));
        assertEquals(SENDING, prefs.getString("s1", null));
        assertEquals("fail, not JSON", prefs.getString("bad", null));
        assertEquals(0, broadcasts());
    }
}
