/*
 * Fixed set of two accepted version strings, built once at class load.
 */
package unnamed;

import java.util.Set;

public final class VersionConstants {

    public static final Set<String> SUPPORTED_VERSIONS = ArrayUtils2.toSet(new String[]{"8.9.0", "8.49.0"});
}
