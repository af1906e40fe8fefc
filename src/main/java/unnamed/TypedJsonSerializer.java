/*
 * Serializer contract that turns a value of type T, with its declared type, into a Gson
 * JsonElement.
 */
package unnamed;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

public interface TypedJsonSerializer<T> {
    JsonElement serialize(T src, Type type, JsonSerializationContext context);
}
