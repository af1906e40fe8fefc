/*
 * Activity-result callback. On RESULT_OK (-1) it shows one of two toasts, depending on whether the
 * returned intent sets saved_as_todo, and logs an event when it does. Other result codes do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;

public final class TodoSaveResultHandler implements Function1 {
    public final Context context;

    public TodoSaveResultHandler(Context context) {
        this.context = context;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        result.getClass();
        if (result.resultCode == -1) {
            Intent data = result.data;
            // A missing intent or a missing extra counts as not saved.
            boolean savedAsTodo = data != null && data.getBooleanExtra("saved_as_todo", false);
            if (savedAsTodo) {
                EventUtils.instance.logEvent(context, "desktop_guide_todo_save", MapsKt.emptyMap());
            }
            ToastUtils.showToastResource(context, savedAsTodo ? 2132018527 : 2132019916);
        }
        return Unit.INSTANCE;
    }
}
