/*
 * One function with two behaviours picked by variant. Variant 0 sets a PlayerListener's x to -12.6
 * and returns Unit; any other variant maps a class name string to a dialog tag.
 */
package unnamed

class DialogActionMapper(private val variant: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p0: Any?): Any? {
        when (variant) {
            0    -> (p0 as PlayerListener).x = -12.6f
            else -> return when (p0 as String) {
                UpdateDialogFragment::class.java.name -> "upgrade_dialog"
                SnapshotState::class.java.name        -> "downloading_dialog"
                else                                  -> "unmapped_runtime"
            }
        }
        return Unit
    }
}
