// Stand-in for Cordova's way back to the JavaScript caller (Cordova is the host program, not rebuilt here).
// Whoever plays the JavaScript side implements it and receives the answers.
package org.apache.cordova;

public interface CallbackContext {

    void success(String message);

    void error(String message);

}
