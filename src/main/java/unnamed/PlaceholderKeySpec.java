/*
 * Marker KeySpec that carries no key material and no fields of its own.
 */
package unnamed;

import java.security.spec.KeySpec;

public final class PlaceholderKeySpec implements KeySpec {}
