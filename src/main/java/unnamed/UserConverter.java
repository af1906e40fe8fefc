/*
 * Holds two operations on signed-in users. toFirebaseUser turns a stored account record and its
 * provider list into a FirebaseUserRecord. signInWithCredential picks an operation class from the
 * credential's type, fills in the app, user and callbacks, and passes it to the inherited
 * runOperation. The two methods share no fields, and SessionCache.entries is cleared on the phone
 * path.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

// Builds user records from account data and starts credential operations.
public final class UserConverter extends AbstractUserConverter {

    public static FirebaseUserRecord toFirebaseUser(AppHandle firebaseApp, ItemRecord firestoreAccount) {
        Preconditions5.checkNotNull(firebaseApp);
        Preconditions5.checkNotNull(firestoreAccount);
        // The list's first entry always describes the account itself under the provider id
        // firebase. Provider records follow in their stored order.
        ArrayList arrayList = new ArrayList();
        FirebaseUserInfo firebaseUserInfo = new FirebaseUserInfo();
        String firebaseProvider = "firebase";
        Preconditions5.checkNotEmpty(firebaseProvider);
        String uid = firestoreAccount.name;
        Preconditions5.checkNotEmpty(uid);
        firebaseUserInfo.uid = uid;
        firebaseUserInfo.providerId = firebaseProvider;
        firebaseUserInfo.displayName = firestoreAccount.title;
        firebaseUserInfo.email = firestoreAccount.description;
        String photoUrl = firestoreAccount.url;
        // An empty or null URL leaves photoUrl unset. Otherwise the string is parsed and written
        // back through Uri.toString.
        Uri uri = !TextUtils.isEmpty(photoUrl) ? Uri.parse(photoUrl) : null;
        if (uri != null) {
            firebaseUserInfo.photoUrl = uri.toString();
        }
        firebaseUserInfo.emailVerified = firestoreAccount.enabled;
        firebaseUserInfo.rawUserInfo = null;
        firebaseUserInfo.accessToken = firestoreAccount.token;
        arrayList.add(firebaseUserInfo);
        // extras must be non-null because it is dereferenced directly. Its providers list may be
        // null or empty, in which case only the firebase entry is kept.
        List list = firestoreAccount.extras.providers;
        boolean isEmpty = list == null || list.isEmpty();

        if (!isEmpty) {
            for (int i = 0; i < list.size(); i++) {
                ProviderRecord extrasExtrasProviderProviderRecord = (ProviderRecord) list.get(i);
                FirebaseUserInfo firebaseUserInfo2 = new FirebaseUserInfo();

                Preconditions5.checkNotNull(extrasExtrasProviderProviderRecord);
                firebaseUserInfo2.uid = extrasExtrasProviderProviderRecord.uid;
                String providerId = extrasExtrasProviderProviderRecord.providerId;
                Preconditions5.checkNotEmpty(providerId);
                firebaseUserInfo2.providerId = providerId;
                firebaseUserInfo2.email = extrasExtrasProviderProviderRecord.email;
                String providerPhotoUrl = extrasExtrasProviderProviderRecord.photoUrl;
                Uri providerPhotoUri = !TextUtils.isEmpty(providerPhotoUrl) ? Uri.parse(providerPhotoUrl) : null;
                if (providerPhotoUri != null) {
                    firebaseUserInfo2.photoUrl = providerPhotoUri.toString();
                }
                firebaseUserInfo2.displayName = extrasExtrasProviderProviderRecord.displayName;
                firebaseUserInfo2.accessToken = extrasExtrasProviderProviderRecord.accessToken;
                // Provider entries are never marked verified, unlike the account entry, which
                // copies the account's enabled flag.
                firebaseUserInfo2.emailVerified = false;
                firebaseUserInfo2.rawUserInfo = extrasExtrasProviderProviderRecord.rawUserInfo;
                arrayList.add(firebaseUserInfo2);
            }
        }

        FirebaseUserRecord firebaseUserRecord = new FirebaseUserRecord(firebaseApp, arrayList);

        // The arguments go in as updatedAt then createdAt; swapping them would swap the two
        // timestamps in the metadata.
        firebaseUserRecord.userMetadata = new UserMetadata(firestoreAccount.updatedAt,
                firestoreAccount.createdAt);
        firebaseUserRecord.deleted = firestoreAccount.deleted;
        firebaseUserRecord.owner = firestoreAccount.owner;
        firebaseUserRecord.setProviderData(EntryConverter.convertList(firestoreAccount.items));
        firebaseUserRecord.setSortOrder(firestoreAccount.sortOrder);
        return firebaseUserRecord;
    }

    public final Task<ScreenStateSource> signInWithCredential(AppHandle appHandle, UserAccount userAccount, AuthenticatedParcelable authenticatedParcelable, String str, CallbackSet callbacks) {
        Preconditions5.checkNotNull(appHandle);
        Preconditions5.checkNotNull(authenticatedParcelable);
        Preconditions5.checkNotNull(userAccount);
        Preconditions5.checkNotNull(callbacks);

        final List<String> providerIds = userAccount.getProviderIds();
        // A credential whose provider id is already on the user short-circuits: no operation runs,
        // and a failed Task built from a Status with code 17015 is returned. A null provider list
        // counts as not linked.
        boolean alreadyLinked = providerIds != null && providerIds.contains(authenticatedParcelable.getProviderId());

        if (alreadyLinked) {
            Status status = new Status(17015, null, null, null);
            return Tasks.forException(ExceptionMapper.map(status));
        }
        if (authenticatedParcelable instanceof EmailAuthCredential) {
            EmailAuthCredential emailCredential = (EmailAuthCredential) authenticatedParcelable;
            // Email credentials split on emailLink. An empty or null link runs the password
            // operation, which also receives str, while a present link runs the link operation.
            if (TextUtils.isEmpty(emailCredential.emailLink)) {
                TaskCompletionSource3 operation = new EmailPasswordSignInOperation(emailCredential, str);
                operation.firebaseApp = appHandle;
                operation.user = userAccount;
                // callbacks is cast to both AuthFailureListener and StatusCallback, so it must
                // implement both, or a ClassCastException is thrown before the operation runs.
                operation.ignoredHolder = (AuthFailureListener) callbacks;
                operation.statusCallback = (StatusCallback) callbacks;

                return runOperation(operation);
            } else {
                TaskCompletionSource3 operation2 = new EmailLinkSignInOperation(emailCredential);
                operation2.firebaseApp = appHandle;
                operation2.user = userAccount;
                operation2.ignoredHolder = (AuthFailureListener) callbacks;
                operation2.statusCallback = (StatusCallback) callbacks;

                return runOperation(operation2);
            }
        } else if (authenticatedParcelable instanceof PhoneCredential) {
            PhoneCredential phoneAuthCredential = (PhoneCredential) authenticatedParcelable;
            // The session cache is cleared before the phone operation is built, so earlier entries
            // do not carry over into this attempt.
            SessionCache.entries.clear();

            TaskCompletionSource3 delegate = new LinkPhoneAuthOperation(phoneAuthCredential);
            delegate.firebaseApp = appHandle;
            delegate.user = userAccount;
            delegate.ignoredHolder = (AuthFailureListener) callbacks;
            delegate.statusCallback = (StatusCallback) callbacks;

            return runOperation(delegate);
        } else {
            // Any credential that is neither email nor phone goes through the generic operation,
            // with the same field setup.
            TaskCompletionSource3 delegate = new GenericSignInOperation(authenticatedParcelable);
            delegate.firebaseApp = appHandle;
            delegate.user = userAccount;
            delegate.ignoredHolder = (AuthFailureListener) callbacks;
            delegate.statusCallback = (StatusCallback) callbacks;
            return runOperation(delegate);
        }
    }
}
