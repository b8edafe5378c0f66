/* Stand-in for the Baidu map SDK (not rebuilt: an outside service), with only the members the app calls. */
package com.baidu.mapapi.map;

/** Something drawn over the map. */
public class Overlay {
}
