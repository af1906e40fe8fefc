/*
 * Writes values as JSON through android.util.JsonWriter, choosing an encoding from each value's
 * runtime type. Numbers, primitive and object arrays, collections, string-keyed maps and enums are
 * written directly, while other types go to an encoder looked up by exact class in one of two
 * maps, or to a fallback encoder. Registered encoders receive this context and call back into its
 * name and value methods to emit fields, which recurse into h for nested values. The boolean given
 * at construction decides whether null fields are dropped or written as JSON null.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import com.google.firebase.encoders.EncodingException;

public final class JsonValueObjectEncoderContext implements dlo, u4y {
    /**
     * Set true in the constructor and checked by j before most writes.
     */
    public final boolean a;
    public final JsonWriter b;
    public final Map<Class<?>, clo<?>> c;
    public final Map<Class<?>, s4y<?>> d;
    public final clo<Object> e;
    /**
     * When true, i omits null-valued fields entirely, writing neither name nor value.
     */
    public final boolean f;

    public JsonValueObjectEncoderContext(Writer writer, Map<Class<?>, clo<?>> c, Map<Class<?>, s4y<?>> d, clo<Object> e, boolean f) {
        this.a = true;
        this.b = new JsonWriter(writer);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * Guard called before writes; it fails with the parent-context message when a is false.
     */
    public final void j() throws IOException {
        if (!this.a) {
            CoroutineErrors.fail("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Writes one named field: with f set, i(null, "x") emits nothing; without f it emits "x":
     * null.
     */
    public final JsonValueObjectEncoderContext i(Object obj, String str) throws IOException {
        if (this.f) {
            if (obj == null) {
                return this;
            }
            j();
            this.b.name(str);
            h(obj);
            return this;
        }
        j();
        this.b.name(str);
        if (obj == null) {
            this.b.nullValue();
            return this;
        }
        h(obj);
        return this;
    }

    /**
     * The order of checks decides the encoding: Numbers and arrays are handled before any
     * registered encoder is consulted, so an encoder registered for such a class is never reached.
     */
    public final JsonValueObjectEncoderContext h(Object obj) throws IOException {
        if (obj == null) {
            this.b.nullValue();
            return this;
        } else {
            if (obj instanceof Number) {
                this.b.value((Number) obj);
                return this;
            }
            if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    j();
                    // Byte arrays become one Base64 string rather than a JSON array; flag 2 is
                    // Base64.NO_WRAP, so no line breaks are inserted.
                    this.b.value(Base64.encodeToString(bArr, 2));
                    return this;
                }
                this.b.beginArray();
                if (obj instanceof int[]) {
                    for (int value : (int[]) obj) {
                        this.b.value(value);
                    }
                } else if (obj instanceof long[]) {
                    for (long value : (long[]) obj) {
                        j();
                        this.b.value(value);
                    }
                } else {
                    if (obj instanceof double[]) {
                        for (double value : (double[]) obj) {
                            this.b.value(value);
                        }
                    } else if (obj instanceof boolean[]) {
                        for (boolean value : (boolean[]) obj) {
                            this.b.value(value);
                        }
                    } else if (obj instanceof Number[]) {
                        for (Number number : (Number[]) obj) {
                            h(number);
                        }
                    } else {
                        for (Object element : (Object[]) obj) {
                            h(element);
                        }
                    }
                }
                this.b.endArray();
                return this;
            }
            if (obj instanceof Collection) {
                this.b.beginArray();
                for (Object element : (Collection) obj) {
                    h(element);
                }
                this.b.endArray();
                return this;
            }
            if (obj instanceof Map) {
                this.b.beginObject();
                // Keys are cast to String; a non-String key raises ClassCastException, which is
                // rewrapped as EncodingException naming the key and its class.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    try {
                        // Values go through i, so with f set a null map value is dropped together
                        // with its key.
                        i(entry.getValue(), (String) entry.getKey());
                    } catch (ClassCastException e2) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{entry.getKey(), entry.getKey().getClass()}), e2);
                    }
                }
                this.b.endObject();
                return this;
            } else {
                // Lookup uses the exact runtime class, so a subclass of a registered type falls
                // through to the later checks.
                clo objectEncoder = (clo) this.c.get(obj.getClass());
                if (objectEncoder != null) {
                    this.b.beginObject();
                    objectEncoder.a(obj, this);
                    this.b.endObject();
                    return this;
                } else {
                    s4y valueEncoder = (s4y) this.d.get(obj.getClass());
                    if (valueEncoder != null) {
                        // Value encoders write a bare value, so unlike object encoders no braces
                        // are added around their output.
                        valueEncoder.a(obj, this);
                        return this;
                    } else if (obj instanceof Enum) {
                        // Enums implementing njo are written as the number its a() returns; other
                        // enums are written by constant name, so a constant RED becomes "RED".
                        if (obj instanceof njo) {
                            int number = ((njo) obj).a();
                            j();
                            this.b.value((long) number);
                            return this;
                        } else {
                            String name = ((Enum) obj).name();
                            j();
                            this.b.value(name);
                            return this;
                        }
                    } else {
                        // Anything left goes to the fallback encoder e, wrapped in an object.
                        this.b.beginObject();
                        this.e.a(obj, this);
                        this.b.endObject();
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public final u4y g(boolean z) throws IOException {
        j();
        this.b.value(z);
        return this;
    }

    @Override
    public final u4y a(String str) throws IOException {
        j();
        this.b.value(str);
        return this;
    }

    /**
     * Each descriptor-based writer from b to e emits the descriptor's a as the field name followed
     * by the value; the int variant widens its value to long.
     */
    @Override
    public final dlo b(clg descriptor, boolean z) throws IOException {
        String str = descriptor.a;
        j();
        this.b.name(str);
        j();
        this.b.value(z);
        return this;
    }

    @Override
    public final dlo c(clg descriptor, int i) throws IOException {
        String str = descriptor.a;
        j();
        this.b.name(str);
        j();
        this.b.value((long) i);
        return this;
    }

    @Override
    public final dlo d(clg descriptor, double d) throws IOException {
        String str = descriptor.a;
        j();
        this.b.name(str);
        j();
        this.b.value(d);
        return this;
    }

    @Override
    public final dlo e(clg descriptor, long j) throws IOException {
        String str = descriptor.a;
        j();
        this.b.name(str);
        j();
        this.b.value(j);
        return this;
    }

    @Override
    public final dlo f(clg descriptor, Object obj) throws IOException {
        i(obj, descriptor.a);
        return this;
    }
}
