/*
 * A function object that returns its argument unchanged on API 31 and above.
 */
package unnamed

import android.os.Build
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class SdkVersionGuard(
    @Suppress("UNUSED_PARAMETER") owner: Any?
) : Lambda<VersionHolder>(1), Function1<VersionHolder, VersionHolder> {
    override fun invoke(p1: VersionHolder): VersionHolder {
        // Below API 31 the snapshot is built from a linked-map copy of the entries, then
        // discarded.
        if (Build.VERSION.SDK_INT < 31) {
            // Below API 31 this path never returns.
            PreferencesSnapshot(p1.entries.toLinkedMap())
            throw NullPointerException()
        }
        // The same holder instance comes back, not a copy.
        return p1
    }
}
