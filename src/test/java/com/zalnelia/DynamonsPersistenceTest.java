/*
 * Checks DynamonsPersistence the way Cordova calls it, reading each answer from a CallbackContext
 * as text. The tests expect setValue, removeValue and clear to become visible to getValue only
 * after flush, on the private nmeAppPrefs preferences. A missing key answers an empty string. A
 * second plugin on the same activity reads flushed values, so they live in the preferences and not
 * in the plugin.
 */
package com.zalnelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Calls the plugin as Cordova does: initialize, then execute with JSON arguments. */
@RunWith(RobolectricTestRunner.class)
public class DynamonsPersistenceTest {

    private Activity activity;
    private DynamonsPersistence plugin;
    /**
     * Holds what the last execute made by call returned. Tests read it right after call.
     */
    private boolean handled;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = newPlugin();
    }

    private DynamonsPersistence newPlugin() {
        DynamonsPersistence p = new DynamonsPersistence();
        // Every plugin uses the same activity, so they all reach one preferences file.
        p.initialize(() -> activity, null);
        return p;
    }

    /** Returns what reaches JavaScript: "success text" or "error text". */
    private String call(DynamonsPersistence p, String action, String... args) throws Exception {
        // Both callbacks append to this text. A call with no answer yields an empty string, and
        // two answers would show up together.
        StringBuilder answer = new StringBuilder();
        // The JSON array is built from the varargs, so call(p, "flush") sends an empty array.
        handled = p.execute(action, new JSONArray(args), new CallbackContext() {
            public void success(String message) { answer.append("success ").append(message); }
            public void error(String message) { answer.append("error ").append(message); }
        });
        return answer.toString();
    }

    @Test
    public void initializeOpensPrivateNmeAppPrefs() {
        // Passes only when the plugin holds the very instance the activity returns for the
        // nmeAppPrefs name.
        assertSame(activity.getSharedPreferences("nmeAppPrefs", Context.MODE_PRIVATE), plugin.prefs);
    }

    @Test
    public void setValueThenFlushWritesForANewPluginToo() throws Exception {
        assertEquals("success Succes: setValue(name, Ari);", call(plugin, "setValue", "name", "Ari"));
        assertEquals("success Succes: flush();", call(plugin, "flush"));
        assertTrue(handled);
        // A fresh plugin has no pending edits, so Ari can only come from the stored preferences.
        assertEquals("success Ari", call(newPlugin(), "getValue", "name"));
    }

    @Test
    public void getValueSeesOnlyFlushedValuesAndEmptyForMissing() throws Exception {
        call(plugin, "setValue", "name", "Ari");
        // Before flush the value is not yet visible, so the answer is success with empty text.
        assertEquals("success ", call(plugin, "getValue", "name"));
        call(plugin, "flush");
        assertEquals("success Ari", call(plugin, "getValue", "name"));
        assertEquals("success ", call(plugin, "getValue", "missing"));
    }

    @Test
    public void removeValueTakesEffectAtFlush() throws Exception {
        call(plugin, "setValue", "name", "Ari");
        call(plugin, "flush");
        assertEquals("success Succes: removeValue(name);", call(plugin, "removeValue", "name"));
        // The removal stays pending until flush, so the stored value is still read.
        assertEquals("success Ari", call(plugin, "getValue", "name"));
        call(plugin, "flush");
        assertEquals("success ", call(plugin, "getValue", "name"));
    }

    @Test
    public void clearTakesEffectAtFlush() throws Exception {
        call(plugin, "setValue", "level", "7");
        call(plugin, "flush");
        assertEquals("success Succes: clear();", call(plugin, "clear"));
        // clear stays pending until flush, just like removeValue.
        assertEquals("success 7", call(plugin, "getValue", "level"));
        call(plugin, "flush");
        assertEquals("success ", call(plugin, "getValue", "level"));
    }

    @Test
    public void unknownActionAnswersFailAndReturnsFalse() throws Exception {
        assertEquals("error Fail!", call(plugin, "jump"));
        // Unknown actions go to the error callback with Fail!, and execute returns false.
        assertFalse(handled);
    }
}
