/*
 * Handles a list of picked content URIs. It grants read access on each URI to the app's own
 * package, then launches a coroutine that loads them through PhotoPickerLoadLambda with the state,
 * context and list.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UriGrantAction implements Function1 {
    public final Context context;
    /**
     * Despite its name, this holds a MutableState, which is handed to the load lambda.
     */
    public final MutableState dispatcher;
    public final CoroutineScope scope;

    public UriGrantAction(CoroutineScope coroutineScope3, MutableState mutableState, Context context) {
        this.scope = coroutineScope3;
        this.context = context;
        this.dispatcher = mutableState;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        List<Uri> list = (List) obj;
        // Throws NullPointerException for a null list.
        list.getClass();
        // An empty list grants nothing and launches no coroutine.
        if (!list.isEmpty()) {
            Iterator<Uri> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. All grants are made before the
                // launch.
                this.context.grantUriPermission(this.context.getPackageName(), iterator.next(), 1);
            }
            CoroutineScope coroutineScope3 = this.scope;
            PhotoPickerLoadLambda photoPickerLoadLambda = new PhotoPickerLoadLambda(this.dispatcher, this.context, list, null);
            // Starts at once with the default start mode and adds nothing to the scope's context.
            BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, photoPickerLoadLambda);
        }
        return Unit.INSTANCE;
    }
}
