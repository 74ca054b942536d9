// Stand-in for Cordova's web view (Cordova is the host program, not rebuilt here); the project uses none of it.
package org.apache.cordova;

public interface CordovaWebView {
}
