package com.torvato.tusac.free;

/**
 * The ad network as the screens use it: banners, interstitials and rewarded videos, and the
 * points and watched videos those rewards earned.
 */
public interface AdsController {

    boolean isInternetConnected();

    void showBannerAd();

    void hideBannerAd();

    void showBannerAd1();

    void hideBannerAd1();

    void showInterstitialAd();

    void showRewardedVideoAd();

    int getScore();

    int getWatchedAds();
}
