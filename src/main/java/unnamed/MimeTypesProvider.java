/*
 * Returns Kotlin's empty read-only map from MapsKt.emptyMap every time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class MimeTypesProvider implements Function0 {
    @Override
    public final Object invoke() {
        String[] extraMimeTypes = MediaSelector.extraMimeTypes;
        return MapsKt.emptyMap();
    }
}
