/*
 * Wraps the mobile ads SDK in one shared object reached through getInstance. initialize starts the
 * SDK, builds the interstitial with its listener and requests a first ad. loadNativeAd and
 * loadBanner each fill a view of the given activity, showing its shimmer_container while the
 * request runs and hiding it when a callback reports success or failure. The interstitial is
 * fetched again through loadInterstitial after a close, provided a listener is set, and once after
 * a failed load. Native ads are drawn by populateNativeAdView, and the latest one is kept in
 * nativeAd so that it can be destroyed when a newer one replaces it.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import gfx.tool.Game.booster.app.R;

public class AdManager {

    /**
     * getInstance creates this on its first call. It is public, so it can also be read or replaced
     * directly.
     */
    public static AdManager instance;

    /**
     * While this is null, a closed interstitial is not reloaded either, because the reload sits
     * inside the same null check.
     */
    public AdCloseListener closeListener;

    /**
     * Stays null until initialize runs, and loadInterstitial treats null as nothing to load.
     */
    public PublisherInterstitialAd interstitialAd;

    public UnifiedNativeAd nativeAd;

    /**
     * Set on the first interstitial load failure and never cleared in the shown code, so only one
     * failed load over the object's life triggers a retry.
     */
    public boolean retried = false;

    /**
     * Calling this again builds a new interstitial and listener, replaces the old reference and
     * requests a fresh ad.
     */
    public void initialize(Context context) {
        String admobId = context.getString(R.string.id_admob);
        MobileAds.initialize(context, admobId);

        interstitialAd = new PublisherInterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.ads_instritial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (closeListener != null) {
                    closeListener.onAdClosed();
                    // Requests the next interstitial so one is ready for the following show. The
                    // guard in loadInterstitial drops the request if a load is already running.
                    loadInterstitial();
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Example: the first failure sets retried and reloads. If that retry fails too,
                // retried is already true and nothing more is requested.
                if (!retried) {
                    retried = true;
                    loadInterstitial();
                }
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdLoaded() {

            }
        });
        // This is the first request. Later ones come from the close and failure handlers above or
        // from direct calls.
        loadInterstitial();
    }

    /**
     * The activity layout must hold shimmer_container, which is used without a null check.
     * fl_adplaceholder is optional: when it is absent, the loaded ad is still stored in nativeAd
     * but never shown.
     */
    @SuppressLint("WrongConstant")
    public void loadNativeAd(final Activity activity) {
        final ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_container);
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();

        final String adUnitId = activity.getString(R.string.ads_native);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);


        // For each loaded ad, this hides the shimmer, keeps the ad, then inflates native_admob_ad,
        // fills it and swaps it into the placeholder.
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                // The previously held ad is destroyed before being replaced, so only the newest
                // loaded ad stays in nativeAd.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }

                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);

                nativeAd = loadedAd;

                FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_admob_ad, null);
                    populateNativeAdView(loadedAd, adView);
                    // Clearing the placeholder first means repeated loads leave a single ad view
                    // in it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }

            }
        });

        // Kept in a local variable so that the null-loader branch below can reuse the same failure
        // path.
        AdListener adListener = new AdListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onAdFailedToLoad(int errorCode) {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
            }
        };


        adLoaderBuilder.withAdListener(adListener);

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        VideoOptions.Builder builder = new VideoOptions.Builder();
        // Video creatives start with sound on.
        builder.setStartMuted(false);
        VideoOptions nestedOptions = builder.build();

        optionsBuilder.setVideoOptions(nestedOptions);
        NativeAdOptions adOptions = optionsBuilder.build();



        adLoaderBuilder.withNativeAdOptions(adOptions);

        AdLoader adLoader = adLoaderBuilder.build();
        if (adLoader == null) {
            // With no loader there is nothing to request: it ends like a failed load.
            adListener.onAdFailedToLoad(0);
            return;
        }

        PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder();
        adLoader.loadAd(requestBuilder.build());
    }


    /**
     * Each call adds another smart-banner AdView to banner_container. Any exception inside the try
     * is swallowed, and then nothing hides the shimmer, since only the listener stops it.
     */
    @SuppressLint("WrongConstant")
    public void loadBanner(final Activity activity) {

        final ShimmerFrameLayout shimmer = activity.findViewById(R.id.shimmer_container);
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        final LinearLayout bannerContainer = activity.findViewById(R.id.banner_container);
        try {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(activity.getString(R.string.ads_banner));
            bannerContainer.addView(adView);
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            adView.setAdSize(AdSize.SMART_BANNER);

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
            // On failure the whole banner container is hidden, and on success it is shown. The
            // shimmer stops either way.
            adView.setAdListener(new AdListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    bannerContainer.setVisibility(View.GONE);
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onAdLoaded() {
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception ignored) {

        }
    }
    /**
     * Returns early when there is no interstitial yet or one is already loading or loaded. Because
     * of this, the close and failure handlers and outside callers can all call it without sending
     * duplicate requests.
     */
    public void loadInterstitial() {
        if (interstitialAd == null || interstitialAd.isLoading() || interstitialAd.isLoaded()) {
            return;
        }
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
    }

    /**
     * Registers each asset view by id from the inflated layout and then fills it. The headline is
     * set without a check, while optional assets are hidden when the ad lacks them. setNativeAd
     * comes last, after every asset view is registered and filled.
     */
    @SuppressLint("WrongConstant")
    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // INVISIBLE keeps a missing asset's space, so the layout does not shift. Only the icon
        // uses GONE.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // A missing icon is GONE and gives up its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

    }

    /**
     * Returns the same AdManager after the first call. initialize still has to be called on it
     * separately.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Implemented by callers that need to know when the interstitial was dismissed.
     */
    public interface AdCloseListener {
        void onAdClosed();
    }
}
