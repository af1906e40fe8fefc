package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelUtils.validateObjectHeader(parcel);
      int version = 0;
      ArrayList scopes = null;
      Account account = null;
      String serverClientId = null;
      String hostedDomain = null;
      String logSessionId = null;
      ArrayList extensions = null;
      boolean idTokenRequested = false;
      boolean serverAuthCodeRequested = false;
      boolean forceCodeForRefreshToken = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         switch (fieldId) {
            case '\u0001':
               version = ParcelUtils.readInt(parcel, header);
               break;
            case '\u0002':
               scopes = ParcelUtils.createTypedList(parcel, header, Scope.CREATOR);
               break;
            case '\u0003':
               account = ParcelUtils.createParcelable(parcel, header, Account.CREATOR);
               break;
            case '\u0004':
               idTokenRequested = ParcelUtils.readBoolean(parcel, header);
               break;
            case '\u0005':
               serverAuthCodeRequested = ParcelUtils.readBoolean(parcel, header);
               break;
            case '\u0006':
               forceCodeForRefreshToken = ParcelUtils.readBoolean(parcel, header);
               break;
            case '\u0007':
               serverClientId = ParcelUtils.createString(parcel, header);
               break;
            case '\b':
               hostedDomain = ParcelUtils.createString(parcel, header);
               break;
            case '\t':
               extensions = ParcelUtils.createTypedList(parcel, header, BundleParcelable2.CREATOR);
               break;
            case '\n':
               logSessionId = ParcelUtils.createString(parcel, header);
               break;
            default:
               ParcelUtils.skipUnknownField(parcel, header);
         }
      }

      ParcelUtils.ensureAtEnd(parcel, end);
      return new GoogleSignInOptions(version, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, GoogleSignInOptions.k(extensions), logSessionId);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GoogleSignInOptions[size];
   }
}
