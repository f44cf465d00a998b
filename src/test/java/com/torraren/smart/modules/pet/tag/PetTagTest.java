/*
 * Checks that a pet's tag can be bound from the pet's info screen and that the result is stored.
 * The test opens PetInfoActivity for a freshly added pet and follows the tap into
 * SmartPetTagActivity. It answers the QR scan with a tag id, fills the contact fields and saves.
 * It then reads the tag back from the pet service to confirm that what was typed is what the
 * server kept.
 */
package com.torraren.smart.modules.pet.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.torraren.smart.R;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetTagBean;
import com.torraren.smart.modules.pet.PetTesting;
import com.torraren.smart.modules.pet.info.PetInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Bind a pet's anti-lost tag from the pet's screen: scanned tag id, contact fields, save. */
@RunWith(RobolectricTestRunner.class)
public class PetTagTest extends AppTestBase {

    @Test
    public void bindsAScannedTagWithContactDetails() {
        // The phone number used to log in is the one later expected as the tag's contact tel.
        logInNewUser("13900040051", "secret1");
        PetInfoBean pet = PetTesting.addPet("Rex");
        // The pet goes in as a serializable extra together with the changePet flag, the form in
        // which PetInfoActivity is started here.
        Bundle extras = new Bundle();
        extras.putSerializable(IntentExtra.DATA, pet);
        extras.putBoolean("changePet", true);
        PetInfoActivity info = Robolectric.buildActivity(PetInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PetInfoActivity.class).putExtras(extras)).setup().get();
        // Tapping the tags row starts the tag screen, which is then built for real from the intent
        // that tap started.
        PetTesting.click(info.findViewById(R.id.ll_smart_pet_tags_container));
        SmartPetTagActivity screen = Robolectric.buildActivity(SmartPetTagActivity.class,
                PetTesting.next(info, SmartPetTagActivity.class)).setup().get();

        PetTesting.click(screen.findViewById(R.id.iv_scan_qrcode));
        // The scan icon starts an activity for a result, and the test answers it as the scanner
        // would: RESULT_OK with the tag id under IntentExtra.DATA.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(IntentExtra.DATA, "TAG-9001"));
        EditText tel = screen.findViewById(R.id.edit_pet_tag_contact_tel);
        // The tel field may already be filled in, so it is set only when empty; either way it must
        // end up equal to the login phone.
        if (tel.getText().length() == 0) tel.setText("13900040051");
        // Save stays disabled while the e-mail is empty and turns on once e-mail and WeChat are
        // filled in.
        assertFalse("an e-mail is required", screen.findViewById(R.id.btn_save).isEnabled());
        ((EditText) screen.findViewById(R.id.edit_pet_tag_contact_email)).setText("t9-1@test.example");
        ((EditText) screen.findViewById(R.id.edit_pet_tag_wechat)).setText("rex_owner");
        assertTrue(screen.findViewById(R.id.btn_save).isEnabled());
        PetTesting.click(screen.findViewById(R.id.btn_save));

        // Saving runs in the background, so the test waits for the screen to finish before it
        // checks the toast.
        waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.change_success), ShadowToast.getTextOfLatestToast());
        // A blocking read from the pet service proves the server stored the tag, not just that the
        // screen showed success.
        PetTagBean tag = PetTesting.services().getPetService().getPetTag(pet.getId()).toBlocking().first().getData();
        assertEquals("TAG-9001", tag.getPetTag());
        assertEquals("t9-1@test.example", tag.getEmail());
        assertEquals("rex_owner", tag.getWechat());
        assertEquals("13900040051", tag.getTel());
    }
}
