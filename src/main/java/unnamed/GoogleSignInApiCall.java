/*
 * A Google sign-in API call. doExecute sends a binder transaction to the sign-in service carrying
 * a callback bound to this call and the client's sign-in options. createFailedResult returns the
 * failure Status itself as the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApiCall extends ApiCall {
   public GoogleSignInApiCall(ResultHolder resultHolder) {
      super(resultHolder);
   }

   @Override
   public final ApiResult createFailedResult(Status status) {
      return status;
   }

   @Override
   public final void doExecute(GoogleApiClient.Client client) throws RemoteException {
      SignInClient2 signInClient = (SignInClient2)client;
      BaseBinderProxy service = (SignInService)signInClient.getService();
      SignInCallback callback = new SignInCallback(this);
      GoogleSignInOptions options = signInClient.signInOptions;
      Parcel parcel = Parcel.obtain();
      // The interface token goes first, then the callback and options, in the order the service
      // reads them.
      parcel.writeInterfaceToken(service.descriptor);
      int parcelUtilsInit = ParcelUtils.initMarker;
      parcel.writeStrongBinder(callback);
      ParcelUtils.writeParcelable(parcel, options);
      service.transact(parcel, 102);
   }
}
