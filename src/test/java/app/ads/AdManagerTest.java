package app.ads;

import a.f.b.a.g.a.t4;
import a.f.b.a.g.a.u4;
import a.f.b.a.g.a.wk2;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import gfx.tool.Game.booster.app.R;
import gfx.tool.Game.booster.app.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdManager manager = new AdManager();
    private ShadowLooper looper;

    @Before
    public void settleAppStart() {
        looper = shadowOf(Looper.getMainLooper());
        looper.idle();
    }

    @Test
    public void interstitialRetriesOnceAndOnlyOnce() {
        manager.initialize(app);
        assertFalse(looper.isIdle());
        looper.runOneTask();
        assertTrue(manager.retried);
        assertFalse(looper.isIdle());
        looper.runOneTask();
        assertTrue(looper.isIdle());
    }

    @Test
    public void closingTellsTheListenerAndRequestsTheNext() {
        manager.initialize(app);
        looper.idle();
        int[] closed = {0};
        manager.interstitialAd.a_5.listener.a();
        assertTrue(looper.isIdle());
        manager.closeListener = () -> closed[0]++;
        manager.interstitialAd.a_5.listener.a();
        assertEquals(1, closed[0]);
        assertFalse(looper.isIdle());
    }

    @Test
    public void nativeAdShowsPresentAssetsAndHidesMissingOnes() {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(app).inflate(R.layout.native_admob_ad, null);
        u4 ad = new u4();
        ad.headline = "Racer";
        ad.callToAction = "Install";
        ad.starRating = 4.5;
        manager.populateNativeAdView(ad, adView);
        assertEquals("Racer", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(4.5f, ((RatingBar) adView.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_stars).getVisibility());
        for (int missing : new int[]{R.id.ad_body, R.id.ad_price, R.id.ad_store, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, adView.findViewById(missing).getVisibility());
        }
        assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
        assertSame(ad, adView.nativeAd);

        ad.body = "Fast cars";
        ad.c_4 = new t4();
        ad.c_4.b = new ColorDrawable(0xFF00FF00);
        manager.populateNativeAdView(ad, adView);
        assertEquals("Fast cars", ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_body).getVisibility());
        assertSame(ad.c_4.b, ((ImageView) adView.findViewById(R.id.ad_app_icon)).getDrawable());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_app_icon).getVisibility());
    }

    /** A native ad loader builder whose build fails, as when the ads service has died. */
    @Implements(wk2.class)
    public static class LoaderThatCannotBeBuilt {
        @Implementation
        protected wk2 L0() throws RemoteException {
            throw new RemoteException("ads service died");
        }
    }

    @Test
    @Config(shadows = LoaderThatCannotBeBuilt.class)
    public void mainScreenStartsWhenTheNativeAdLoaderCannotBeBuilt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        looper.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_container).getVisibility());
    }
}
