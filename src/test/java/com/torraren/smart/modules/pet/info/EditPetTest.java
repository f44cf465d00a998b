/*
 * Edits an existing pet on the same screen used for adding, opened with the pet as a serializable
 * extra plus the changePet flag. Each test creates its pet through the pet service, opens the
 * screen, changes something by typing or through a sub-screen started for a result, saves, and
 * waits for the change_success toast. Sub-screens are built by Robolectric from the intent the pet
 * screen asked for, driven through their lists, and their result code and intent are handed back
 * with receiveResult. Results are read back from the server by pet name through PetTesting.
 */
package com.torraren.smart.modules.pet.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.pet.PetTesting;
import com.torraren.smart.modules.pet.food.PetFoodBrandSelectorActivity;
import com.torraren.smart.modules.pet.food.list.PetFoodListFragment;
import com.torraren.smart.modules.pet.petbreed.PetBreedSelectorActivity;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Edit a pet and save; change its breed, choose its food, change its avatar by upload. */
@RunWith(RobolectricTestRunner.class)
public class EditPetTest extends AppTestBase {

    /** The pet's screen as the home card and the My-pets card open it, once it shows the server's copy. */
    private static PetInfoActivity open(PetInfoBean pet) {
        Bundle extras = new Bundle();
        extras.putSerializable(IntentExtra.DATA, pet);
        extras.putBoolean("changePet", true);
        PetInfoActivity screen = Robolectric.buildActivity(PetInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetInfoActivity.class).putExtras(extras)).setup().get();
        // The fields are filled once the server copy loads; waiting for the name keeps the tests
        // from typing into fields that would then be overwritten.
        waitUntil(() -> pet.getName().contentEquals(((EditText) screen.findViewById(R.id.et_pet_name)).getText()));
        return screen;
    }

    private static void saveAndWait(PetInfoActivity screen) {
        PetTesting.click(screen.findViewById(R.id.btn_save));
        // The save is asynchronous; the toast is the signal that the update went through.
        waitUntil(() -> screen.getString(R.string.change_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void tapRow(RecyclerView list, int position) {
        // Measure and layout give the RecyclerView child views so the row at position exists; rows
        // that do not fit in a 2000-pixel height would not.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        PetTesting.click(list.getChildAt(position));
    }

    @Test
    public void editsASterilisedPetsNameAndWeight() {
        logInNewUser("13900040021", "secret1");
        // Created with no colour and 1 as the fourth argument; the sex row then shows the
        // sterilisation label.
        PetTesting.services().getPetService().addPet(1, "Kitty", 0, 1, "2020-01-02", "4.5", 5L, null, null, null, null)
                .toBlocking().first();
        PetInfoActivity screen = open(PetTesting.pet("Kitty"));
        assertEquals(screen.getString(R.string.pet_sex_sterilization), ((TextView) screen.findViewById(R.id.tv_sex)).getText().toString());
        // When editing, save starts disabled and turns on only after a field differs.
        assertFalse("nothing changed yet", screen.findViewById(R.id.btn_save).isEnabled());

        ((EditText) screen.findViewById(R.id.et_pet_name)).setText("Kitten");
        ((EditText) screen.findViewById(R.id.et_pet_weight)).setText("5.1");
        saveAndWait(screen);
        PetInfoBean saved = PetTesting.pet("Kitten");
        assertEquals("5.1", saved.getWeight());
        // Breed and sterilization were not touched on screen, so they must come back as created:
        // breed 5 and sterilization 1.
        assertEquals(5L, saved.getBreed_id().longValue());
        assertEquals(1, saved.getSterilization());
        waitUntil(screen::isFinishing);
    }

    @Test
    public void changesTheBreedThroughTheBreedList() {
        logInNewUser("13900040022", "secret1");
        PetInfoActivity screen = open(PetTesting.addPet("Luna"));
        PetTesting.click(screen.findViewById(R.id.ll_pet_breed_container));
        // The breed row asks for a result, so the intent comes from the for-result queue and is
        // reused both to build the selector and to route its answer.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PetBreedSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());

        // Unlike the add flow, no category is tapped here.
        PetBreedSelectorActivity breeds = Robolectric.buildActivity(PetBreedSelectorActivity.class, asked.intent).setup().get();
        RecyclerView list = breeds.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 3); // the pet's category (cat) at once
        ((EditText) breeds.findViewById(R.id.et_search)).setText("tianyuan");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        assertTrue(breeds.isFinishing());
        // The selector set its own result before finishing; receiveResult forwards that code and
        // intent to the pet screen, which updates its breed label.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(breeds).getResultCode(), shadowOf(breeds).getResultIntent());
        assertEquals("中华田园猫", ((TextView) screen.findViewById(R.id.tv_pet_breed)).getText().toString());

        saveAndWait(screen);
        // The saved breed id moves from the 5 given by addPet to 7 for the breed found by the
        // search.
        assertEquals(7L, PetTesting.pet("Luna").getBreed_id().longValue());
    }

    @Test
    public void choosesAFoodOfABrand() {
        logInNewUser("13900040023", "secret1");
        PetInfoActivity screen = open(PetTesting.addPet("Nala"));
        PetTesting.click(screen.findViewById(R.id.ll_pet_food_container));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PetFoodBrandSelectorActivity.class.getName(), asked.intent.getComponent().getClassName());

        PetFoodBrandSelectorActivity foods = Robolectric.buildActivity(PetFoodBrandSelectorActivity.class, asked.intent).setup().get();
        RecyclerView brands = foods.findViewById(R.id.recycler);
        waitUntil(() -> brands.getAdapter().getItemCount() == 2); // the two cat food brands
        ((EditText) foods.findViewById(R.id.et_search)).setText("爱肯拿");
        waitUntil(() -> brands.getAdapter().getItemCount() == 1);
        tapRow(brands, 0);
        // Tapping a brand opens the food list as a fragment inside the same activity, not as a new
        // activity, so its view is reached through the fragment manager.
        View foodList = waitForFoodList(foods);
        RecyclerView rows = foodList.findViewById(R.id.recycler);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        View choose = foodList.findViewById(R.id.tv_toolbar_right);
        // The toolbar's choose action stays disabled until a food row is selected.
        assertFalse(choose.isEnabled());
        // Row 1 is the second food of the brand, whose name the later checks expect.
        tapRow(rows, 1);
        PetTesting.click(choose);
        assertEquals(Activity.RESULT_OK, shadowOf(foods).getResultCode());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(foods).getResultIntent());
        // The pet screen shows brand and food on two lines, joined by a newline.
        assertEquals("爱肯拿\n爱肯拿幼猫粮", ((TextView) screen.findViewById(R.id.tv_pet_food)).getText().toString());

        saveAndWait(screen);
        PetInfoBean saved = PetTesting.pet("Nala");
        assertEquals("爱肯拿幼猫粮", saved.getFood().getName());
        // The server reports foodType "default" for a food picked this way.
        assertEquals("default", saved.getFoodType());
    }

    private static View waitForFoodList(PetFoodBrandSelectorActivity foods) {
        // One-element array: the lambda cannot assign a captured local, so it writes into the
        // array; if several list fragments had views, the last one seen wins.
        View[] root = new View[1];
        waitUntil(() -> {
            for (Fragment f : foods.getSupportFragmentManager().getFragments()) {
                if (f instanceof PetFoodListFragment && f.getView() != null) root[0] = f.getView();
            }
            return root[0] != null;
        });
        return root[0];
    }

    @Test
    public void uploadsAPickedPhotoAsTheAvatar() throws Exception {
        logInNewUser("13900040024", "secret1");
        PetInfoActivity screen = open(PetTesting.addPet("Milo"));
        PetTesting.click(screen.findViewById(R.id.ll_head_icon_container));
        // The avatar menu is a popup window, not a dialog, so it is fetched as the application's
        // latest popup.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        PetTesting.click(PetTesting.findText(menu, screen.getString(R.string.choose_from_photo)));
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();

        // A temp file outside the app cache; its content only has to be uploaded, not shown.
        File photo = File.createTempFile("milo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoSelectorImpl.EXTRA_RESULT_PHOTOS, picked));

        // Upload and update finish on their own, so the test waits until the server's pet has an
        // avatar URL under the test server's files/ path.
        waitUntil(() -> {
            String avatar = PetTesting.pet("Milo").getAvatar();
            return avatar != null && avatar.startsWith(server.baseUrl() + "files/");
        });
    }
}
