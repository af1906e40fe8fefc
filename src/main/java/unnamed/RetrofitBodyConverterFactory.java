/*
 * Converter factory that returns fixed singleton converters chosen by type. RequestBody types pass
 * through unchanged; responses are either kept, buffered into memory, or closed and mapped to Void
 * or Unit. A null return means the factory declines the type. Every converter is a stateless
 * singleton reached through its INSTANCE field.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.ResponseBody$Companion$asResponseBody$1;
import kotlin.Unit;

public final class RetrofitBodyConverterFactory extends BodyConverter.Factory {

    // Request body
    @Override public final BodyConverter requestBodyConverter(Type type) {
        // isAssignableFrom accepts RequestBody and any subclass, and checking the raw type lets a
        // parameterized Type match too.
        if (RequestBody.class.isAssignableFrom(TypeUtils.getRawType(type))) {
            return RequestBodyIdentityConverter.INSTANCE;
        }
        return null;
    }

    // Response body
    @Override public final BodyConverter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, RetrofitInstance retrofit) {
        // This is an identity test on the Type, so only ResponseBody itself matches; subclasses
        // fall through the remaining checks and end with null.
        if (type == ResponseBody.class) {
            // If ProfiledMethod is among the annotations, the body is handed on unread; otherwise
            // it is copied into memory first.
            if (TypeUtils.isAnnotationPresent(annotations, ProfiledMethod.class)) {
                return ResponseBodyIdentityConverter.INSTANCE;
            } else {
                return BufferedResponseBodyConverter.INSTANCE;
            }
        } else if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        } else if (TypeUtils.unitTypeAvailable && type == Unit.class) {
            return UnitResponseConverter.INSTANCE;
        } else {
            return null;
        }
    }

    public static final class ToStringConverter implements BodyConverter {
        public static final ToStringConverter INSTANCE = new ToStringConverter();
 
        /**
         * Turns any value into its toString text; a null value throws NullPointerException.
         */
        @Override public final Object convert(Object value) throws IOException {
            return value.toString();
        }
    }

    // Reads the whole body into memory and closes the original.
    public static final class BufferedResponseBodyConverter implements BodyConverter {
        public static final BufferedResponseBodyConverter INSTANCE = new BufferedResponseBodyConverter();

        @Override
        public final Object convert(Object o) throws IOException {
            ResponseBody value = (ResponseBody) o;
            // The finally block closes the original body even when reading fails. The returned
            // body therefore depends only on the in-memory sink.
            try {
                iv3 sink = new iv3();
                value.source().i1(sink);
                MediaType contentType = value.contentType();
                long contentLength = value.contentLength();
                // The new body reuses the original's content type and length, which are read here
                // before the finally block closes the original.
                return new ResponseBody$Companion$asResponseBody$1(contentType, contentLength, sink);
            } finally {
                value.close();
            }
        }
    }

    public static final class ResponseBodyIdentityConverter implements BodyConverter {
        public static final ResponseBodyIdentityConverter INSTANCE = new ResponseBodyIdentityConverter();
 
        @Override public final Object convert(Object value) throws IOException {
            return (ResponseBody) value;
        }
    }

    public static final class RequestBodyIdentityConverter implements BodyConverter {
        public static final RequestBodyIdentityConverter INSTANCE = new RequestBodyIdentityConverter();
 
        @Override public final Object convert(Object value) throws IOException {
            return (RequestBody) value;
        }
    }

    public static final class UnitResponseConverter implements BodyConverter {
        public static final UnitResponseConverter INSTANCE = new UnitResponseConverter();

        @Override
        public final Object convert(Object value) throws IOException {
            ((ResponseBody) value).close();
            return Unit.INSTANCE;
        }
    }

    public static final class VoidResponseConverter implements BodyConverter {
        public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();
 
        @Override public final Object convert(Object value) throws IOException {
            ((ResponseBody) value).close();
            return null;
        }
    }

}
