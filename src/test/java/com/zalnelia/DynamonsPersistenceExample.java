/*
 * Feeds DynamonsPersistence a script of actions with JSON arguments, as Cordova would from
 * JavaScript. It prints each answer and what execute returns. Per the tests, reads only see
 * flushed values. The script therefore reads before and after each flush to show setValue,
 * removeValue and clear taking effect.
 */
package com.zalnelia;

import android.app.Activity;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays Cordova's host and the JavaScript caller: run with mvn -q test -Dtest=DynamonsPersistenceExample
 */
@RunWith(RobolectricTestRunner.class)
public class DynamonsPersistenceExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamonsPersistence plugin = new DynamonsPersistence();
        // initialize must come before execute. The lambda serves as the CordovaInterface and hands
        // over the activity, and the web view is null, as in the tests.
        plugin.initialize(() -> activity, null);
        // Each row holds an action and its arguments as JSON text. Per the tests, the first
        // getValue answers empty because nothing is flushed yet. missing also answers empty, and
        // jump is unknown, so it answers Fail! and execute returns false.
        String[][] calls = {
                {"setValue", "[\"name\", \"Ari\"]"},
                {"setValue", "[\"level\", \"7\"]"},
                {"getValue", "[\"name\"]"},
                {"flush", "[]"},
                {"getValue", "[\"name\"]"},
                {"getValue", "[\"level\"]"},
                {"getValue", "[\"missing\"]"},
                {"removeValue", "[\"name\"]"},
                {"flush", "[]"},
                {"getValue", "[\"name\"]"},
                {"clear", "[]"},
                {"flush", "[]"},
                {"getValue", "[\"level\"]"},
                {"jump", "[]"},
        };
        for (String[] call : calls) {
            String asked = call[0] + " " + call[1];
            // A new CallbackContext for each call prints whichever answer comes back, tagged with
            // the call that asked.
            boolean handled = plugin.execute(call[0], new JSONArray(call[1]), new CallbackContext() {
                public void success(String message) { System.out.println(asked + " -> success(\"" + message + "\")"); }
                public void error(String message) { System.out.println(asked + " -> error(\"" + message + "\")"); }
            });
            System.out.println("  execute returned " + handled);
        }
    }
}
