package unnamed

// Kind 0 passes the captured state's value to setPivotY; any other kind tests a row's key against the captured string.
class FadingRowOrPivotFunction(
    private val captured: Any,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                // A mismatched captured object or value throws ClassCastException here.
                val fraction = captured as FractionState
                val player = value as PlayerListener
                player.setPivotY(fraction.value)
                // Unit is returned so both kinds fit Function1<Any, Any>.
                return Unit
            }
            else -> {
                val targetKey = captured as String
                val fadingRow = value as FadingChatRow
                return fadingRow.row.key == targetKey
            }
        }
    }
}
