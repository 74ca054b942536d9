// Stand-in for Lime's Android extension base class (Lime is the host program, not rebuilt here).
// Only what the project's code uses: the context that Lime's runtime sets before it calls an extension.
package org.haxe.extension;

import android.content.Context;

public class Extension {

    public static Context mainContext;

}
