/* Stand-in for the Baidu map SDK (not rebuilt: an outside service), with only the members the app calls. */
package com.baidu.mapapi;

/** Told of the map engine's network and key (permission) state. */
public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
