/*
 * Tests AdManager under Robolectric without reaching the ads network. Shadows turn the
 * interstitial's loadAd into a counter and make the native loader builder return null. The tests
 * call the interstitial's listener by hand to check the retry rule and the close path. They fill a
 * native ad view from a mocked ad, with and without optional assets. They also start MainActivity
 * to check that it copes with a loader that cannot be built. Each test gets a fresh AdManager.
 */
package app.ads;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.dynamic.ObjectWrapper;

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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AdManager manager = new AdManager();
    private ShadowLooper looper;

    @Before
    public void settleAppStart() {
        looper = shadowOf(Looper.getMainLooper());
        // Idling runs whatever the application start queued, so that work does not fire in the
        // middle of a test.
        looper.idle();
    }

    /** Counts the interstitial requests instead of sending them; none is ever loading. */
    @Implements(PublisherInterstitialAd.class)
    public static class CountedRequests {
        /**
         * The counter is static because Robolectric creates the shadow instances itself. Tests
         * that read it reset it to zero first.
         */
        public static int count;

        @Implementation
        protected void loadAd(PublisherAdRequest request) {
            count++;
        }
    }

    @Test
    @Config(shadows = CountedRequests.class, instrumentedPackages = "com.google.android.gms.ads")
    public void interstitialRetriesOnceAndOnlyOnce() {
        CountedRequests.count = 0;
        // initialize sends the first request (count 1). The first failure sets retried and sends
        // one more (count 2). A second failure sends none, so the count stays at 2.
        manager.initialize(app);
        AdListener listener = manager.interstitialAd.getAdListener();
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        assertTrue(manager.retried);
        assertEquals(2, CountedRequests.count);
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        assertEquals(2, CountedRequests.count);
    }

    @Test
    @Config(shadows = CountedRequests.class, instrumentedPackages = "com.google.android.gms.ads")
    public void closingTellsTheListenerAndRequestsTheNext() {
        CountedRequests.count = 0;
        manager.initialize(app);
        int[] closed = {0};
        // With no close listener set, closing still requests the next ad (count 1). After
        // closeListener is set, one close calls it once and requests again (count 2).
        manager.interstitialAd.getAdListener().onAdClosed();
        assertEquals(1, CountedRequests.count);
        manager.closeListener = () -> closed[0]++;
        manager.interstitialAd.getAdListener().onAdClosed();
        assertEquals(1, closed[0]);
        assertEquals(2, CountedRequests.count);
    }

    @Test
    public void nativeAdShowsPresentAssetsAndHidesMissingOnes() {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(app).inflate(R.layout.native_admob_ad, null);
        // The SDK hands the ad's wrapped engine (zzjo) to the view; a test ad wraps nothing.
        UnifiedNativeAd ad = mock(UnifiedNativeAd.class, call -> call.getMethod().getName().equals("zzjo")
                ? ObjectWrapper.wrap(null) : RETURNS_DEFAULTS.answer(call));
        when(ad.getHeadline()).thenReturn("Racer");
        when(ad.getCallToAction()).thenReturn("Install");
        when(ad.getStarRating()).thenReturn(4.5);
        manager.populateNativeAdView(ad, adView);
        assertEquals("Racer", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) adView.findViewById(R.id.ad_call_to_action)).getText().toString());
        // A delta of 0 works because 4.5 is exact as both a double and a float.
        assertEquals(4.5f, ((RatingBar) adView.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_stars).getVisibility());
        // Missing text assets become INVISIBLE, while a missing icon becomes GONE, so the two
        // kinds of asset are hidden differently.
        for (int missing : new int[]{R.id.ad_body, R.id.ad_price, R.id.ad_store, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, adView.findViewById(missing).getVisibility());
        }
        assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());

        // Filling the same view again, now with a body and an icon, shows that each hidden view
        // becomes VISIBLE again once its asset is present.
        when(ad.getBody()).thenReturn("Fast cars");
        NativeAd.Image icon = mock(NativeAd.Image.class);
        when(icon.getDrawable()).thenReturn(new ColorDrawable(0xFF00FF00));
        when(ad.getIcon()).thenReturn(icon);
        manager.populateNativeAdView(ad, adView);
        assertEquals("Fast cars", ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_body).getVisibility());
        // assertSame holds because the mocked image returns the same drawable instance on every
        // call.
        assertSame(icon.getDrawable(), ((ImageView) adView.findViewById(R.id.ad_app_icon)).getDrawable());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_app_icon).getVisibility());
    }

    /** A native ad loader builder whose build fails, as when the ads service has died. */
    @Implements(AdLoader.Builder.class)
    public static class LoaderThatCannotBeBuilt {
        @Implementation
        protected AdLoader build() {
            return null;
        }
    }

    @Test
    @Config(shadows = LoaderThatCannotBeBuilt.class, instrumentedPackages = "com.google.android.gms.ads")
    public void mainScreenStartsWhenTheNativeAdLoaderCannotBeBuilt() {
        // setup() takes the activity through create, start and resume. After idling, the shimmer
        // placeholder must be GONE.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        looper.idle();
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_container).getVisibility());
    }
}
