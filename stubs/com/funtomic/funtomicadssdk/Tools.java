// Stand-in for the ads SDK's Tools (an ad service, not rebuilt here): the advertising id is a random
// UUID made once per process, handed to the callback at once.
package com.funtomic.funtomicadssdk;

import android.content.Context;

import java.util.UUID;

public class Tools {

    private static final String ADVERTISING_ID = UUID.randomUUID().toString();

    public static void getAdvertisingId(Context context, Callback callback) {
        callback.callback(ADVERTISING_ID);
    }
}
