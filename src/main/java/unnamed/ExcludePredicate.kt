/*
 * Tests each entry against three exclusion conditions and returns true when any one of them
 * matches.
 */
package unnamed

import android.os.Build

class ExcludePredicate(
    private val allowLegacy: Boolean,
    private val config: StatefulItem,
) : ThunkSupplier {
    /**
     * With allowLegacy set, every entry matches on API level 30 or lower.
     */
    override fun invoke(p: Modifier2.Entry): Boolean = p is ExcludedNodes.Entry ||
        (allowLegacy && Build.VERSION.SDK_INT <= 30) ||
        (p is ConditionalNode && !NodeSupport.isSupported(config))
}
