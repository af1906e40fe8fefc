/*
 * Acts as a one-argument callback that switches on kind. Kind 0 handles an account e-mail for
 * AccountDetailsActivity. Kind 1 handles a data-store corruption exception by logging it and
 * returning new StoreData. Every other kind stores a StateSnapshot into an observable state.
 */
package unnamed;

import android.content.Intent;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import com.lorleto.prirelia.common.ui.account.BindEmailActivity;

import io.sentry.android.core.SentryLogcatAdapter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda2 implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchLambda2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object receiver = this.target;
        switch (i) {
            case 0: {
                AccountDetailsActivity activity = (AccountDetailsActivity) receiver;
                String email = (String) obj;
                // Without a bound e-mail the user is sent to bind one first.
                if (email.length() == 0) {
                    activity.startActivity(new Intent(activity, BindEmailActivity.class));
                } else {
                    // A non-empty e-mail instead starts AccountDetailsActivity.EmailTask through
                    // CoroutineLauncher on TaskDispatchers.dispatcher.
                    CoroutineLauncher.launch(activity, TaskDispatchers.dispatcher, null, new AccountDetailsActivity.EmailTask(activity, null), 2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                NamedDataStore store = (NamedDataStore) receiver;
                StoreCorruptionException exception = (StoreCorruptionException) obj;
                // The log tag is the simple name of NamedDataStore. The message names the store
                // and the current process id, so reports from different stores and processes can
                // be told apart.
                SentryLogcatAdapter.e(Reflection.getOrCreateKotlinClass(NamedDataStore.class).getSimpleName(),
                        "CorruptionException in " + store.name + " DataStore running in process "
                        + android.os.Process.myPid(), exception);
                // The exception is logged rather than rethrown, and a freshly built StoreData
                // becomes the callback's result.
                return new StoreData(true, 1);
            }
            default: {
                ObservableState state = (ObservableState) receiver;
                StateSnapshot value = (StateSnapshot) obj;
                state.setValue(value);
                return Unit.INSTANCE;
            }
        }
    }
}
