/*
 * Adapts three unrelated one-argument callbacks to a single Function1, choosing the branch by kind
 * and casting receiver and argument to the types that branch expects. Kind 1 passes a list to the
 * MainActivity view model's uriImporter, either directly or through a coroutine. Kind 0 stores a
 * string in BindPhoneActivity.phoneNumber, and every other kind runs a stored Function0. Each
 * branch returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.BindPhoneActivity;
import com.lorleto.prirelia.common.ui.main.MainActivity;
import com.lorleto.prirelia.common.ui.main.MainActivity.ImportUriListLambda;

import java.util.List;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The creator must pair kind with a matching receiver type; a mismatch surfaces as a
 * ClassCastException at the first cast in the chosen branch.
 */
public final class ActionDispatcher3 implements Function1 {
    public final int kind;
    public final Object receiver;
    
    public ActionDispatcher3(final Object receiver, final int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Any kind other than 0 and 1 lands here: the receiver runs as a no-argument callback,
            // so the Offset value does not reach it.
            default: {
                final Function0 callback = (Function0)this.receiver;
                final Offset position = (Offset)o;
                callback.invoke();
                return unit;
            }
            case 1: {
                final MainActivity activity = (MainActivity)this.receiver;
                final List list = (List)o;
                final int stable = MainActivity.STABLE;
                // getClass() dereferences the list, so a null argument fails with
                // NullPointerException before the view model is touched.
                list.getClass();
                // hand the list over directly when the importer is ready, otherwise launch a coroutine
                if ((Boolean)activity.getViewModel().uriImporter.ready.getValue()) {
                    activity.getViewModel().uriImporter.importUris(list);
                }
                else {
                    final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    // The activity serves as the coroutine scope and the work runs on the IO
                    // dispatcher; the returned Job is not kept, so this branch returns Unit
                    // without waiting for the import.
                    BuildersKt.launch(activity, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImportUriListLambda(null, activity, list));
                }
                return unit;
            }
            case 0: {
                final BindPhoneActivity activity = (BindPhoneActivity)this.receiver;
                final String phone = (String)o;
                final int stable = BindPhoneActivity.STABLE;
                // Same null guard as in the list branch: a null string throws here instead of
                // being stored.
                phone.getClass();
                activity.phoneNumber.setValue(phone);
                return unit;
            }
        }
    }
}
