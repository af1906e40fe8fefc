package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface TypeConverter2<R, T> {

    Object convert(pno call);

    abstract class Factory {
        public abstract TypeConverter2 createFor(Type type, Annotation[] annotations);
    }

    Type getJavaType();
}
