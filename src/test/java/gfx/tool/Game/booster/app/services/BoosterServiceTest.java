/*
 * One Robolectric test for BoosterService. Creating the service must add exactly one TextView to
 * the window manager. The view must show "CPU n%" as an application overlay that takes neither
 * focus nor touches. The text must be refreshed within a second, and destroying the service must
 * remove the view.
 */
package gfx.tool.Game.booster.app.services;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoosterServiceTest {

    @Test
    public void showsTheCpuFigureWhileRunningAndRemovesItWhenStopped() {
        // Only create() is called, so the overlay must appear from onCreate alone.
        ServiceController<BoosterService> controller = Robolectric.buildService(BoosterService.class).create();
        BoosterService service = controller.get();
        ShadowWindowManagerImpl windowManager = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windowManager.getViews();
        assertEquals(1, views.size());
        TextView overlay = (TextView) views.get(0);
        assertTrue(overlay.getText().toString().matches("CPU \\d+%"));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        // Masks out the other flags, so only these two are required and any others are allowed.
        assertEquals(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                params.flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE));

        // Cleared so that the following match proves a fresh update happened within one second.
        overlay.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(overlay.getText().toString().matches("CPU \\d+%"));

        controller.destroy();
        assertTrue(windowManager.getViews().isEmpty());
        // isIdle only says that no task is due at the current looper time.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
