/* Stand-in for the Baidu map SDK (not rebuilt: an outside service), with only the members the app calls. */
package com.baidu.mapapi;

import android.content.Context;

/** The map engine: holds the key and the listener; the stand-in checks nothing online, so it reports nothing. */
public class BMapManager {
    private String key;
    private MKGeneralListener listener;

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        this.key = key;
        this.listener = listener;
        return true;
    }
}
