/*
 * Tracks a bound device-id service in the holder's deviceIdService field: it is set on connect and
 * cleared on disconnect. A binder in the same process is used directly as the typed interface.
 * Otherwise it is wrapped in a proxy that keeps the remote binder and forwards calls over it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class DeviceIdServiceConnection implements ServiceConnection {
   public final ContextBundle holder;

   public DeviceIdServiceConnection(ContextBundle holder) {
      this.holder = holder;
   }

   @Override
   public final synchronized void onServiceConnected(ComponentName name, IBinder service) {
      ContextBundle holder = this.holder;
      int initMarker = DeviceIdService.Stub.INIT_MARKER;
      DeviceIdService deviceIdService;
      // A null binder leaves the holder with no service at all, rather than a proxy around
      // nothing.
      if (service == null) {
         deviceIdService = null;
      } else {
         IInterface localInterface = service.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
         // queryLocalInterface returns an object only when the binder lives in this process; for a
         // remote binder the proxy path is taken.
         if (localInterface != null && localInterface instanceof DeviceIdService) {
            deviceIdService = (DeviceIdService) localInterface;
         } else {
            DeviceIdService.Stub.Proxy2 proxy = new DeviceIdService.Stub.Proxy2();
            proxy.remote = service;
            deviceIdService = proxy;
         }
      }

      holder.deviceIdService = deviceIdService;
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      this.holder.deviceIdService = null;
   }
}
