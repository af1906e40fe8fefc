/*
 * Casts its argument to Path and returns Path.toAbsolutePath(); other types throw
 * ClassCastException.
 */
package unnamed;

import java.nio.file.Path;
import java.util.function.Function;

public final class AbsolutePathFunction implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((Path) obj).toAbsolutePath();
    }
}
