/*
 * KeySpec implementation declaring no fields or methods of its own.
 */
package unnamed;

import java.security.spec.KeySpec;

public final class EmptyKeySpec implements KeySpec {
}
