/*
 * Sets up a logged-in user with one pet, a leash bound to it and one stored walk, then builds
 * HomeActivity and checks the device tab. It covers the pet card, the leash row with its last-walk
 * time, the adverts and the pet strip. The strip's footer and the card are then tapped, and
 * PetTesting.next checks the add and edit screens.
 */
package com.torraren.smart.modules.home.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.pet.PetTesting;
import com.torraren.smart.modules.pet.info.PetInfoActivity;
import com.torraren.smart.modules.pet.petbreed.PetBreedSelectorActivity;
import com.zhiyicx.common.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The device tab of home shows the pet strip, the selected pet's card, its device rows (a leash's last walk) and adverts. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHomeTabTest extends AppTestBase {

    @Test
    public void showsMyPetWithItsLeashAndAdvertsAndLeadsToAddAndEdit() {
        logInNewUser("13900040001", "secret1");
        PetInfoBean pet = PetTesting.addPet("Mimi");
        PetTesting.services().getDeviceService().addDevice(1, "leash", "A1B2C3D4E5F6", pet.getId(), null)
                .toBlocking().first();
        long start = System.currentTimeMillis() / 1000 - 600; // a walk of the leash stored, as the walk screen ends it
        // Start and end are in seconds, 600 apart. The two points differ by 0.001 degrees of
        // latitude, about 111 metres, in line with the 111 and 600 passed after them.
        PetTesting.services().getTrajectoryService().uploadWalkHistory(pet.getId(), "A1B2C3D4E5F6", start, start + 600,
                "22.54,113.95", "22.541,113.95", 111, 600, "[]").toBlocking().first();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View card = home.findViewById(R.id.pet_show_view);
        TextView name = card.findViewById(R.id.tv_pet_name);
        RecyclerView devices = home.findViewById(R.id.recycler_device);
        // The card's name and a device row with a map view are waited for in one condition, so
        // both must be present before the remark is read.
        waitUntil(() -> "Mimi".contentEquals(name.getText()) && devices.findViewById(R.id.iv_map) != null);
        TextView lastWalk = devices.findViewById(R.id.tv_remark);
        // start is in seconds, so it is scaled to milliseconds before formatting; the label must
        // match the stored walk exactly.
        waitUntil(() -> home.getString(R.string.device_leash_last_walk_time, TimeUtils.getStandardTimeWithYeay(start * 1000))
                .contentEquals(lastWalk.getText()));
        assertEquals(View.VISIBLE, card.getVisibility());

        RecyclerView adverts = home.findViewById(R.id.advert_view).findViewById(R.id.recycler);
        waitUntil(() -> adverts.getAdapter() != null && adverts.getAdapter().getItemCount() > 0);
        assertTrue(adverts.isShown());

        // home.findViewById returns the first view with this id in the tree, and the advert view
        // also holds a view with this id. The pet strip must therefore come first for this lookup
        // to return it.
        RecyclerView strip = home.findViewById(R.id.recycler);
        assertEquals(2, strip.getAdapter().getItemCount()); // the pet and the "+" footer
        // The last laid-out child is the footer, which opens the breed selector to add a pet.
        strip.getChildAt(strip.getChildCount() - 1).performClick();
        PetTesting.next(home, PetBreedSelectorActivity.class);

        card.performClick();
        // The card passes the whole pet as a serializable extra under IntentExtra.DATA; only its
        // id is compared.
        PetInfoBean shown = (PetInfoBean) PetTesting.next(home, PetInfoActivity.class)
                .getExtras().getSerializable(IntentExtra.DATA);
        assertNotNull(shown);
        assertEquals(pet.getId(), shown.getId());
    }
}
