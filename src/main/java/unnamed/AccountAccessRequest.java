/*
 * Immutable Parcelable request carrying a version, an accessor binder, a PendingIntentInfo and two
 * flags, written as numbered fields through ParcelWriter. Equality looks only at the
 * PendingIntentInfo and at the IAccountAccessor each side's binder resolves to; version and both
 * flags are ignored.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountAccessRequest extends ZeroContentsParcelable {
    public static final Parcelable.Creator<AccountAccessRequest> CREATOR = new AccountAccessRequestCreator();
    public final int version;
    public final IBinder accountAccessor;
    public final PendingIntentInfo scopes;
    public final boolean allowLocal;
    public final boolean waitForAccess;

    public AccountAccessRequest(int version, IBinder accountAccessor, PendingIntentInfo scopes, boolean allowLocal, boolean waitForAccess) {
        this.version = version;
        this.accountAccessor = accountAccessor;
        this.scopes = scopes;
        this.allowLocal = allowLocal;
        this.waitForAccess = waitForAccess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AccountAccessRequest)) {
                return false;
            }
            AccountAccessRequest accountAccessRequest = (AccountAccessRequest) obj;
            // this.scopes must be non-null, since equals dereferences it; a null scopes on the
            // other object is left to PendingIntentInfo.equals.
            if (!this.scopes.equals(accountAccessRequest.scopes)) {
                return false;
            }
            // Stays null when the other request's binder is null, so Equality.equal then receives
            // null for that side.
            IAccountAccessor asInterface = null;
            IBinder iBinder = this.accountAccessor;
            IAccountAccessor accountAccessor;
            if (iBinder == null) {
                accountAccessor = null;
            } else {
                int stubVersion = IAccountAccessor.Stub.version;
                // Use the local implementation when the binder lives in this process, otherwise wrap it in a proxy
                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                accountAccessor = localInterface instanceof IAccountAccessor ? (IAccountAccessor) localInterface
                        : new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
            }
            IBinder iBinder2 = accountAccessRequest.accountAccessor;
            if (iBinder2 != null) {
                int stubVersion = IAccountAccessor.Stub.version;
                IInterface localInterface = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                asInterface = localInterface instanceof IAccountAccessor ? (IAccountAccessor) localInterface
                        : new AccountAccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor");
            }
            // Compares the resolved interfaces rather than the raw binders, so a same-process
            // binder is compared as its local object and a remote one as a freshly built
            // AccountAccessorProxy.
            return Equality.equal(accountAccessor, asInterface);
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is what endVariableData closes at the end, so every field
        // write must sit between the two calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each field is tagged with its number, 1 to 5; fixed-width ints get an explicit header of
        // size 4 before the raw write, while writeBinder and writeParcelable take the field number
        // themselves.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeBinder(parcel, 2, this.accountAccessor);
        ParcelWriter.writeParcelable(parcel, 3, this.scopes, i);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // Booleans go out as int 1 or 0, taking four bytes each.
        parcel.writeInt(this.allowLocal ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.waitForAccess ? 1 : 0);
        ParcelWriter.endVariableData(parcel, beginObjectHeader);
    }
}
