package com.pelberio.mobileballistics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberio.mobileballistics.business.update.UpdateServiceImpl;
import com.pelberio.mobileballistics.database.DatabaseClient;
import com.pelberio.mobileballistics.ui.home.MainActivity;
import com.pelberio.shared.BaseApplicationController;
import com.pelberio.shared.business.usersettings.UserSettingsManager;
import com.pelberio.shared.business.usersettings.base.BaseUserSettings;
import com.pelberio.shared.domain.models.measurementsystem.MeasurementSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.webservice.WebServiceStandIn;

/**
 * Starts the app with Robolectric as its host: `mvn -B test -Dtest=AppLauncher` launches the
 * launcher activity, lets it settle, prints the texts on screen and saves a screenshot to
 * target/app-launcher.png. The tests start the app through the same host.
 * <p>
 * A host's part that Robolectric leaves out: it records started and bound services but runs
 * none, so the host runs the update service and hands it the intents the app sends it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private static final long SETTLE_TIMEOUT_MS = 60_000;

    private final Application application = RuntimeEnvironment.getApplication();
    private final ServiceController<UpdateServiceImpl> updateService;
    private int serviceStartId;
    private WebServiceStandIn webService;

    public AppLauncher() {
        // The app keeps its controller in a static field; a start in a new test is a new process.
        BaseApplicationController.resetInstance();
        updateService = Robolectric.buildService(UpdateServiceImpl.class).create();
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, UpdateServiceImpl.class), updateService.get().onBind(null));
    }

    @Test
    public void launch() throws IOException {
        final ActivityController<MainActivity> activity = start();
        settle(() -> isHomeShown(activity.get()), 20_000);
        settle(() -> false, 500);
        for (String text : textsOnScreen(activity.get())) {
            System.out.println(text);
        }
        final File screenshot = new File("target/app-launcher.png");
        saveScreenshot(activity.get(), screenshot);
        System.out.println("Screenshot: " + screenshot.getAbsolutePath());
    }

    public ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Starts the app on the initial catalogue, in the given unit system, and waits for home: the
     * web service stand-in refuses the app's password, so no newer release comes in.
     */
    public ActivityController<MainActivity> startOnInitialCatalogue(MeasurementSystem measurementSystem) {
        webService = WebServiceStandIn.start(0, new File("stubs/webservice"), "user", "secret");
        Preferences.WEB_SERVICE_ENDPOINT = "http://127.0.0.1:" + webService.getPort() + "/mvc/Export/";
        Preferences.WEB_SERVICE_USERNAME = "user";
        Preferences.WEB_SERVICE_PASSWORD = "wrong";
        final ActivityController<MainActivity> activity = start();
        assertTrue(settle(() -> isHomeShown(activity.get()), 20_000));
        final UserSettingsManager userSettingsManager = ApplicationController.getInstance(application).getUserSettingsManager();
        final BaseUserSettings userSettings = userSettingsManager.load();
        userSettings.setMeasurementSystem(measurementSystem);
        userSettingsManager.save(userSettings);
        return activity;
    }

    /**
     * Ends the app as its process would end: the activity, the update service, the database; and
     * the web service stand-in it was started with.
     */
    public void shutDown(ActivityController<MainActivity> activity) {
        if (webService != null) {
            webService.stop();
        }
        activity.pause().stop().destroy();
        updateService.destroy();
        ((DatabaseClient) ApplicationController.getInstance(application).getPersistenceModule()).teardown();
    }

    /**
     * Runs the app (main looper tasks, the intents for the update service) until the condition
     * holds (true), or until neither came for quietMs, the time background work has to post its
     * results (false).
     */
    public boolean settle(BooleanSupplier condition, long quietMs) {
        final long end = System.currentTimeMillis() + SETTLE_TIMEOUT_MS;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            final ShadowApplication shadowApplication = shadowOf(application);
            Intent intent;
            while ((intent = shadowApplication.getNextStartedService()) != null) {
                updateService.withIntent(intent).startCommand(0, ++serviceStartId);
                busy = true;
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > quietMs) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Home shows the welcome screen or the saved configurations.
     */
    public static boolean isHomeShown(Activity activity) {
        final ViewGroup container = activity.findViewById(R.id.flMainContainer);
        return container != null && container.getChildCount() > 0;
    }

    public static List<String> textsOnScreen(Activity activity) {
        final List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    public static void saveScreenshot(Activity activity, File file) throws IOException {
        final View root = activity.getWindow().getDecorView();
        final int width = activity.getResources().getDisplayMetrics().widthPixels;
        final int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
