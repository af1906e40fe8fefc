/*
 * Typed handle that pairs a JVM type descriptor string with its TypeSignature. Fixed instances
 * cover the primitives, void, String and Object, and PRIMITIVE_TYPES lets of() return a shared
 * instance for any primitive class. Each constructor also looks up, or registers, a shared
 * TypeInterner for its signature in TypeInterner.cache. Equality and hashing use only the
 * descriptor string, and method() builds a MethodDescriptor from this type, a return type, a name
 * and parameter types.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class TypeDescriptor2<T> {
    public static final TypeDescriptor2<Boolean> BOOLEAN;
    public static final TypeDescriptor2<Byte> BYTE;
    public static final TypeDescriptor2<Character> CHAR;
    public static final TypeDescriptor2<Double> DOUBLE;
    public static final TypeDescriptor2<Float> FLOAT;
    public static final TypeDescriptor2<Integer> INT;
    public static final TypeDescriptor2<Long> LONG;
    public static final HashMap PRIMITIVE_TYPES;
    public static final TypeDescriptor2<Short> SHORT;
    public static final TypeDescriptor2<String> STRING;
    public static final TypeDescriptor2<Void> VOID;
    public static final TypeDescriptor2<Object> OBJECT = new TypeDescriptor2<>(TypeSignature.OBJECT);
    public final String descriptor;

    public final TypeSignature type;
    public final TypeInterner cache;

    static {
        BOOLEAN = new TypeDescriptor2<>(TypeSignature.BOOLEAN);
        BYTE = new TypeDescriptor2<>(TypeSignature.BYTE);
        CHAR = new TypeDescriptor2<>(TypeSignature.CHAR);
        DOUBLE = new TypeDescriptor2<>(TypeSignature.DOUBLE);
        FLOAT = new TypeDescriptor2<>(TypeSignature.FLOAT);
        INT = new TypeDescriptor2<>(TypeSignature.INT);
        LONG = new TypeDescriptor2<>(TypeSignature.LONG);
        SHORT = new TypeDescriptor2<>(TypeSignature.SHORT);
        VOID = new TypeDescriptor2<>(TypeSignature.VOID);
        STRING = new TypeDescriptor2<>(TypeSignature.STRING);
        // Holds nine keys, the eight primitives plus void, because void.class also reports
        // isPrimitive. String and Object are absent since of() consults the map only for primitive
        // classes.
        HashMap hashMap = new HashMap();
        PRIMITIVE_TYPES = hashMap;
        hashMap.put(Boolean.TYPE, BOOLEAN);
        hashMap.put(Byte.TYPE, BYTE);
        hashMap.put(Character.TYPE, CHAR);
        hashMap.put(Double.TYPE, DOUBLE);
        hashMap.put(Float.TYPE, FLOAT);
        hashMap.put(Integer.TYPE, INT);
        hashMap.put(Long.TYPE, LONG);
        hashMap.put(Short.TYPE, SHORT);
        hashMap.put(Void.TYPE, VOID);
    }

    public TypeDescriptor2(TypeSignature signature) {
        this(signature.descriptor, signature);
    }

    public TypeDescriptor2(String descriptor, TypeSignature signature) {
        Objects.requireNonNull(descriptor);
        Objects.requireNonNull(signature);
        this.descriptor = descriptor;
        this.type = signature;
        TypeInterner newInterner = new TypeInterner(signature);
        // putIfAbsent keeps the first interner registered for a signature, so every descriptor
        // with that signature shares it, and the fresh interner is discarded when one already
        // exists.
        TypeInterner putIfAbsent = (TypeInterner) TypeInterner.cache.putIfAbsent(signature, newInterner);
        this.cache = putIfAbsent == null ? newInterner : putIfAbsent;
    }

    public static <T> TypeDescriptor2<T> of(Class<T> cls) {
        if (cls.isPrimitive()) {
            return (TypeDescriptor2) PRIMITIVE_TYPES.get(cls);
        }
        // Dots become slashes, and only non-array names are wrapped with L and a semicolon.
        // Example: String[].class has the name [Ljava.lang.String; and becomes [Ljava/lang/String;
        // with no further wrapping.
        String name = cls.getName().replace('.', '/');
        if (!cls.isArray()) {
            name = DescriptorUtils.wrap(';', "L", name);
        }
        boolean isVoid;
        try {
            // Only a bare V name maps to TypeSignature.VOID here, because void.class has already
            // been returned from the primitive map.
            isVoid = name.equals("V");
        } catch (NullPointerException unused) {
            ErrorReporter2.report("descriptor == null");
            return null;
        }
        return new TypeDescriptor2<>(name, isVoid ? TypeSignature.VOID : TypeSignature.of(name));
    }

    public final <R> MethodDescriptor<T, R> method(TypeDescriptor2<R> returnType, String name, TypeDescriptor2<?>... parameterTypes) {
        return new MethodDescriptor<>(this, returnType, name, new TypeList(parameterTypes));
    }

    public final boolean equals(Object obj) {
        // Compares descriptor strings only, so two instances built separately for the same type
        // are equal.
        return (obj instanceof TypeDescriptor2) && ((TypeDescriptor2) obj).descriptor.equals(this.descriptor);
    }

    public final int hashCode() {
        return this.descriptor.hashCode();
    }

    public final String toString() {
        return this.descriptor;
    }
}
