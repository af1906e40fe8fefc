/*
 * Delivers its argument to each Function1 in l3v.i, in list order, while holding l3v.c's monitor,
 * so every listener runs under that lock.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerBroadcaster implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        synchronized (l3v.c) {
            List list = l3v.i;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((Function1) list.get(i)).invoke(obj);
            }
        }
        return Unit.INSTANCE;
    }
}
