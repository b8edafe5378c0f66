/* Stand-in for the Baidu map SDK (not rebuilt: an outside service), with only the members the app calls. */
package com.baidu.location;

import android.content.Context;

/** The location service client: started or stopped; the stand-in has no position source, so a request finds nothing. */
public class LocationClient {
    private boolean started;

    public LocationClient(Context context) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** 0 when the request was made, 1 when the client is not started. */
    public int requestLocation() {
        return started ? 0 : 1;
    }
}
