/*
 * Text-change callback that writes each EditorTextValue into the held state. A null value throws
 * at getClass, so the state is never set to null this way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter3 implements Function1 {
    public final StateHolder stateHolder;

    public StateSetter3(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        EditorTextValue textValue = (EditorTextValue) obj;
        textValue.getClass();
        this.stateHolder.setValue(textValue);
        return Unit.INSTANCE;
    }
}
