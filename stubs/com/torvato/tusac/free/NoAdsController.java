package com.torvato.tusac.free;

/**
 * Stand-in for the ad network, which is not part of this program: there is no connection, no
 * banner or interstitial is shown, and no rewarded video ever completes, so it reports no points
 * and no watched videos.
 */
public class NoAdsController implements AdsController {

    @Override
    public boolean isInternetConnected() {
        return false;
    }

    @Override
    public void showBannerAd() {
    }

    @Override
    public void hideBannerAd() {
    }

    @Override
    public void showBannerAd1() {
    }

    @Override
    public void hideBannerAd1() {
    }

    @Override
    public void showInterstitialAd() {
    }

    @Override
    public void showRewardedVideoAd() {
    }

    @Override
    public int getScore() {
        return 0;
    }

    @Override
    public int getWatchedAds() {
        return 0;
    }
}
