/*
 * Collects ServiceItem entries into a HashMap filled from the constructor's list. addServices logs
 * a message before and after storing the items.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

public final class ServiceRepository {

    public final HashMap<Object, ServiceItem> services = new HashMap<>();

    static {
        new HashMap<>();
        new HashMap<>();
    }

    /**
     * Add all services in the list to repository.
     *
     * @param serviceItems the services list
     */
    public ServiceRepository(List<ServiceItem> serviceItems) {
        new HashMap<>();
        addServices(serviceItems);
    }

    public final void addServices(List<ServiceItem> items) {
        Log.d("AGC_ServiceRepository", "addService start");
        if (items == null) {
            // A null list returns after only the start message, so no end message is logged.
            return;
        }

        for (ServiceItem item : items) {
            // A null element throws NullPointerException here; elements before it have already
            // been stored.
            item.getClass();
            Object key = null;
            services.put(key, item);
        }
        Log.d("AGC_ServiceRepository", "addService end");
    }
}
