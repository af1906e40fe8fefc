/*
 * Builds a primitive by finding the wrapper registered for the requested class in the current
 * registry snapshot and letting that wrapper parse the primitive set.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeysetPrimitiveGetter implements PrimitiveFactory4 {
    @Override
    public final Object getPrimitive(PrimitiveSet primitives, Class primitiveClass) throws GeneralSecurityException {
        // The snapshot is read once, so the wrapper lookup and the context use the same registry.
        RegistrySnapshot registry = PrimitiveRegistry.INSTANCE.registry.get();
        HashMap wrappers = registry.wrappers;
        if (!wrappers.containsKey(primitiveClass)) {
            throw new GeneralSecurityException("No wrapper found for ".concat(String.valueOf(primitiveClass)));
        }
        PrimitiveBridge primitiveBridge = (PrimitiveBridge) wrappers.get(primitiveClass);
        WrapperContext context = new WrapperContext();
        context.registry = registry;
        context.bridge = primitiveBridge;
        return primitiveBridge.parseKey(primitives, context);
    }
}
