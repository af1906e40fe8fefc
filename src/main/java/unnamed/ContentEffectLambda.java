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

        Object cachedContent = composer.p();
        Object empty = Composer.a.a;
        if (cachedContent == empty) {
            cachedContent = new ComposeCache(itemStateHolder, new SlotTableProvider(this.$scope, 0));
            composer.G(cachedContent);
        }
        final ComposeCache composeCache = (ComposeCache) cachedContent;

        Object cachedState = composer.p();
        if (cachedState == empty) {
            cachedState = new SubcomposeState(new ReferenceCountTracker(composeCache));
            composer.G(cachedState);
        }
        final SubcomposeState subcomposeState = (SubcomposeState) cachedState;

        final LazyListMeasurer lazyListStableState = this.$state;
        if (lazyListStableState != null) {
            composer.z(1743490539);
            StateEventCallback stateCallback = lazyListStableState.stateCallback;
            if (stateCallback == null) {
                composer.z(887527095);
                stateCallback = AudioEnvironment.testHook;
                if (stateCallback != null) {
                    composer.z(1345554384);
                    composer.g();
                } else {
                    composer.z(1345603457);
                    final View view = (View) composer.x(AndroidCompositionLocals_androidKt.LocalView);
                    final boolean viewChanged = composer.y(view);
                    Object cachedCallback = composer.p();
                    if (viewChanged || cachedCallback == empty) {
                        final Object tag = view.getTag(2131362104);
                        StateEventCallback viewCallback = tag instanceof StateEventCallback ? (StateEventCallback) tag : null;
                        if (viewCallback == null) {
                            viewCallback = new ViewStateCallback(view);
                            view.setTag(2131362104, viewCallback);
                        }
                        composer.G(viewCallback);
                        cachedCallback = viewCallback;
                    }
                    stateCallback = (StateEventCallback) cachedCallback;
                    composer.g();
                }
            } else {
                composer.z(887526010);
            }
            composer.g();

            final Object[] objectArray = {lazyListStableState, composeCache, subcomposeState, stateCallback};
            final boolean keysChanged = composer.y(lazyListStableState) | composer.q(composeCache) | composer.q(subcomposeState) | composer.q(stateCallback);
            Object effect = composer.p();
            if (keysChanged || effect == empty) {
                effect = new ContentEffectBody(lazyListStableState, composeCache, subcomposeState, stateCallback);
                composer.G(effect);
            }
            PreferenceEffects.disposableEffect(objectArray, (Function1) effect, composer);
            composer.g();
        } else {
            composer.z(1744076749);
            composer.g();
        }

        final int frameConstant = FrameConstants.DEFAULT_VALUE;
        Modifier modifier4 = this.$modifier;
        if (lazyListStableState != null) {
            final Modifier prefetchModifier = modifier4.then(new TraversablePrefetchStateModifierElement(lazyListStableState));
            if (prefetchModifier != null) {
                modifier4 = prefetchModifier;
            }
        }

        boolean callbacksChanged = composer.y(composeCache);
        final ContentCallbacks contentCallbacks = this.$callbacks;
        callbacksChanged = (callbacksChanged | composer.y(contentCallbacks));
        Object slotCallback = composer.p();
        if (callbacksChanged || slotCallback == empty) {
            slotCallback = new ContentSlotCallback(composeCache, contentCallbacks);
            composer.G(slotCallback);
        }
        ReusedSlots.ReusedSlotContent(subcomposeState, modifier4, (Function2) slotCallback, composer, 8);

        return Unit.INSTANCE;
    }
}
