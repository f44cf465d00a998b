/*
 * Inflates activity_lock_screen under Robolectric with AppTheme and checks that each id
 * LockScreenActivity looks up resolves to a view of the expected type.
 */
package com.torraren.smart;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The aapt-made resources load under Robolectric: LockScreenActivity's layout holds the views it looks up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void lockScreenLayoutHoldsTheViewsItsActivityLooksUp() {
        // The layout is inflated with a null parent and is never attached or measured, so only the
        // structure of the view tree is checked.
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.activity_lock_screen, null);
        // instanceof is false for a null result, so each assertion also fails when its id is
        // missing from the layout.
        assertTrue(root.findViewById(R.id.img_pet) instanceof RoundedImageView);
        assertTrue(root.findViewById(R.id.tv_name) instanceof TextView);
        assertTrue(root.findViewById(R.id.tv_time) instanceof TextView);
        assertTrue(root.findViewById(R.id.tv_distance) instanceof TextView);
        assertTrue(root.findViewById(R.id.seek_bar) instanceof AppCompatSeekBar);
    }
}
