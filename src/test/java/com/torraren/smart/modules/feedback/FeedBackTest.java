/*
 * Tests the feedback screen reached from settings: a fresh user logs in, the feedback button's
 * launch is followed, then the screen's send action is driven. Sends are checked in the server's
 * stored feedbacks, and the empty case by the hint toast and the screen staying open.
 */
package com.torraren.smart.modules.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.modules.settings.SettingsActivity;
import com.torraren.smart.widget.UserInfoInroduceInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the settings screen: the text and the contact reach the server; empty text is refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest extends AppTestBase {

    private FeedBackActivity openFromSettings(String phone) {
        // Each test passes its own phone number, so every test starts with its own user.
        logInNewUser(phone, "secret1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.bt_feedbak).performClick();
        // The feedback screen is built from the intent settings started, so any extras it set
        // carry over.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();
    }

    @Test
    public void feedbackAndContactAreSent() {
        FeedBackActivity screen = openFromSettings("13900030035");
        ((UserInfoInroduceInputView) screen.findViewById(R.id.et_feedback_content)).setText("t8b: the map is slow");
        ((TextView) screen.findViewById(R.id.tv_feedback_contract)).setText("t8b-35@test.example");
        screen.findViewById(R.id.tv_toolbar_right).performClick();
        waitUntil(screen::isFinishing);
        // The success toast is checked after the screen finishes.
        assertEquals(screen.getString(R.string.feed_back_success), ShadowToast.getTextOfLatestToast());
        String stored = server.stored("feedbacks");
        // The stored JSON is the assertion message, so a failure shows what the server kept.
        assertTrue(stored, stored.contains("t8b: the map is slow") && stored.contains("t8b-35@test.example"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity screen = openFromSettings("13900030036");
        // Sent with no text typed.
        screen.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(screen.getString(R.string.feed_back_content_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aUserWithASevenDigitIdCanSendFeedback() {
        FeedBackActivity screen = openFromSettings("13900030037");
        // Overrides the user id in the cached login with a seven-digit value; finding it in the
        // stored feedback shows the send takes the id from that cached login.
        AppApplication.getmCurrentLoginAuth().setUser_id(1234567L);
        ((UserInfoInroduceInputView) screen.findViewById(R.id.et_feedback_content)).setText("t28: long id");
        screen.findViewById(R.id.tv_toolbar_right).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(server.stored("feedbacks").contains("1234567"));
    }
}
