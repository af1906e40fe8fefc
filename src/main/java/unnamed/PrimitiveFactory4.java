/*
 * Declares a single factory call that builds an object of a requested class from key material.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory4 {
    Object getPrimitive(KeyMaterial keyMaterial, Class cls) throws GeneralSecurityException;
}
