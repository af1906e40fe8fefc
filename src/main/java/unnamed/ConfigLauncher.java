/*
 * Wraps a coroutine launch as a no-argument Kotlin function. Each invoke starts a new
 * SelectionApplyCoroutine in the held scope on the IO dispatcher, carrying the source view model,
 * the drawer config and the forceRefresh flag, and then returns Unit without waiting for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ConfigLauncher implements Function0 {
    public final CoroutineScope scope;
    public final NoteViewModel2 source;
    public final DrawerStateHolder config;
    public final boolean forceRefresh;

    public ConfigLauncher(CoroutineScope coroutineScope, NoteViewModel2 selectionViewModel2, DrawerStateHolder config, boolean forceRefresh) {
        this.scope = coroutineScope;
        this.source = selectionViewModel2;
        this.config = config;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke() {
        CoroutineContextType coroutineContextType = DefaultStyles.primaryStyle;
        IoDispatcher dispatcher = IoDispatcher.INSTANCE;

        SelectionApplyCoroutine action = new SelectionApplyCoroutine(source, config, forceRefresh, null);
        // Returns as soon as the coroutine is scheduled. A new coroutine object is built on every
        // invoke, so repeated calls start independent launches.
        CoroutineLauncher.launch(scope, dispatcher, null, action, 2);

        return Unit.INSTANCE;
    }
}
