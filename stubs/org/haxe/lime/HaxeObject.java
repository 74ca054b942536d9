// Stand-in for Lime's handle on a Haxe object (Lime is the host program, not rebuilt here).
// The Haxe side answers call2; whoever plays the Haxe game implements it.
package org.haxe.lime;

public interface HaxeObject {

    Object call2(String function, Object arg0, Object arg1);

}
