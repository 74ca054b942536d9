/*
 * Checks how FuntomicAds turns AdsManager and Tools callbacks into onEvent calls on the Haxe
 * listener. Each call is recorded as "function name data" in a list. Every test installs a fresh
 * recording listener first, because FuntomicAds and AdsManager keep static state. Tests that need
 * a ready ad call init and requestAd themselves.
 */
package co.cyrario.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.haxe.extension.Extension;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK stand-in and FuntomicAds keep static state across tests: each test brings its own to a known point. */
@RunWith(RobolectricTestRunner.class)
public class FuntomicAdsTest {

    /**
     * Holds every call received by the listener from setUp. Each test instance gets a new list, so
     * entries never carry over between tests.
     */
    private final List<String> haxe = new ArrayList<>();

    @Before
    public void setUp() {
        Extension.mainContext = Robolectric.buildActivity(Activity.class).setup().get();
        // Replaces whatever listener the previous test left, so events reach this test's list.
        FuntomicAds.setHaxeListener((function, name, data) -> haxe.add(function + " " + name + " " + data));
    }

    @Test
    public void sdkEventsReachOnlyTheHaxeObjectSetLast() {
        List<String> game = new ArrayList<>();
        // This is set after setUp's listener, so events go only to game and haxe stays empty.
        FuntomicAds.setHaxeListener((function, name, data) -> game.add(function + " " + name + " " + data));
        FuntomicAds.init();
        FuntomicAds.requestAd();
        assertEquals(List.of("onEvent ad_ready "), game);
        assertEquals(List.of(), haxe);
    }

    @Test
    public void eventsBeforeAnyListenerAreDroppedNotQueued() {
        // Clears the listener directly, so callHaxe has no object to call.
        FuntomicAds._haxeObject = null;
        FuntomicAds.callHaxe("ad_ready", "");
        FuntomicAds.setHaxeListener((function, name, data) -> haxe.add(function + " " + name));
        // Setting a listener afterwards replays nothing, so the dropped ad_ready never arrives.
        assertEquals(List.of(), haxe);
    }

    @Test
    public void initStartsTheSdkOnceAndRepeatsDoNothing() {
        FuntomicAds.init();
        FuntomicAds.init();
        assertTrue(FuntomicAds.inited);
        // Repeated init raises no event, not even an error.
        assertEquals(List.of(), haxe);
    }

    @Test
    public void requestAdAfterInitAnswersAdReady() {
        FuntomicAds.init();
        FuntomicAds.requestAd();
        assertEquals(List.of("onEvent ad_ready "), haxe);
    }

    @Test
    public void displayAdShowsTheReadyAdOnceThenErrorsWithTheSdkText() {
        FuntomicAds.init();
        FuntomicAds.requestAd();
        // Drops the ad_ready from requestAd, so only the display events remain.
        haxe.clear();
        FuntomicAds.displayAd();
        FuntomicAds.displayAd();
        // The first displayAd uses the ad up, so the second carries AdsManager's error text as its
        // data.
        assertEquals(List.of("onEvent ad_started ", "onEvent ad_closed ", "onEvent ad_error No ad ready"), haxe);
    }

    @Test
    public void eachAdvertiseIdCallGivesOneEventWithTheSdkId() {
        FuntomicAds.getAdvertiseIdAsync();
        FuntomicAds.getAdvertiseIdAsync();
        assertEquals(2, haxe.size());
        assertTrue(haxe.get(0).startsWith("onEvent advertise_id "));
        // Something must follow the prefix, so the id is not empty.
        assertNotEquals("onEvent advertise_id ", haxe.get(0));
        // Tools makes the id once per process, so both events carry the same id.
        assertEquals(haxe.get(0), haxe.get(1));
    }
}
