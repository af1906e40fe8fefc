/*
 * Pairs a resource id with a predicate over Resources; it only holds the two values and evaluates
 * nothing itself.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

public final class ResourceCondition {
    public final int resourceId;
    public final Function1<Resources, Boolean> predicate;

    public ResourceCondition(int resourceId, Function1 predicate) {
        this.resourceId = resourceId;
        this.predicate = predicate;
    }
}
