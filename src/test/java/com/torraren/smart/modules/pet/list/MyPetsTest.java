/*
 * Reaches My pets the way a user does, from the Mine tab of the home screen, after two pets were
 * added through the service. The list helper looks up the pet list and lays it out each time it is
 * called, so cards added or removed since the last call appear as child views. The test checks the
 * second card and that its share action opens share management. It then checks that deleting the
 * card after the confirm dialog removes the pet from both the list and the server.
 */
package com.torraren.smart.modules.pet.list;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.pet.PetTesting;
import com.torraren.smart.modules.pet.share.PetShareManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** My pets, reached from the Mine tab; a pet is deleted by swiping its card. */
@RunWith(RobolectricTestRunner.class)
public class MyPetsTest extends AppTestBase {

    private static RecyclerView list(PetListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        list.measure(0, 0);
        // A 4000-pixel height leaves room for both cards to be laid out as children.
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void listsMyPetsFromTheMineTabAndDeletesOne() {
        logInNewUser("13900040041", "secret1");
        PetTesting.addPet("Oreo");
        PetInfoBean gone = PetTesting.addPet("Pepper");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation_bottom)).setSelectedItemId(R.id.navigation_me);
        PetTesting.click(home.findViewById(R.id.tv_mine_pets));
        PetListActivity screen = Robolectric.buildActivity(PetListActivity.class, PetTesting.next(home, PetListActivity.class))
                .setup().get();
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 2);
        // Pepper, added second, is expected as the second card.
        View pepper = list(screen).getChildAt(1);
        assertEquals("Pepper", ((TextView) pepper.findViewById(R.id.tv_pet_name)).getText().toString());

        PetTesting.click(pepper.findViewById(R.id.tv_share_pet));
        // Only the start is checked; the share screen is not built, so the same Pepper card stays
        // usable for the delete below.
        PetTesting.next(screen, PetShareManageActivity.class);

        // The card's delete button is tapped directly rather than revealed by a swipe gesture.
        PetTesting.click(pepper.findViewById(R.id.btn_delete));
        PetTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals(1, PetTesting.pets().size());
        // After the delete only Oreo remains, and looking up Pepper by name on the server finds
        // nothing.
        assertEquals(null, PetTesting.pet(gone.getName()));
    }
}
