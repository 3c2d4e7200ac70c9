/*
 * Robolectric tests for turning auto-boost on and off in BoosterSettingsActivity and for the
 * DrawOverlayActivity permission screen. The tests share two pieces of state: the default
 * SharedPreferences key KEY_AUTO_BOOST and the overlay permission flag in ShadowSettings, which is
 * set before each activity is built or clicked. The expected flow is this. Clicking the switch
 * without the permission starts DrawOverlayActivity for a result and leaves the preference off. A
 * granted, OK result then stores true, shows the "on" icon and starts BoosterService.
 */
package gfx.tool.Game.booster.app.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import gfx.tool.Game.booster.app.R;
import gfx.tool.Game.booster.app.services.BoosterService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutoBoostTest {
    /**
     * Preferences and started or stopped services are read through this application object.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private BoosterSettingsActivity settings() {
        // setup() runs create, start and resume, so the switch has read the preference and the
        // permission before the test looks at it.
        return Robolectric.buildActivity(BoosterSettingsActivity.class).setup().get();
    }

    private boolean autoBoost() {
        // Defaults to false, so a key that was never written reads as off.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("KEY_AUTO_BOOST", false);
    }

    private int switchIcon(BoosterSettingsActivity screen) {
        // getCreatedFromResId gives the drawable resource the image was loaded from, so the icon
        // can be compared with R.drawable ids.
        return shadowOf(screen.autoBoostSwitch.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void turningOnWithoutPermissionAsksForItAndTurnsOnWhenGranted() {
        // With the permission denied, the click must go to the request screen instead of switching
        // on.
        ShadowSettings.setCanDrawOverlays(false);
        BoosterSettingsActivity screen = settings();
        screen.autoBoostSwitch.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DrawOverlayActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1, request.requestCode);
        assertFalse(autoBoost());
        assertNull(shadowOf(app).getNextStartedService());

        // Granted before the result is delivered, as if the user had enabled it in system
        // settings.
        ShadowSettings.setCanDrawOverlays(true);
        // receiveResult hands the result back for the same intent that was requested, which
        // carries request code 1.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(autoBoost());
        assertEquals(R.drawable.ic_switch_button_on, switchIcon(screen));
        assertEquals(BoosterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void turningOffStopsTheService() {
        ShadowSettings.setCanDrawOverlays(true);
        // Written before the activity is built, so the screen starts with the switch on.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_AUTO_BOOST", true).apply();
        BoosterSettingsActivity screen = settings();
        assertEquals(R.drawable.ic_switch_button_on, switchIcon(screen));
        screen.autoBoostSwitch.performClick();
        assertFalse(autoBoost());
        assertEquals(R.drawable.ic_switch_button_off, switchIcon(screen));
        assertEquals(BoosterService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void switchShowsOffWhenThePermissionWasRevoked() {
        ShadowSettings.setCanDrawOverlays(false);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_AUTO_BOOST", true).apply();
        // The preference says on, but the missing permission must win: the icon shows off.
        assertEquals(R.drawable.ic_switch_button_off, switchIcon(settings()));
    }

    @Test
    public void permissionScreenReturnsOkOnlyWhenGranted() {
        // Runs the same flow twice on a fresh activity, first with the permission denied and then
        // with it granted.
        for (boolean granted : new boolean[]{false, true}) {
            ShadowSettings.setCanDrawOverlays(false);
            ActivityController<DrawOverlayActivity> controller = Robolectric.buildActivity(DrawOverlayActivity.class).setup();
            DrawOverlayActivity screen = controller.get();
            screen.enableButton.performClick();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, opened.getAction());
            // The "package:" URI makes the system settings screen open on this app.
            assertEquals("package:" + app.getPackageName(), opened.getDataString());

            ShadowSettings.setCanDrawOverlays(granted);
            // Pausing and resuming models coming back from system settings, where the screen is
            // expected to check the permission again.
            controller.pause().resume();
            // Runs the main-looper tasks posted on resume, such as finishing and the toast.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
            assertEquals(granted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
            // When the permission is denied, any other toast text or no toast at all passes.
            assertEquals(granted, app.getString(R.string.usagestats_granted).equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
