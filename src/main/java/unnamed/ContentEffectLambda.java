/*
 * Composes one item's content from an ItemStateHolder. It remembers a ComposeCache and a
 * SubcomposeState built on that cache. When a LazyListMeasurer is present, it resolves a
 * StateEventCallback and installs a disposable effect that ties the measurer, cache, state and
 * callback together. It then adds a prefetch modifier when the measurer exists and hands the
 * state, modifier and a remembered ContentSlotCallback to ReusedSlots.ReusedSlotContent. Each
 * rememberedValue call reads the next slot, so the order of these calls must stay the same on
 * every composition.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentEffectLambda implements Function3 {
    public final LazyListMeasurer $state;
    public final Modifier $modifier;
    public final ContentCallbacks $callbacks;
    public final MutableState $scope;

    public ContentEffectLambda(final LazyListMeasurer lazyListStableState, final Modifier modifier4, final ContentCallbacks contentCallbacks, final MutableState mutableState) {
        this.$state = lazyListStableState;
        this.$modifier = modifier4;
        this.$callbacks = contentCallbacks;
        this.$scope = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        ItemStateHolder itemStateHolder = (ItemStateHolder) o;
        Composer composer = (Composer) o2;
        ((Integer) o3).getClass();

        Object cachedContent = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Built once per slot with no keys, so a different itemStateHolder or $scope on a later
        // call does not replace an existing cache.
        if (cachedContent == empty) {
            cachedContent = new ComposeCache(itemStateHolder, new SlotTableProvider(this.$scope, 0));
            composer.updateRememberedValue(cachedContent);
        }
        final ComposeCache composeCache = (ComposeCache) cachedContent;

        Object cachedState = composer.rememberedValue();
        // Also built only once, around whichever cache was remembered first.
        if (cachedState == empty) {
            cachedState = new SubcomposeState(new ReferenceCountTracker(composeCache));
            composer.updateRememberedValue(cachedState);
        }
        final SubcomposeState subcomposeState = (SubcomposeState) cachedState;

        final LazyListMeasurer lazyListStableState = this.$state;
        if (lazyListStableState != null) {
            // Every branch opens a replace group with its own key, even when empty, so switching
            // branches drops the other branch's slots instead of misreading them.
            composer.startReplaceGroup(1743490539);
            StateEventCallback stateCallback = lazyListStableState.stateCallback;
            // The callback is looked up in order: the measurer's own stateCallback, then
            // AudioEnvironment.testHook, then one attached to the current View.
            if (stateCallback == null) {
                composer.startReplaceGroup(887527095);
                stateCallback = AudioEnvironment.testHook;
                if (stateCallback != null) {
                    composer.startReplaceGroup(1345554384);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1345603457);
                    final View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                    final boolean viewChanged = composer.changed(view);
                    Object cachedCallback = composer.rememberedValue();
                    // Recomputed only when the LocalView instance changes or nothing is remembered
                    // yet.
                    if (viewChanged || cachedCallback == empty) {
                        // The callback is stored as a view tag, so every composition under the
                        // same View shares one ViewStateCallback; a tag of any other type is
                        // treated as absent and overwritten.
                        final Object tag = view.getTag(2131362104);
                        StateEventCallback viewCallback = tag instanceof StateEventCallback ? (StateEventCallback) tag : null;
                        if (viewCallback == null) {
                            viewCallback = new ViewStateCallback(view);
                            view.setTag(2131362104, viewCallback);
                        }
                        composer.updateRememberedValue(viewCallback);
                        cachedCallback = viewCallback;
                    }
                    stateCallback = (StateEventCallback) cachedCallback;
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(887526010);
            }
            composer.endReplaceGroup();

            final Object[] objectArray = {lazyListStableState, composeCache, subcomposeState, stateCallback};
            // The non-short-circuit | makes all four changed calls run, because each records its
            // value in its own slot; skipping one would shift later slots. The same four objects
            // also go to disposableEffect as objectArray.
            final boolean keysChanged = composer.changed(lazyListStableState) | composer.changedInstance(composeCache) | composer.changedInstance(subcomposeState) | composer.changedInstance(stateCallback);
            Object effect = composer.rememberedValue();
            if (keysChanged || effect == empty) {
                effect = new ContentEffectBody(lazyListStableState, composeCache, subcomposeState, stateCallback);
                composer.updateRememberedValue(effect);
            }
            PreferenceEffects.disposableEffect(objectArray, (Function1) effect, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1744076749);
            composer.endReplaceGroup();
        }

        final int frameConstant = FrameConstants.DEFAULT_VALUE;
        Modifier modifier4 = this.$modifier;
        if (lazyListStableState != null) {
            // The prefetch element is chained only when a measurer exists; otherwise the captured
            // modifier is used unchanged.
            final Modifier prefetchModifier = modifier4.then(new TraversablePrefetchStateModifierElement(lazyListStableState));
            if (prefetchModifier != null) {
                modifier4 = prefetchModifier;
            }
        }

        // The slot callback is rebuilt when either the cache or the callbacks object differs by
        // equality from the last call.
        boolean callbacksChanged = composer.changed(composeCache);
        final ContentCallbacks contentCallbacks = this.$callbacks;
        callbacksChanged = (callbacksChanged | composer.changed(contentCallbacks));
        Object slotCallback = composer.rememberedValue();
        if (callbacksChanged || slotCallback == empty) {
            slotCallback = new ContentSlotCallback(composeCache, contentCallbacks);
            composer.updateRememberedValue(slotCallback);
        }
        ReusedSlots.ReusedSlotContent(subcomposeState, modifier4, (Function2) slotCallback, composer, 8);

        return Unit.INSTANCE;
    }
}
