/*
 * Checks that the About-us button in Settings opens CustomWEBActivity on the page url that the
 * start screen fetched from the test server. The test logs a user in and runs GuideActivity until
 * a "website" entry is stored in preferences. Robolectric only records started intents, so the
 * test then follows the recorded intent by hand. Last, it fetches the loaded url over real HTTP to
 * see that the server serves that page.
 */
package com.torraren.smart.modules.settings.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.modules.guide.GuideActivity;
import com.torraren.smart.modules.settings.SettingsActivity;
import com.zhiyicx.common.utils.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The site's pages (here "about us" from Settings) open in CustomWEBActivity from the urls the app got at start. */
@RunWith(RobolectricTestRunner.class)
public class CustomWEBTest extends AppTestBase {

    @Test
    public void aboutUsFromSettingsShowsTheServersPage() throws Exception {
        logInNewUser("13900020010", "secret1");
        // the start screen fetches the site's page urls
        Robolectric.buildActivity(GuideActivity.class).setup();
        // Advances the main looper's clock two seconds so the guide's delayed work runs; the
        // stored value can still arrive later, so the preference is then polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> SharePreferenceUtils.getObject(RuntimeEnvironment.getApplication(), "website") != null);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.bt_about_us).performClick();
        // Robolectric records the intent instead of launching it, so the next screen is built from
        // it by hand below.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), next.getComponent().getClassName());

        CustomWEBActivity web = Robolectric.buildActivity(CustomWEBActivity.class, next).setup().get();
        assertEquals(settings.getString(R.string.about_us), web.getTitle().toString());
        // The shadow WebView only records the url passed to it, so this is the address the
        // activity asked for, not a rendered page.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "site/about", url);
        // Because nothing is rendered, the page is fetched directly to prove the url points at a
        // real server page.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("about"));
        }
    }
}
