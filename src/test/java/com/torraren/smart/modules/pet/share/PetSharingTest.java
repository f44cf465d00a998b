/*
 * Covers sharing one of the owner's pets and managing who it is shared with. ownerWithFriend
 * registers two users and makes them follow each other, ending logged in as the owner, so the
 * @-user picker has exactly one candidate. sharedWith reads a pet's share list from the server.
 * The first test shares through the pet screen's toolbar action and the picker, passing the
 * picker's result back by hand. The second shares through the service, then removes that user on
 * the share management screen.
 */
package com.torraren.smart.modules.pet.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.at.AtUserActivity;
import com.torraren.smart.modules.pet.PetTesting;
import com.torraren.smart.modules.pet.info.PetInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Share a pet with another user (the @-user picker); see who a pet is shared with and remove one. */
@RunWith(RobolectricTestRunner.class)
public class PetSharingTest extends AppTestBase {

    /** Logs in the owner after a friend (mutual follow) was made; returns the friend. */
    private static AuthBean ownerWithFriend(String owner, String friend) {
        AuthBean me = logInNewUser(owner, "secret1");
        // Registering the friend also logs the friend in, so the next follow is made by the friend
        // towards the owner.
        AuthBean other = logInNewUser(friend, "secret2");
        PetTesting.services().getUserService().followersUser(me.getUser_id()).toBlocking().first();
        // Switching back to the owner before the second follow makes the follow mutual and leaves
        // the owner logged in for the test; reordering these calls changes who follows whom.
        AppApplication.setCurrentLoginAuth(me);
        PetTesting.services().getUserService().followersUser(other.getUser_id()).toBlocking().first();
        return other;
    }

    private static List<UserInfoBean> sharedWith(PetInfoBean pet) {
        // The first page, of up to 20 shared users.
        return PetTesting.services().getPetService().getShareUserList(pet.getId(), 20, 0L).toBlocking().first().getData().getUser();
    }

    /**
     * Called again on each poll so rows added or removed since the last layout appear as children.
     */
    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.swipe_target);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void sharesMyPetWithAFriendPickedFromThePetScreen() {
        AuthBean friend = ownerWithFriend("13900040031", "13900040032");
        PetInfoBean pet = PetTesting.addPet("Coco");
        Bundle extras = new Bundle();
        extras.putSerializable(IntentExtra.DATA, pet);
        extras.putBoolean("changePet", true);
        PetInfoActivity screen = Robolectric.buildActivity(PetInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetInfoActivity.class).putExtras(extras)).setup().get();

        View share = screen.findViewById(R.id.tv_toolbar_right);
        // The share action is shown because the pet belongs to the logged-in owner.
        assertTrue("own pets can be shared", share.isShown());
        PetTesting.click(share);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AtUserActivity.class.getName(), asked.intent.getComponent().getClassName());

        AtUserActivity picker = Robolectric.buildActivity(AtUserActivity.class, asked.intent).setup().get();
        // One row: the friend, the only mutual follow of a new owner.
        waitUntil(() -> list(picker.getWindow().getDecorView()).getAdapter().getItemCount() == 1);
        PetTesting.click(list(picker.getWindow().getDecorView()).getChildAt(0));
        // Tapping a user finishes the picker with its result, which receiveResult then hands to
        // the pet screen.
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The share request runs after the result arrives; the toast marks that it is done.
        waitUntil(() -> screen.getString(R.string.share_sccuess).equals(ShadowToast.getTextOfLatestToast()));
        // The share list's user id is an object, so longValue is taken before comparing it with
        // the friend's id.
        assertEquals(friend.getUser_id(), sharedWith(pet).get(0).getUser_id().longValue());
    }

    @Test
    public void listsWhoThePetIsSharedWithAndRemovesOne() {
        AuthBean friend = ownerWithFriend("13900040033", "13900040034");
        PetInfoBean pet = PetTesting.addPet("Bella");
        // The share is made through the service, so this test starts from an existing share.
        PetTesting.services().getPetService().sharePet(friend.getUser_id(), pet.getId()).toBlocking().first();

        Bundle extras = new Bundle();
        // Share management takes the pet under PET_INFO_DATA, a different key from the DATA key
        // the pet screen uses.
        extras.putSerializable(IntentExtra.PET_INFO_DATA, pet);
        PetShareManageActivity screen = Robolectric.buildActivity(PetShareManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetShareManageActivity.class).putExtras(extras)).setup().get();
        View root = screen.getWindow().getDecorView();
        waitUntil(() -> list(root).getAdapter().getItemCount() == 1);
        View row = list(root).getChildAt(0);
        // The shared user's row shows the administrator label.
        assertEquals(screen.getString(R.string.pet_administrator_administrator),
                ((TextView) row.findViewById(R.id.tv_manager)).getText().toString());

        PetTesting.click(row.findViewById(R.id.btn_delete));
        PetTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> list(root).getAdapter().getItemCount() == 0);
        // After the confirmed delete the server's share list for the pet is empty.
        assertTrue(sharedWith(pet).isEmpty());
    }
}
