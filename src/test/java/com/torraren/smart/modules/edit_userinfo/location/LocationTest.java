/*
 * Tests the city picker from the profile screen: the hot-city list and the search screen each hand
 * a chosen location back. Results are passed by hand through the chain search, recommendation
 * screen, profile, with receiveResult at each step. Lists are measured and laid out before their
 * rows are read.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LocationBean;
import com.torraren.smart.modules.edit_userinfo.UserInfoActivity;
import com.torraren.smart.modules.edit_userinfo.location.search.LocationSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choose my city from the hot cities or by searching, back on the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends AppTestBase {

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measure specs of 0 are UNSPECIFIED in both directions; the fixed 1000×2000 layout then
        // creates holders for the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /** A tap on a ButterKnife-bound view, whose click guard is released by a post to the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSearchedCityIsShownOnTheProfile() {
        logInNewUser("13900020030", "secret1");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Waits for the server profile, shown by a non-empty sex label, before opening the city
        // picker.
        waitUntil(() -> ((TextView) profile.findViewById(R.id.tv_sex)).length() > 0);
        click(profile.findViewById(R.id.ll_city_container));
        Intent toRecomment = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Drains the same launch from the plain started-activity record, as the profile screen
        // records it in both.
        shadowOf(profile).getNextStartedActivity();
        LocationRecommentActivity recomment = Robolectric.buildActivity(LocationRecommentActivity.class, toRecomment).setup().get();

        // The toolbar title opens the city search.
        click(recomment.findViewById(R.id.tv_toolbar_center));
        Intent toSearch = shadowOf(recomment).getNextStartedActivityForResult().intent;
        shadowOf(recomment).getNextStartedActivity();
        assertEquals(LocationSearchActivity.class.getName(), toSearch.getComponent().getClassName());
        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.fragment_info_search_edittext)).setText("杭州");
        RecyclerView found = search.findViewById(R.id.swipe_target);
        // Counted right after typing with no wait, so the search must filter at once.
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, 0).itemView.performClick();
        assertTrue(search.isFinishing());

        // Search's result goes to the recommendation screen, which finishes and passes a result to
        // the profile.
        shadowOf(recomment).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(recomment.isFinishing());
        shadowOf(profile).receiveResult(toRecomment, shadowOf(recomment).getResultCode(), shadowOf(recomment).getResultIntent());
        // The profile shows country, province and city joined by spaces.
        assertEquals("中国 浙江 杭州", ((TextView) profile.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void aHotCityIsChosenWithOneTap() {
        // Built with no intent and no login.
        LocationRecommentActivity recomment = Robolectric.buildActivity(LocationRecommentActivity.class).setup().get();
        RecyclerView hot = recomment.findViewById(R.id.rv_hot_city);
        // The hot-city list holds 12 entries.
        assertEquals(12, hot.getAdapter().getItemCount());
        // Row 1 of the hot list is expected to be 上海.
        RecyclerView.ViewHolder shanghai = row(hot, 1);
        assertEquals("中国 上海", text(shanghai));
        shanghai.itemView.performClick();

        assertTrue(recomment.isFinishing());
        LocationBean chosen = (LocationBean) shadowOf(recomment).getResultIntent().getSerializableExtra(IntentExtra.DATA);
        assertEquals("上海", chosen.getName());
    }
}
