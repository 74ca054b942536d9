/*
 * Routes JavaScript calls from a Cordova web view to a string store kept in SharedPreferences.
 * Reads go straight to the stored preferences, while set, remove and clear only stage changes on
 * the shared editor until flush applies them. init must run before any action; initialize ensures
 * this.
 */
package com.zalnelia;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cordova plugin that stores string pairs in the private SharedPreferences file "nmeAppPrefs". All
 * writes are staged on one shared editor, which clear replaces, and reach the file only when
 * "flush" applies them.
 */
public class DynamonsPersistence extends CordovaPlugin {
    public SharedPreferences prefs;
    /**
     * Shared by every staging call, so getValue cannot see staged changes until flush applies
     * them.
     */
    public SharedPreferences.Editor editor;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);
        // Runs after super.initialize because init reads the activity through the cordova field,
        // which that call sets.
        init();
    }


    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        if (action.equals("getValue")) {
            // A missing key yields an empty string, and an empty args array makes getString throw
            // JSONException out of execute.
            callbackContext.success(getValue(args.getString(0)));
        } else if (action.equals("flush")) {
            flush();
            callbackContext.success("Succes: flush();");
        } else if (action.equals("setValue")) {
            String key =  args.getString(0);
            String value = args.getString(1);
            setValue(key,value);
            callbackContext.success("Succes: setValue(" + key +", " + value + ");");
        } else if (action.equals("removeValue")) {
            removeValue(args.getString(0));
            callbackContext.success("Succes: removeValue(" + args.getString(0) + ");");
        } else if (action.equals("clear")) {
            clear();
            callbackContext.success("Succes: clear();");
        } else {
            // Any unknown action both reports an error to the caller and returns false to Cordova.
            callbackContext.error("Fail!");
            return false;
        }
        return true;
    }

    public void init() {
        prefs = cordova.getActivity().getSharedPreferences("nmeAppPrefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getValue(String key) {
        Log.d("DynamonsPersistence:getValue", key + ":" + prefs.getString(key,""));
        return prefs.getString(key,"");
    }

    public void flush(){
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // no write failure reaches the caller.
        editor.apply();
    }

    public void setValue(String key,String value){
        Log.d("DynamonsPersistence:setValue", key + ":" + value);
        editor.putString(key,value);
    }

    public void removeValue(String key){
        editor.remove(key);
    }

    public void clear(){
        // A new editor drops what was staged before clear, which Android's clear would not wipe.
        editor = prefs.edit().clear();
    }

}
