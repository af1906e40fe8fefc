/*
 * Callable property delegate exposing its delegate object and a callable getter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface PropertyDelegate<V> extends DelegateBase<V>, Function0<V> {
    interface Getter<V> extends DelegateBase.Getter<V>, Function0<V> {
    }

    Object getDelegate();
    Getter<V> getGetter();
}
