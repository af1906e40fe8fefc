/*
 * Composable body that keeps a remembered nullable category state and hands it, with the captured
 * theme category, to a SuggestedQueriesFilter effect run through PreferenceEffects.e. Once the
 * state holds a category, that category, a remembered click action built from the content factory
 * and the body content are passed to ResearchPanels.g; while it is null, its replace group stays
 * empty.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.SnapshotStateKt;

public final class ThemedContentLambda implements Function3 {
    public final AgentSuggestedQueryCategory theme;
    public final Function1 contentFactory;
    public final Function3 bodyContent;
    public final Modifier coroutineContext;

    public ThemedContentLambda(AgentSuggestedQueryCategory theme, Function1 contentFactory, Function3 bodyContent, Modifier coroutineContext) {
        this.theme = theme;
        this.contentFactory = contentFactory;
        this.bodyContent = bodyContent;
        this.coroutineContext = coroutineContext;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        ((Integer) changed).intValue();
        zs0 contentScope = (zs0) scope;
        Composer composer = (Composer) composerArg;
        contentScope.getClass();
        Object emptySlot = Composer.Companion.getEmpty();
        Object remembered = composer.rememberedValue();
        // The mutable state is created only on the first composition, starting as null; later
        // passes reuse the remembered instance.
        if (remembered == emptySlot) {
            remembered = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        AgentSuggestedQueryCategory agentSuggestedQueryCategory = this.theme;
        boolean themeChanged = composer.changedInstance(agentSuggestedQueryCategory);
        Object effect = composer.rememberedValue();
        // A new SuggestedQueriesFilter is built when the theme instance differs from the last
        // pass, so it always holds the current theme together with the same state.
        if (themeChanged || effect == emptySlot) {
            effect = new SuggestedQueriesFilter(mutableState, agentSuggestedQueryCategory, null);
            composer.updateRememberedValue(effect);
        }
        PreferenceEffects.e(composer, (Function2) effect, agentSuggestedQueryCategory);
        AgentSuggestedQueryCategory selectedCategory = (AgentSuggestedQueryCategory) mutableState.getValue();
        // The two branches open groups with different keys, so switching between null and a
        // category replaces the group's content instead of reusing slots from the other branch.
        if (selectedCategory == null) {
            composer.startReplaceGroup(1887827841);
        } else {
            composer.startReplaceGroup(1887827842);
            Function1 function1 = this.contentFactory;
            // The non-short-circuit | makes both changed calls run on every pass, keeping the
            // number of remembered comparisons the same whichever input changed.
            boolean inputsChanged = composer.changed(function1) | composer.changedInstance(selectedCategory);
            Object onClick = composer.rememberedValue();
            if (inputsChanged || onClick == emptySlot) {
                onClick = new CategorySelectAction(0, function1, selectedCategory);
                composer.updateRememberedValue(onClick);
            }
            Function0 function0 = (Function0) onClick;
            Modifier modifier = ComposeUnits.animateContentSize(this.coroutineContext);
            ResearchPanels.g(selectedCategory, function0, this.bodyContent, modifier, composer, 0);
        }
        // Closes whichever of the two groups was opened above.
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
