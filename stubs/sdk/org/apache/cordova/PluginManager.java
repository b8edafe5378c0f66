/* Stand-in for the Cordova 2.x plugin manager (see DroidGap): the services registered by name. */
package org.apache.cordova;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    /** Each service's plugin, made from the class name it was registered with. */
    public final Map<String, Object> services = new HashMap<String, Object>();

    public void addService(String service, String className) {
        try {
            services.put(service, Class.forName(className).getConstructor().newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException("no plugin class " + className, e);
        }
    }
}
