/*
 * Subclasses read a value from an iterator with a context and write one through a Continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;

public abstract class ItemSerializer<T extends Object> {
    public abstract Object read(Iterator iterator, ReadContext readContext);

    public abstract void write(Continuation continuation4, Object t);
}
