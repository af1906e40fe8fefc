/*
 * kind picks one of two transforms: nonzero builds an ImagePagerItem from the captured values and
 * ignores the list, while zero upserts a ledger entry into the list.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ConfigListTransform(val first: Any?, val count: Int, val kind: Int, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(list: Any?): Any? {
        if (kind != 0) {
            val config = first as ClickCallback
            val photoGridStateHolder = second as MutableState<*>
            return ImagePagerItem(config, count, photoGridStateHolder)
        }
        val authSn = first as String
        val name = second as String
        val target = list as List<CardFileLedgerEntry>
        val id = count
        // A nonpositive sn or a blank name returns the list unchanged.
        if (id <= 0 || name.isBlank()) return target
        val existing = target.firstOrNull { entry -> entry.sn == id && entry.name == name }
        val updated = (existing ?: CardFileLedgerEntry(
            authSn = authSn,
            sn = id,
            name = name
        )).copy(dataCompleted = false, availableCompleted = false)
        // Entries matching sn and name are dropped and the reset entry is appended, e.g. [A(1,x),
        // B(2,y)] with 1 and x gives [B, A with both flags false].
        return target.filterNot { entry -> entry.sn == id && entry.name == name } + updated
    }
}
