/*
 * Runs the add-pet flow from the breed selector: choose the cat category, wait for its breed list,
 * narrow it with the search box to one row, tap it, and build the add screen from the intent the
 * selector started. fillDetails then sets name, weight, sex through a dialog and birthday through
 * a picker found by its confirm text, checking the save button's state along the way. The tests
 * read the saved pet back from the server through PetTesting. They also check that save turns on
 * only once name, weight, sex and birthday are all set, and that a name starting with a digit is
 * stopped by a toast before any pet reaches the server.
 */
package com.torraren.smart.modules.pet.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.pet.PetTesting;
import com.torraren.smart.modules.pet.petbreed.PetBreedSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add a pet — cat or dog, breed list with local search, then the pet's details and save; and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class AddPetTest extends AppTestBase {

    /** Category → breed list → search → breed: the add screen for that breed. */
    private static PetInfoActivity pickCatBreed(String search) {
        PetBreedSelectorActivity breeds = Robolectric.buildActivity(PetBreedSelectorActivity.class).setup().get();
        PetTesting.click(breeds.findViewById(R.id.iv_category_cat));
        PetTesting.click(breeds.findViewById(R.id.btn_next));
        RecyclerView list = breeds.findViewById(R.id.recycler);
        // The search below filters this loaded list, so the full count is awaited before typing.
        waitUntil(() -> list.getAdapter().getItemCount() == 3); // the three cat breeds
        ((EditText) breeds.findViewById(R.id.et_search)).setText(search);
        // The search term matches a single breed; the list updates after the text change, hence
        // the wait.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        PetTesting.click(list.getChildAt(0));
        Intent add = PetTesting.next(breeds, PetInfoActivity.class);
        // The selector closes itself once a breed is chosen.
        assertTrue(breeds.isFinishing());
        return Robolectric.buildActivity(PetInfoActivity.class, add).setup().get();
    }

    /** Fills name, weight, sex (GG) and birthday (today), checking that save waits for all of them. */
    private static void fillDetails(PetInfoActivity screen, String name) {
        Button save = screen.findViewById(R.id.btn_save);
        ((EditText) screen.findViewById(R.id.et_pet_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_pet_weight)).setText("3.2");
        PetTesting.click(screen.findViewById(R.id.ll_sex_container));
        // The first dialog item; the first test expects sex 1 on the server for this choice.
        PetTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_item1));
        assertFalse("save waits for the birthday", save.isEnabled());
        PetTesting.click(screen.findViewById(R.id.ll_pet_birthday_container));
        // The birthday picker is found in the window's decor view by its confirm text, as no id is
        // used for it here.
        TextView ok = PetTesting.findText(screen.getWindow().getDecorView(), screen.getString(R.string.confirm));
        PetTesting.click(ok);
        assertTrue(((TextView) screen.findViewById(R.id.tv_birthday)).getText().length() > 0);
        // Colour is never set by fillDetails, so it is not among the fields save waits for.
        assertTrue(save.isEnabled());
    }

    @Test
    public void addsACatOfTheSearchedBreed() {
        logInNewUser("13900040011", "secret1");
        // The search term matches one cat breed, whose name the next line expects on the add
        // screen.
        PetInfoActivity screen = pickCatBreed("buou");
        assertEquals("布偶猫", ((TextView) screen.findViewById(R.id.tv_pet_breed)).getText().toString());
        assertFalse(screen.findViewById(R.id.btn_save).isEnabled());
        fillDetails(screen, "Tom");
        ((EditText) screen.findViewById(R.id.edit_pet_color)).setText("white");
        PetTesting.click(screen.findViewById(R.id.btn_save));

        waitUntil(() -> screen.getString(R.string.add_success).equals(ShadowToast.getTextOfLatestToast()));
        PetInfoBean tom = PetTesting.pet("Tom");
        // The breed id is whatever the server stored for the tapped breed; category 1 is the cat
        // category chosen in pickCatBreed.
        assertEquals(6L, tom.getBreed_id().longValue());
        assertEquals(1, tom.getCategory());
        assertEquals(1, tom.getSex());
        // Weight comes back as the typed string, not a number.
        assertEquals("3.2", tom.getWeight());
        assertEquals("white", tom.getColor());
        waitUntil(screen::isFinishing); // closes a second after the success
    }

    @Test
    public void saveStaysDisabledUntilTheRequiredFieldsAreSet() {
        logInNewUser("13900040012", "secret1");
        PetInfoActivity screen = pickCatBreed("buou");
        Button save = screen.findViewById(R.id.btn_save);
        ((EditText) screen.findViewById(R.id.et_pet_name)).setText("Tom");
        ((EditText) screen.findViewById(R.id.edit_pet_color)).setText("black");
        // Name and colour alone are not enough; each later step adds one required field, and save
        // stays off until the birthday is set.
        assertFalse(save.isEnabled());
        ((EditText) screen.findViewById(R.id.et_pet_weight)).setText("3.2");
        assertFalse(save.isEnabled());
        PetTesting.click(screen.findViewById(R.id.ll_sex_container));
        PetTesting.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2));
        assertFalse(save.isEnabled());
        PetTesting.click(screen.findViewById(R.id.ll_pet_birthday_container));
        PetTesting.click(PetTesting.findText(screen.getWindow().getDecorView(), screen.getString(R.string.confirm)));
        assertTrue(save.isEnabled());
        ((EditText) screen.findViewById(R.id.et_pet_name)).setText("");
        assertFalse("an emptied name disables save again", save.isEnabled());
    }

    @Test
    public void aNameStartingWithADigitIsRefusedBeforeAnyRequest() {
        logInNewUser("13900040013", "secret1");
        PetInfoActivity screen = pickCatBreed("buou");
        fillDetails(screen, "9lives");
        PetTesting.click(screen.findViewById(R.id.btn_save));
        // Runs pending main-looper work once more so the toast from the refused save is in place
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.username_toast_not_number_start_hint), ShadowToast.getTextOfLatestToast());
        // An empty server list proves the name check ran in the app before any add request.
        assertTrue(PetTesting.pets().isEmpty());
        assertFalse(screen.isFinishing());
    }
}
