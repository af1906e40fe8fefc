/*
 * Converts Date values to and from epoch milliseconds. serialize returns getTime as a Long,
 * deserialize builds a Date from a Long, and canHandle accepts Date and its subclasses.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter implements ValueSerializer, ValueDeserializer {
    @Override
    public final Object deserialize(Object obj, Type type) {
        return new Date(((Long) obj).longValue());
    }

    @Override
    public final boolean canHandle(Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }

    @Override
    public final Object serialize(Object obj) {
        return ((Date) obj).getTime();
    }
}
