/*
 * Checks reporting a user from their homepage. The helper registers the user to report, then logs
 * in as a second user and opens that user's homepage. It then follows the "more" menu's second
 * item into ReportActivity. One test checks that the reason and type reach the server's stored
 * reports, and the other checks that an empty reason is refused on the screen.
 */
package com.torraren.smart.modules.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torraren.smart.R;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.widget.UserInfoInroduceInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Report a user from their homepage's "more" menu, through the report endpoint. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends AppTestBase {

    private ReportActivity openFromHomepage(String target, String me) {
        // The target is registered first and its profile kept; the second login makes "me" the
        // current user who reports it.
        UserInfoBean other = logInNewUser(target, "secret1").getUser();
        logInNewUser(me, "secret1");
        // as HomepageActivity.startToHomepage builds it (from a screen that lists the user)
        Intent page = new Intent(RuntimeEnvironment.getApplication(), HomepageActivity.class).putExtra(IntentExtra.DATA, (java.io.Serializable) other);
        HomepageActivity homepage = Robolectric.buildActivity(HomepageActivity.class, page).setup().get();
        homepage.findViewById(R.id.tv_toolbar_right).performClick();
        // The second item of the dialog that the toolbar button opens leads to the report screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2).performClick();
        Intent next = shadowOf(homepage).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReportActivity.class, next).setup().get();
    }

    @Test
    public void aUserIsReportedWithTheReason() {
        ReportActivity screen = openFromHomepage("13900030040", "13900030041");
        ((UserInfoInroduceInputView) screen.findViewById(R.id.et_report_content)).setText("t8b spam account");
        screen.findViewById(R.id.bt_report).performClick();
        waitUntil(screen::isFinishing);
        // The raw stored reports are searched for the reason and for a report of type user.
        String stored = server.stored("reports");
        assertTrue(stored, stored.contains("\"reason\":\"t8b spam account\"") && stored.contains("\"type\":\"user\""));
    }

    @Test
    public void anEmptyReasonIsRefused() {
        ReportActivity screen = openFromHomepage("13900030042", "13900030043");
        // With no reason typed, a toast with the hint appears and the screen stays open.
        screen.findViewById(R.id.bt_report).performClick();
        assertEquals(screen.getString(R.string.report_reason_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
