package unnamed;

import java.lang.reflect.Type;

public interface TypedJsonSerializer<T> {
    ulj serialize(T src, Type type, dnj context);
}
