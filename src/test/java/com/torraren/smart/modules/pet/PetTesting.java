package com.torraren.smart.modules.pet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.source.remote.ServiceManager;

import java.util.List;

/** Shared steps of the pet tests: the app's own services for setup and read-back, and view look-ups. */
public final class PetTesting {
    private PetTesting() {
    }

    public static ServiceManager services() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager();
    }

    /** Adds a pet of the logged-in user (a cat, breed 5 "英国短毛猫") and returns it as the server lists it. */
    public static PetInfoBean addPet(String name) {
        services().getPetService().addPet(1, name, 1, 0, "2020-01-02", "4.5", 5L, null, null, null, "white")
                .toBlocking().first();
        return pet(name);
    }

    /** The logged-in user's pets on the server. */
    public static List<PetInfoBean> pets() {
        return services().getPetService().getPetInfoList(AppApplication.getMyUserIdWithdefault(), 20, 0)
                .toBlocking().first().getData();
    }

    /** The pet of that name on the server, or null. */
    public static PetInfoBean pet(String name) {
        for (PetInfoBean p : pets()) if (name.equals(p.getName())) return p;
        return null;
    }

    /** Taps v and lets the main looper run (butterknife's click debounce is lifted by a posted task). */
    public static void click(View v) {
        if (!v.performClick()) throw new AssertionError("nothing handles a tap on " + v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view under root that is a TextView with exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The next activity the given one started, checked to be of the expected class. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !expected.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + i);
        }
        return i;
    }
}
