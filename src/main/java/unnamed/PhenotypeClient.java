/*
 * Client for the phenotype service of Google Play services, built on ServiceClientBase. It
 * supplies the service descriptor, the start action, a minimum APK version and the API features.
 * It also turns the binder received on connection into a PhenotypeServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeClient extends ServiceClientBase {
   public PhenotypeClient(Context context, Looper looper, int clientId, SyncAccount account, ConnectionCallback callback, ConnectionFailureListener failureListener) {
      super(context, looper, clientId, account, callback, failureListener);
   }

   @Override
   public final int getMinApkVersion() {
      return 9410000;
   }

   @Override
   public final IInterface createServiceInterface(IBinder binder) {
      PhenotypeServiceProxy service;
      // A null binder gives a null interface.
      if (binder == null) {
         service = null;
      } else {
         // queryLocalInterface returns an object only when the binder lives in this process. That
         // object is reused only if it is already a PhenotypeServiceProxy; otherwise a new proxy
         // wraps the binder.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
         if (local instanceof PhenotypeServiceProxy) {
            service = (PhenotypeServiceProxy)local;
         } else {
            service = new PhenotypeServiceProxy(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
         }
      }

      return service;
   }

   @Override
   public final ModuleFeature[] getApiFeatures() {
      return PhenotypeFeatures.FEATURES;
   }

   @Override
   public final String getServiceDescriptor() {
      // Must stay equal to the descriptor used in createServiceInterface.
      return "com.google.android.gms.phenotype.internal.IPhenotypeService";
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.phenotype.service.START";
   }
}
