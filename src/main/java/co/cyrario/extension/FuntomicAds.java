/*
 * Connects a Haxe/Lime app to the Funtomic ads SDK. Static methods called from Haxe start the SDK,
 * request and show interstitials, and fetch the advertising ID, each passing the Extension's
 * mainContext. SDK status events and the advertising ID go back through callHaxe, which passes an
 * event name and a string payload to the registered HaxeObject's onEvent. Events reach Haxe only
 * after setHaxeListener has run; before that they are dropped.
 */
package co.cyrario.extension;

import android.content.Intent;
import android.os.Bundle;

import com.funtomic.funtomicadssdk.AdsManager;
import com.funtomic.funtomicadssdk.Callback;
import com.funtomic.funtomicadssdk.Tools;

import org.haxe.extension.Extension;
import org.haxe.lime.HaxeObject;

public class FuntomicAds extends Extension {

    /**
     * Receiver for every event; null until setHaxeListener runs, and replaced by each later call.
     */
    static HaxeObject _haxeObject;
    /**
     * Only the first call to init reaches AdsManager.init; later calls do nothing.
     */
    static Boolean inited = false;

    public boolean onActivityResult (int requestCode, int resultCode, Intent data) {

        // Returns true for every request code without reading the result.
        return true;

    }

    public void onCreate (Bundle savedInstanceState) {

    }

    public static void setHaxeListener(HaxeObject ho)
    {
        _haxeObject = ho;
        // Each SDK status maps to a fixed event name with empty data, except errors, which pass
        // the SDK's message.
        AdsManager.setOnStatusListener(
                new AdsManager.OnStatusListener()
                {
                    @Override
                    public void onAdReady()
                    {
                        callHaxe("ad_ready", "");
                    }
                    @Override
                    public void onAdStarted()
                    {
                        callHaxe("ad_started", "");
                    }
                    @Override
                    public void onAdClicked()
                    {
                        callHaxe("ad_clicked", "");
                    }
                    @Override
                    public void onAdClosed()
                    {
                        callHaxe("ad_closed", "");
                    }
                    @Override
                    public void onAdError(String error)
                    {
                        callHaxe("ad_error", error);
                    }
                }
        );
    }

    public static void callHaxe(String eventName, String eventData)
    {
        // With no listener set, the event is discarded.
        if(_haxeObject != null)
            _haxeObject.call2("onEvent", eventName, eventData);
    }

    public static void init()
    {
        if (!inited) {
            AdsManager.init(mainContext);
            inited = true;
        }
    }

    public static void requestAd()
    {
        AdsManager.requestInterstitial(mainContext);
    }

    public static void displayAd()
    {
        AdsManager.openAdActivity(mainContext);
    }

    public static void getAdvertiseIdAsync()
    {
        Tools.getAdvertisingId(
                mainContext,
           new Callback()
           {
               // Lets only the first advertising ID this callback receives reach Haxe; any later
               // delivery to the same instance is ignored.
               Boolean triggered = false;
               @Override
               public void callback(String advertisingId)
               {
                   if (!triggered) {
                       callHaxe("advertise_id", advertisingId);
                       triggered = true;
                   }
               }
          }
        );
    }

    public void onDestroy () {}

    public void onPause () {}

    public void onRestart () {}

    public void onResume () {}

    public void onStart () {}

    public void onStop () {}

}
