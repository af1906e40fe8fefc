/*
 * Holder that keeps a reference to an Android Service.
 */
package unnamed;

import android.app.Service;

public final class ServiceWrapper3 {
    public final Service service;

    public ServiceWrapper3(Service service) {
        this.service = service;
    }
}
