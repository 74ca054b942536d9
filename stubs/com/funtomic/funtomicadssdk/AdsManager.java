// Stand-in for the ads SDK's AdsManager (an ad service, not rebuilt here): no network, no screens.
// init marks the SDK started; an interstitial can be requested once started and is used up when shown.
// Events go at once to the listener set last; with none set, nothing happens.
package com.funtomic.funtomicadssdk;

import android.content.Context;

public class AdsManager {

    public interface OnStatusListener {
        void onAdReady();
        void onAdStarted();
        void onAdClicked();
        void onAdClosed();
        void onAdError(String error);
    }

    private static OnStatusListener listener;
    private static boolean started;
    private static boolean adReady;

    public static void setOnStatusListener(OnStatusListener statusListener) {
        listener = statusListener;
    }

    public static void init(Context context) {
        started = true;
    }

    public static void requestInterstitial(Context context) {
        if (!started) {
            error("SDK not initialized");
            return;
        }
        adReady = true;
        if (listener != null) listener.onAdReady();
    }

    public static void openAdActivity(Context context) {
        if (!adReady) {
            error("No ad ready");
            return;
        }
        adReady = false;
        if (listener != null) {
            listener.onAdStarted();
            listener.onAdClosed();
        }
    }

    private static void error(String text) {
        if (listener != null) listener.onAdError(text);
    }
}
