/*
 * Declares getters for three Function3 values, two of them involving a SelectTarget, and for one
 * initial value that implementations supply.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface CombinatorTable {
    Function3<SelectTarget<?>, Object, Object, Function3<Throwable, Object, ExecutionContext, Unit>> getFirstFunction();

    Function3<Object, SelectTarget<?>, Object, Unit> getSecondFunction();

    Object getInitial();

    Function3<Object, Object, Object, Object> getFinal();
}
