/*
 * Callback that receives a ConnectionState and hands it to the manager's updateConnectionState for
 * one session, while holding the manager's lock.
 */
package unnamed;

import com.prirelia.ring.sdk.ConnectionState;
import com.prirelia.ring.sdk.RingDeviceManagerCore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectionStateHandler2 implements Function1 {
   public final DeviceSession session;

   public final RingDeviceManagerCore manager;

   public ConnectionStateHandler2(RingDeviceManagerCore manager, DeviceSession session) {
      super();
      this.manager = manager;
      this.session = session;
   }

   @Override
   public final Object invoke(Object value) {
      // Dereferencing value makes a null state fail with NullPointerException before the cast.
      value.getClass();
      ConnectionState state = (ConnectionState)value;
      // Holding the manager's monitor keeps the registration check and the update together, so
      // code that also locks the manager can't remove or replace the session in between.
      synchronized(this.manager) {
         RingDeviceManagerCore manager = this.manager;
         // Only a session that is still registered and not closing takes the new state
         if (manager.sessions.get(this.session.id) == this.session && this.session.state != SessionState.Closing) {
            manager.updateConnectionState(this.session, state);
         }
      }

      return Unit.INSTANCE;
   }
}
