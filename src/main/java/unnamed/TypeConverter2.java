/*
 * Adapts a Retrofit Call into another result through convert and reports the type it handles;
 * Factory builds an instance for a given type and annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.Call;

public interface TypeConverter2<R, T> {

    Object convert(Call call);

    abstract class Factory {
        public abstract TypeConverter2 createFor(Type type, Annotation[] annotations);
    }

    Type getJavaType();
}
