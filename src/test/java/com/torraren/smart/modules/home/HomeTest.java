/*
 * Exercises HomeActivity and its Mine tab against the test server from AppTestBase. Users are
 * logged in with logInNewUser, and UserService is called directly to set up profiles, follows and
 * a server-side logout. openMineTab builds the activity into the home field and clicks the Mine
 * item; reLoginDialog reads strings through that field, so the activity must be built first.
 * Started screens are read from the activity's shadow, one intent per getNextStartedActivity call.
 */
package com.torraren.smart.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.JpushMessageBean;
import com.torraren.smart.modules.edit_userinfo.UserInfoActivity;
import com.torraren.smart.modules.home.mine.MineFragment;
import com.torraren.smart.modules.home.mine.friends.MyFriendsListActivity;
import com.torraren.smart.modules.home.mine.mycode.MyCodeActivity;
import com.torraren.smart.modules.login.LoginActivity;
import com.torraren.smart.modules.pet.list.PetListActivity;
import com.torraren.smart.modules.settings.SettingsActivity;
import com.torraren.smart.net.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Home with its tabs, the Mine tab, the forced re-login when the server no longer knows the token. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /**
     * Set by openMineTab or directly by a test; each test builds its own activity.
     */
    private HomeActivity home;

    /**
     * Fetched from the application component on every call, not cached.
     */
    private static UserService users() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService();
    }

    private ViewPager openMineTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_home);
        // The tests read the pager right after this returns, so the switch to Mine must happen
        // with the click itself.
        home.findViewById(R.id.navigation_me).performClick();
        return pager;
    }

    @Test
    public void homeHasFourTabsAndTheMeItemShowsMine() {
        logInNewUser("13900010010", "secret1");
        ViewPager pager = openMineTab();

        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(HomeFragment.PAGE_MINE, pager.getCurrentItem());
        // Asks the adapter for the page at the current position and checks that it is the Mine
        // fragment.
        assertTrue(pager.getAdapter().instantiateItem(pager, pager.getCurrentItem()) instanceof MineFragment);
    }

    @Test
    public void mineShowsMyProfileAndTipsAndOpensItsScreens() {
        AuthBean me = logInNewUser("13900010015", "secret1");
        // Runs as me, the current login, so the name and bio belong to me.
        users().updateUserInfo("t7-mine", "my bio", null, null, null, null, null).toBlocking().first();
        // Logging the fan in switches the current user, so the next follow goes from the fan to
        // me. setCurrentLoginAuth then switches back, and me follows the fan, which makes the two
        // mutual friends.
        AuthBean fan = logInNewUser("13900010011", "secret1");
        users().followersUser(me.getUser_id()).toBlocking().first();
        AppApplication.setCurrentLoginAuth(me);
        users().followersUser(fan.getUser_id()).toBlocking().first();
        openMineTab();

        TextView name = home.findViewById(R.id.tv_mine_name);
        // The name is waited for, and the bio is asserted without waiting once the name is in.
        waitUntil(() -> "t7-mine".equals(name.getText().toString()));
        assertEquals("my bio", ((TextView) home.findViewById(R.id.tv_mine_bio)).getText().toString());
        TextView fans = home.findViewById(R.id.tv_mine_fans_tip);
        waitUntil(() -> fans.getVisibility() == View.VISIBLE);
        // One new fan and one friend: the fan's follow counts as a new fan, and the follow back
        // makes the friends count 1.
        assertEquals(home.getString(R.string.mine_new_fans_tip, 1), fans.getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_mine_friends_tip)).getText().toString());
        // a follow also leaves a system notice
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_mine_system_tip).getVisibility());

        // Parallel arrays: entry i must open screen i, so both must keep the same length and
        // order.
        int[] entries = {R.id.ll_mine_user, R.id.tv_mine_pets, R.id.ll_mine_friends, R.id.tv_mine_qrcode, R.id.tv_mine_settings};
        Class<?>[] screens = {UserInfoActivity.class, PetListActivity.class, MyFriendsListActivity.class,
                MyCodeActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private AlertDialog reLoginDialog() {
        // Scans every dialog shown so far and keeps only a showing AlertDialog whose message is
        // the re-login text. String.valueOf turns a null message into the text "null", so such a
        // dialog never matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && home.getString(R.string.auth_fail_relogin).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void aSystemPushOpensTheMineTabAndItStaysThere() {
        logInNewUser("13900010016", "secret1");
        // The push bean travels as an intent extra under the "jpush_message" key; its type
        // "system" is what should select the Mine page on creation.
        JpushMessageBean push = new JpushMessageBean();
        push.setType("system");
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("jpush_message", push)).setup().get();

        assertEquals(HomeFragment.PAGE_MINE, ((ViewPager) home.findViewById(R.id.vp_home)).getCurrentItem());
    }

    @Test
    public void aTokenTheServerDroppedAsksToLogInAgainAndEndsOnLogin() {
        logInNewUser("13900010012", "secret1");
        // Logs out on the server only, so the app still holds a token the server no longer
        // accepts, and a later request from home brings up the dialog.
        users().logout().toBlocking().first();
        openMineTab();

        // One-element array so the polling lambda can keep the dialog it found.
        AlertDialog[] dialog = new AlertDialog[1];
        waitUntil(() -> (dialog[0] = reLoginDialog()) != null);
        dialog[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main looper before the login intent and
        // the cleared login are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppApplication.getmCurrentLoginAuth());
    }
}
