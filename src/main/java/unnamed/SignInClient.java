/*
 * Google Play services client for the identity sign-in service. It supplies the service
 * descriptor, start action, minimum APK version and API features the base client needs to bind. It
 * converts the returned binder into the service interface, and it requires an account and client
 * telemetry.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SignInClient extends ServiceClientBase {
  public final Bundle extras = new Bundle();

  public SignInClient(
      Context context, Looper looper, SyncAccount clientSettings, ConnectionCallbacks connectionCallbacks, ConnectionCallbacks connectionFailedListener) {
    super(context, looper, 212, clientSettings, connectionCallbacks, connectionFailedListener);
  }

  public final int getMinApkVersion() {
    return 17895000;
  }

  /**
   * A null binder gives null. queryLocalInterface returns an in-process implementation when one
   * exists; otherwise the binder is wrapped in a SignInServiceStub proxy.
   */
  public final IInterface createServiceInterface(IBinder iBinder) {
      if (iBinder == null) {
          return null;
      }
      IInterface iBinder2 = iBinder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
      if (iBinder2 instanceof SignInServiceStub) {
          return (SignInServiceStub) iBinder2;
      }
      return new SignInServiceStub(iBinder, "com.google.android.gms.auth.api.identity.internal.ISignInService");
  }

  public final ModuleFeature[] getApiFeatures() {
      return SignInFeatures.FEATURES;
  }

  /**
   * Returns the same Bundle instance each time, so changes to it persist for this client.
   */
  public final Bundle getExtras() {
    return this.extras;
  }

  public final String getServiceDescriptor() {
      return "com.google.android.gms.auth.api.identity.internal.ISignInService";
  }

  public final String getStartServiceAction() {
      return "com.google.android.gms.auth.api.identity.service.signin.START";
  }

  public final boolean usesClientTelemetry() {
    return true;
  }

  public final boolean requiresAccount() {
    return true;
  }
}
