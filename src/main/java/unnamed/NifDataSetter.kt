/*
 * A two-argument function that stores the given Modifier2 as the NifData's modifier; the companion
 * keeps one ready instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NifDataSetter(arity: Int) : Lambda<Unit>(arity), Function2<NifData, Modifier2, Unit> {
    override fun invoke(nifData: NifData, modifier2: Modifier2) {
        nifData.modifier = modifier2
    }

    companion object {
        @JvmField
        val instance = NifDataSetter(2)
    }
}
