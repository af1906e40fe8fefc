/*
 * Keeps one process-wide registry, reached through INSTANCE, that maps each parameters class to
 * its key creator in a ConcurrentHashMap.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyCreatorRegistry {
    public static final KeyCreatorRegistry INSTANCE = new KeyCreatorRegistry();
    public final ConcurrentHashMap keyCreators = new ConcurrentHashMap<>();

    public final <ParametersT extends KeySpec2> void registerKeyCreator(ParameterizedTask<ParametersT> parameterizedTask, Class<ParametersT> cls) throws GeneralSecurityException {
        // putIfAbsent makes the first registration win. Registering an equal creator again is
        // accepted without error, while a different one calls SecurityErrors.fail and the first
        // stays in place.
        ParameterizedTask existing = (ParameterizedTask) this.keyCreators.putIfAbsent(cls, parameterizedTask);
        if (existing != null && !existing.equals(parameterizedTask)) {
            SecurityErrors.fail("Different key creator for parameters class already inserted");
        }
    }
}
