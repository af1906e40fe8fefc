package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScanStartAction
implements Function0 {
    public final CoroutineScope scope;
    public final ItemState3.NormalItem listener;
    public final MutableState<Boolean> loading;
    public final FetchState repository;
    public final Context context;
    public final NoteRecord store;
    public final SearchViewModel config;

    public ScanStartAction(CoroutineScope scope, ItemState3.NormalItem listener, MutableState<Boolean> loading, FetchState repository, Context context, NoteRecord store, SearchViewModel config) {
        this.scope = scope;
        this.listener = listener;
        this.loading = loading;
        this.repository = repository;
        this.context = context;
        this.store = store;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        ExitSearchItemListAction exitSearchItemListAction = new ExitSearchItemListAction(this.listener, this.loading, this.repository, this.context, this.store, scope, this.config, null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, exitSearchItemListAction);
        return Unit.INSTANCE;
    }
}
