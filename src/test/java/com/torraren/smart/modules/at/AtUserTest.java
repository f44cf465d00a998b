/*
 * Checks that the at-user picker lists only mutual follows, narrows them with a search and returns
 * the chosen one. newUser logs the app in as each new user in turn, so every follow call acts as
 * whoever registered last, until actAs switches the login back.
 */
package com.torraren.smart.modules.at;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking a mutual friend to share a pet with — the list narrows by name and the pick goes back as "at_user". */
@RunWith(RobolectricTestRunner.class)
public class AtUserTest extends SocialTestBase {

    @Test
    public void searchedFriendIsReturnedAsTheChosenUser() {
        AuthBean me = newUser("13900080041", "t13sharer");
        AuthBean anna = newUser("13900080042", "t13anna");
        // Runs as anna, the user just registered, so anna follows me.
        follow(me.getUser_id());
        AuthBean bert = newUser("13900080043", "t13bert");
        follow(me.getUser_id());
        // Back as me, following anna and bert makes both follows mutual, which gives the two rows
        // awaited below.
        actAs(me);
        follow(anna.getUser_id());
        follow(bert.getUser_id());

        AtUserActivity picker = Robolectric.buildActivity(AtUserActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.swipe_target);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        EditText search = picker.findViewById(R.id.et_search);
        search.setText("bert");
        // The search runs on the keyboard's search action, not on the text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        ((View) row(list, 0, R.id.tv_name).getParent()).performClick();
        // The picker's result is read from its shadow. The chosen user's id must equal bert's.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        UserInfoBean chosen = shadowOf(picker).getResultIntent().getParcelableExtra("at_user");
        assertEquals(bert.getUser_id(), chosen.getUser_id().longValue());
    }
}
