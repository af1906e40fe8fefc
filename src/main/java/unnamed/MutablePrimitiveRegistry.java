/*
 * A shared registry that maps key-and-primitive class pairs to constructors, and primitive classes
 * to wrappers, kept in a ConstructorTable behind an AtomicReference. getPrimitive reads whatever
 * table is current without locking. Each register method builds a new table from a builder seeded
 * with the current one, then swaps it in with set.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class MutablePrimitiveRegistry {
    public final AtomicReference<ConstructorTable> registry = new AtomicReference<>(new ConstructorTable(new ConstructorTableBuilder()));
    public static final MutablePrimitiveRegistry INSTANCE = new MutablePrimitiveRegistry();

    public final <KeyT extends Key2, PrimitiveT> PrimitiveT getPrimitive(KeyT key, Class<PrimitiveT> cls) throws GeneralSecurityException {
        ConstructorTable table = this.registry.get();
        // Throws NullPointerException if the reference held no table.
        table.getClass();
        // Half of the lookup key is the key object's runtime class, not its declared type.
        ConstructorKey constructorKey = new ConstructorKey(key.getClass(), cls);
        HashMap hashMap = table.constructors;
        // A pair with no registered constructor throws GeneralSecurityException naming the pair,
        // rather than returning null.
        if (hashMap.containsKey(constructorKey)) {
            return (PrimitiveT) ((PrimitiveFactory3) hashMap.get(constructorKey)).getPrimitive(key);
        }
        throw new GeneralSecurityException(LogFormatter.concat("No PrimitiveConstructor for ", String.valueOf(constructorKey), " available, see https://developers.google.com/tink/faq/registration_errors"));
    }

    /**
     * Synchronized so that two registrations cannot read the same table and drop each other's
     * addition.
     */
    public final synchronized <KeyT extends Key2, PrimitiveT> void registerPrimitiveConstructor(PrimitiveFactory3<KeyT, PrimitiveT> primitiveFactory3) throws GeneralSecurityException {
        ConstructorTable table = this.registry.get();
        ConstructorTableBuilder builder = new ConstructorTableBuilder(table);
        // If add throws, set is never reached and the registry keeps its previous table.
        builder.add(primitiveFactory3);
        this.registry.set(new ConstructorTable(builder));
    }

    public final synchronized <InputPrimitiveT, WrapperPrimitiveT> void registerPrimitiveWrapper(PrimitiveBridge<InputPrimitiveT, WrapperPrimitiveT> primitiveBridge) throws GeneralSecurityException {
        ConstructorTable table = this.registry.get();
        ConstructorTableBuilder builder = new ConstructorTableBuilder(table);
        HashMap hashMap = builder.wrappers;
        Class<WrapperPrimitiveT> cls = primitiveBridge.getPrimitiveClass();
        // A second wrapper for a primitive class is accepted only when it and the existing one
        // compare equal both ways. An equal re-registration still publishes a new table.
        if (hashMap.containsKey(cls)) {
            PrimitiveBridge primitiveBridge2 = (PrimitiveBridge) hashMap.get(cls);
            if (!primitiveBridge2.equals(primitiveBridge) || !primitiveBridge.equals(primitiveBridge2)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type".concat(String.valueOf(cls)));
            }
        } else {
            hashMap.put(cls, primitiveBridge);
        }
        this.registry.set(new ConstructorTable(builder));
    }
}
