/*
 * A no-argument callback that launches a coroutine in the view model's scope, running
 * RequestDeleteTagAction with that view model and the stored url. It returns Unit at once, without
 * waiting for the coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PageLoadAction implements Function0 {
    public final NoteViewModel2 page;
    public final String url;

    public PageLoadAction(NoteViewModel2 noteViewModel2, String url) {
        this.page = noteViewModel2;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        NoteViewModel2 noteViewModel2 = this.page;
        BuildersKt.launch(ViewModelScopeKt.getViewModelScope(noteViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestDeleteTagAction(null, noteViewModel2, this.url));
        return Unit.INSTANCE;
    }
}
