/*
 * Callback that takes a list and launches a DocumentPickedEffect coroutine in the held scope. The
 * coroutine receives the view model, the context and that list. The callback returns Unit without
 * waiting for the effect.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ListActionHandler implements Function1 {

    public final CoroutineScope scope;

    public final AttachmentViewModel repository;

    public final Context context;

    public ListActionHandler(CoroutineScope coroutineScope2, AttachmentViewModel attachmentViewModel, Context context) {
        this.scope = coroutineScope2;
        this.repository = attachmentViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // getClass() throws NullPointerException on a null list, so nothing is launched for null
        // input.
        list.getClass();

        // The effect object is built fresh on every invocation, so each call starts its own
        // coroutine with its own list.
        DocumentPickedEffect effect = new DocumentPickedEffect(repository, this.context, list, null);

        // Context and start are the default values, so the effect runs asynchronously and the call returns
        // at once.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}
