package app.ads;

import a.f.b.a.a.c_2;
import a.f.b.a.a.d_2;
import a.f.b.a.a.e_2;
import a.f.b.a.a.f_2;
import a.f.b.a.a.g;
import a.f.b.a.a.r;
import a.f.b.a.a.t.j;
import a.f.b.a.g.a.db;
import a.f.b.a.g.a.e5;
import a.f.b.a.g.a.hj2;
import a.f.b.a.g.a.k2;
import a.f.b.a.g.a.lk2;
import a.f.b.a.g.a.qm2;
import a.f.b.a.g.a.tm2;
import a.f.b.a.g.a.u4;
import a.f.b.a.g.a.wk2;
import a.f.b.a.g.a.ym2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import c.w.x;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import gfx.tool.Game.booster.app.R;

public class AdManager {

    /**
     * Shared instance, created lazily by getInstance().
     */
    public static AdManager instance;

    /**
     * When null, the close callback neither notifies anyone nor loads the next interstitial.
     */
    public AdCloseListener closeListener;

    public a.f.b.a.a.s.e_2 interstitialAd;

    public j nativeAd;

    public boolean retried = false;

    /**
     * Must run before loadInterstitial, which does nothing while interstitialAd is null. Ends by
     * requesting the first interstitial.
     */
    public void initialize(Context context) {
        String admobId = context.getString(R.string.id_admob);
        ym2.c().a(context, admobId, null);

        interstitialAd = new a.f.b.a.a.s.e_2(context);
        interstitialAd.a_5.a(context.getString(R.string.ads_instritial));
        interstitialAd.a_5.a(new c_2() {
            @Override
            public void a() {
                // The next interstitial is requested only when a close listener is set.
                if (closeListener != null) {
                    closeListener.onAdClosed();
                    loadInterstitial();
                }
            }

            @Override
            public void c() {

            }

            @Override
            public void n() {

            }

            @Override
            public void a(int errorCode) {
                // The flag is never reset. Only the first failure in this AdManager's lifetime
                // triggers a retry; later failures are left alone.
                if (!retried) {
                    retried = true;
                    loadInterstitial();
                }
            }

            @Override
            public void e() {

            }

            @Override
            public void d() {

            }
        });
        loadInterstitial();
    }

    @SuppressLint("WrongConstant")
    public void loadNativeAd(final Activity activity) {
        // The activity layout must contain shimmer_container. The shimmer is shown and started
        // here, then stopped and hidden on load or failure.
        final ShimmerFrameLayout loadBanner = activity.findViewById(R.id.shimmer_container);
        loadBanner.setVisibility(View.VISIBLE);
        loadBanner.startShimmer();

        final String adUnitId = activity.getString(R.string.ads_native);
        x.a(activity, "context cannot be null");
        wk2 adLoaderBuilder = lk2.j.b.a(activity, adUnitId, new db());


        try {
            adLoaderBuilder.a(new a.f.b.a.g.a.e5(new j.a_2() {
                @SuppressLint("WrongConstant")
                @Override
                public void a(j loadedAd) {
                    // The previously held ad gets a() before being replaced, so only the newest
                    // loaded ad stays in nativeAd.
                    if (nativeAd != null) {
                        nativeAd.a();
                    }

                    loadBanner.stopShimmer();
                    loadBanner.setVisibility(View.GONE);

                    nativeAd = loadedAd;

                    FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
                    // Without fl_adplaceholder the ad is still stored and the shimmer hidden, but
                    // nothing is displayed.
                    if (frameLayout != null) {
                        frameLayout.setVisibility(View.VISIBLE);
                        // Inflated with a null root, so the layout's root parameters apply only
                        // once addView attaches it.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_admob_ad, null);
                        populateNativeAdView(loadedAd, adView);
                        // Clearing first means a repeated load replaces the previous ad view
                        // instead of stacking another.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }

                }
            }));
        } catch (RemoteException e) {
            x.d("Failed to add google native ad listener", e);
        }

        c_2 adListener = new c_2() {
            @SuppressLint("WrongConstant")
            @Override
            public void a(int errorCode) {
                // On failure only the shimmer is stopped and hidden. The placeholder keeps
                // whatever it showed before.
                loadBanner.stopShimmer();
                loadBanner.setVisibility(View.GONE);
            }
        };


        try {
            adLoaderBuilder.a(new a.f.b.a.g.a.hj2(adListener));
        } catch (android.os.RemoteException e) {
            x.d("Failed to set AdListener.", e);
        }

        a.f.b.a.a.t.c_2.a_2 optionsBuilder = new a.f.b.a.a.t.c_2.a_2();
        a.f.b.a.a.r.a_2 builder = new r.a_2();
        builder.a = false;
        a.f.b.a.a.r nestedOptions = new r(builder, null);

        optionsBuilder.e = nestedOptions;
        a.f.b.a.a.t.c_2 adOptions = optionsBuilder.a();



        try {
            adLoaderBuilder.a(new a.f.b.a.g.a.k2(adOptions));
        } catch (android.os.RemoteException e) {
            x.d("Failed to specify native ad options", e);
        }

        a.f.b.a.a.d_2 adLoader = null;
        try {
            d_2 builtLoader = new a.f.b.a.a.d_2(activity, adLoaderBuilder.L0());
            adLoader = builtLoader;
        } catch (android.os.RemoteException e) {
            x.c("Failed to build AdLoader.", e);
            // With no loader there is nothing to request: it ends like a failed load.
            adListener.a(0);
            return;
        }

        a.f.b.a.a.s.c_2.a_2 requestBuilder = new a.f.b.a.a.s.c_2.a_2();
        adLoader.a(new a.f.b.a.a.s.c_2(requestBuilder, null));
    }


    @SuppressLint("WrongConstant")
    public void loadBanner(final Activity activity) {

        // Needs shimmer_container and banner_container in the activity layout.
        final ShimmerFrameLayout loadBanner = activity.findViewById(R.id.shimmer_container);
        loadBanner.setVisibility(View.VISIBLE);
        loadBanner.startShimmer();
        final LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        // Any exception while setting up the banner is swallowed, so this method never throws to
        // the caller.
        try {
            g adView = new g(activity);
            adView.setAdUnitId(activity.getString(R.string.ads_banner));
            bannerContainer.addView(adView);
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            adView.setAdSize(f_2.h);

            e_2.a_2 builder = new e_2.a_2();
            e_2 adRequest = builder.a();
            adView.a(adRequest);
            adView.setAdListener(new c_2() {
                @SuppressLint("WrongConstant")
                @Override
                public void a(int errorCode) {
                    // On failure the whole banner container is hidden along with the shimmer.
                    bannerContainer.setVisibility(View.GONE);
                    loadBanner.stopShimmer();
                    loadBanner.setVisibility(View.GONE);
                }

                @SuppressLint("WrongConstant")
                @Override
                public void d() {
                    // The container is made visible here and in no other place in this method.
                    loadBanner.stopShimmer();
                    loadBanner.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ignored) {

        }
    }
    public void loadInterstitial() {
        // Returns early before initialize has run, or while either status check on the ad reports
        // true, so no second request is issued then.
        if (interstitialAd == null || interstitialAd.a_5.c() || interstitialAd.a_5.b()) {
            return;
        }
        interstitialAd.a_5.a(new qm2(new tm2()));
    }

    @SuppressLint("WrongConstant")
    public void populateNativeAdView(j nativeAd, UnifiedNativeAdView adView) {

        // The native_admob_ad layout must contain every asset id looked up here; the casts below
        // assume the matching view types.
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // Missing text assets turn INVISIBLE, which keeps their space so the layout does not
        // shift.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The icon is read through a cast to u4, so the loaded ad must be that type. A missing
        // icon is GONE and gives up its space.
        if (((u4) nativeAd).c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((u4) nativeAd).c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, once every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

    }

    /**
     * The null check is unsynchronized, so callers should all stay on one thread to keep a single
     * instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
