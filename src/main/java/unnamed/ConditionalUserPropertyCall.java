/*
 * Queued call that, when run, sends its bundle to the owner's conditional property service along
 * with the accountProvider inherited from BaseCall.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

public final class ConditionalUserPropertyCall extends BaseCall {
   public final Bundle bundle;
   public final ServiceHolder owner;

   public ConditionalUserPropertyCall(ServiceHolder owner, Bundle bundle) {
      super(owner, true);
      this.bundle = bundle;
      Objects.requireNonNull(owner);
      this.owner = owner;
   }

   @Override
   public final void run() throws RemoteException {
      ConditionalPropertyService service = this.owner.service;
      // The service is read when the call runs, not when it is built, so it is checked just before
      // use.
      Preconditions5.checkNotNull(service);
      service.setConditionalUserProperty(this.bundle, this.accountProvider);
   }
}
