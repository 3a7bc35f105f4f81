/*
 * Drives the about pages through the running app on Robolectric. Home is started against a local
 * web service. The about button opens the content pages screen, and its links open the web content
 * screen on a bundled HTML asset. The open helper is the shared path for each step: it taps a
 * view, runs the main looper so the tap's activity start is recorded, then builds that activity
 * from the recorded intent, so each screen gets the extras the app itself put in. The privacy test
 * also reads and writes the saved user settings and the analytics instance to follow the opt-out
 * switch.
 */
package com.pelberio.mobileballistics.ui.contentpages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.pelberio.mobileballistics.AppLauncher;
import com.pelberio.mobileballistics.ApplicationController;
import com.pelberio.mobileballistics.Preferences;
import com.pelberio.mobileballistics.R;
import com.pelberio.mobileballistics.ui.contentpages.webcontent.WebContentActivity;
import com.pelberio.mobileballistics.ui.home.MainActivity;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.ui.contentpages.webcontent.WebContentActivityContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import standin.webservice.WebServiceStandIn;

/**
 * The about pages from home's header: app info, the HTML pages, the analytics opt-out.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    private WebServiceStandIn webService;
    private AppLauncher host;
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        // Port 0 is passed, and the port in use is read back through getPort for the endpoint
        // below; the service answers from stubs/webservice and checks the user and password given
        // here.
        webService = WebServiceStandIn.start(0, new File("stubs/webservice"), "user", "secret");
        Preferences.WEB_SERVICE_ENDPOINT = "http://127.0.0.1:" + webService.getPort() + "/mvc/Export/";
        Preferences.WEB_SERVICE_USERNAME = "user";
        // A wrong password makes the update request at start fail, so the catalogue stays the
        // initial one, as HomeTest explains.
        Preferences.WEB_SERVICE_PASSWORD = "wrong";
        // The preferences are set before the launcher exists because the app reads them when it
        // starts.
        host = new AppLauncher();
        home = host.start();
        // Waits up to 20 seconds for home, so every test here begins on home's screen.
        assertTrue(host.settle(() -> AppLauncher.isHomeShown(home.get()), 20_000));
    }

    @After
    public void tearDown() {
        // Closed in reverse order of setUp.
        host.shutDown(home);
        webService.stop();
    }

    @Test
    public void aboutShowsTheAppAndOpensTheImprint() throws Exception {
        final Activity about = open(home.get(), R.id.btHomeHeaderAbout, ContentPagesActivity.class).get();
        final List<String> texts = AppLauncher.textsOnScreen(about);
        // The message lists every text found, so a failure shows what the about screen did show.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ballistics", "Version 1.0", "Imprint", "Privacy", "Licences")));

        final ActivityController<WebContentActivity> imprint = open(about, R.id.tvContentPagesImprint, WebContentActivity.class);
        // The path is taken from the intent the app built, not chosen by the test.
        final String path = imprint.getIntent().getStringExtra(WebContentActivityContract.FILE_CONTENT);
        assertEquals("html/imprint.html", path);
        final WebView webView = imprint.get().findViewById(R.id.wvWebContent);
        assertEquals("file:///android_asset/" + path, shadowOf(webView).getLastLoadedUrl());
        // The imprint keeps the analytics opt-out row hidden.
        assertFalse(imprint.get().findViewById(R.id.llWebContentAnalyticsOptOut).isShown());
        // Reads the same asset the web view loaded and checks that it holds the expected text;
        // try-with-resources closes the stream.
        try (InputStream html = imprint.get().getAssets().open(path)) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("Pelberio Sport Optics"));
        }

        // The configuration screens pass the content only: no opt-out, no screen name.
        final WebContentActivity page = Robolectric.buildActivity(WebContentActivity.class, new Intent(about, WebContentActivity.class)
                .putExtra(WebContentActivityContract.FILE_CONTENT, "html/licenses.html")).setup().get();
        // The page loads the given file even though the intent carries no other extra.
        assertEquals("file:///android_asset/html/licenses.html",
                shadowOf((WebView) page.findViewById(R.id.wvWebContent)).getLastLoadedUrl());
        assertFalse(page.findViewById(R.id.llWebContentAnalyticsOptOut).isShown());
    }

    @Test
    public void privacyOptOutSavesTheSettingAndTurnsAnalyticsOff() {
        // Analytics is enabled in the saved settings first, so the privacy switch starts checked
        // and screen tracking is on.
        final UserSettingsManager settings = ApplicationController.getInstance(home.get()).getUserSettingsManager();
        final BaseUserSettings allowed = settings.load();
        allowed.setAnalyticsEnabled(true);
        settings.save(allowed);
        // The application's analytics instance records the tracked screens and the opt-out flag
        // checked below.
        final GoogleAnalytics analytics = GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication());

        final Activity about = open(home.get(), R.id.btHomeHeaderAbout, ContentPagesActivity.class).get();
        final ActivityController<WebContentActivity> privacy = open(about, R.id.tvContentPagesPrivacy, WebContentActivity.class);
        // Each of the two screens is tracked once as it opens.
        assertEquals(Arrays.asList("About", "Privacy"), analytics.getTrackedScreens());
        final CompoundButton analyticsSwitch = privacy.get().findViewById(R.id.swWebContentAnalyticsEnabled);
        assertTrue(analyticsSwitch.isShown() && analyticsSwitch.isChecked());

        // Turning the switch off saves the setting and sets the app-wide opt-out at once.
        analyticsSwitch.performClick();
        assertFalse(settings.load().isAnalyticsEnabled());
        assertTrue(analytics.getAppOptOut());
        // Resuming while opted out tracks no screen, so the list stays as it was.
        privacy.pause().resume();
        assertEquals(Arrays.asList("About", "Privacy"), analytics.getTrackedScreens());

        // Turning the switch back on saves the setting again; the next resume then tracks Privacy
        // a second time.
        analyticsSwitch.performClick();
        assertTrue(settings.load().isAnalyticsEnabled());
        privacy.pause().resume();
        assertEquals(Arrays.asList("About", "Privacy", "Privacy"), analytics.getTrackedScreens());
    }

    /**
     * Taps the view and starts the activity the tap asked for, with the app's intent.
     */
    private static <A extends Activity> ActivityController<A> open(Activity from, int viewId, Class<A> activityClass) {
        from.findViewById(viewId).performClick();
        // Runs what the click posted to the main looper, so the start request is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric queues the activities an activity started; this takes the oldest and removes
        // it, so each call sees the next intent.
        final Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and makes the screen visible, so the returned screen is
        // ready for taps.
        return Robolectric.buildActivity(activityClass, intent).setup();
    }
}
