/*
 * Starts a TemplateEditorLoadEffect coroutine each time it is invoked, in the captured scope with
 * an empty context and default start, and returns Unit. The constructor captures every value the
 * effect needs, and invoke hands them over unchanged, so repeated calls launch independent
 * coroutines.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLauncher2 implements Function0 {
    public final CoroutineScope $scope;
    public final StateHolder $jobState;
    public final NoteEditor $state;
    public final boolean $noteId;
    public final boolean $parentId;
    public final Function2 $onTitleLoaded;

    public CoroutineLauncher2(CoroutineScope scope, StateHolder jobState, NoteEditor state, boolean noteId, boolean parentId, Function2 onTitleLoaded) {
        this.$scope = scope;
        this.$jobState = jobState;
        this.$state = state;
        this.$noteId = noteId;
        this.$parentId = parentId;
        this.$onTitleLoaded = onTitleLoaded;
    }

    @Override
    public final Object invoke() {
        TemplateEditorLoadEffect effect = new TemplateEditorLoadEffect(this.$jobState, this.$state, this.$noteId, this.$parentId, this.$onTitleLoaded, null);
        // The Job returned by launch is not kept here; jobState is passed to the effect instead.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}
