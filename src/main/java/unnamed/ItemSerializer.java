package unnamed;

import java.util.Iterator;

public abstract class ItemSerializer<T extends Object> {
    /**
     * Subclasses read one item from the iterator using the given context.
     */
    public abstract Object read(Iterator iterator, ReadContext readContext);

    public abstract void write(Continuation4 continuation4, Object t);
}
