/*
 * Plain mutable holder that groups a Context with a DeviceIdService and its connection.
 */
package unnamed;

import android.content.Context;

public final class ContextBundle {
    public DeviceIdService deviceIdService;
    public Context context;
    public DeviceIdServiceConnection serviceConnection;
}
