/*
 * Adds no methods: it only ties this type to android.os.IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceBinderInterface
        extends IInterface {
}
