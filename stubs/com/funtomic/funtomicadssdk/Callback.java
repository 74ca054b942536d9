// Stand-in for the ads SDK's callback type (an ad service, not rebuilt here).
package com.funtomic.funtomicadssdk;

public interface Callback {

    void callback(String result);

}
