// Stand-in for Cordova's view of its host activity (Cordova is the host program, not rebuilt here).
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {

    Activity getActivity();

}
