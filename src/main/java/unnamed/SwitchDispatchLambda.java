/*
 * A one-argument callback whose behaviour depends on variant. Variant 0 stores a LayoutResult in a
 * TextLinkComposer's linkState and passes it to an optional callback. Any other variant emits a
 * stored PressEvent through an InteractionEmitter, whatever the Throwable argument holds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchDispatchLambda implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    public SwitchDispatchLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Unit unitValue = Unit.INSTANCE;
        switch (i) {
            case 0:
                TextLinkComposer linkComposer = (TextLinkComposer) obj3;
                Function1 callback = (Function1) obj2;
                LayoutResult linkState = (LayoutResult) obj;
                // The composer and the callback may each be null, and are then skipped. The state
                // is written before the callback runs.
                if (linkComposer != null) {
                    linkComposer.linkState.setValue(linkState);
                }
                if (callback != null) {
                    callback.invoke(linkState);
                }
                return unitValue;
            default:
                InteractionEmitter interactionSource = (InteractionEmitter) obj3;
                PressEvent pressEvent = (PressEvent) obj2;
                Throwable it = (Throwable) obj;
                // Emission does not look at the Throwable, so it runs even for a null argument.
                // The emitter itself must not be null.
                interactionSource.emit(pressEvent);
                return unitValue;
        }
    }
}
