/*
 * Drives FuntomicAds in a fixed order on a Robolectric activity and prints every event that
 * reaches the Haxe listener. The console then shows what a game would receive for each call.
 */
package co.cyrario.extension;

import android.app.Activity;

import org.haxe.extension.Extension;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays Lime's host and the Haxe game: run with mvn -q test -Dtest=FuntomicAdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class FuntomicAdsExample {

    @Test
    public void run() {
        // Extension.mainContext is the context Lime's runtime sets before it calls an extension,
        // so it is set before any FuntomicAds call.
        Extension.mainContext = Robolectric.buildActivity(Activity.class).setup().get();
        FuntomicAds.setHaxeListener((function, name, data) -> {
            System.out.println("Haxe " + function + "(" + name + ", \"" + data + "\")");
            return null;
        });
        // This comes before init, so its output shows the answer to an ad request made before the
        // SDK is started.
        FuntomicAds.requestAd();
        FuntomicAds.init();
        FuntomicAds.requestAd();
        FuntomicAds.displayAd();
        // The first displayAd uses the ready ad up, so this one gets an ad_error event whose data
        // is No ad ready.
        FuntomicAds.displayAd();
        FuntomicAds.getAdvertiseIdAsync();
    }
}
