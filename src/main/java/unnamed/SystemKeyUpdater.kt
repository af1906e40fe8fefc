/*
 * Calls onChange with "system:" plus the setting's id, only when that key differs from
 * expectedKey.
 */
package unnamed

class SystemKeyUpdater(
    private val expectedKey: String,
    private val state: CalendarSetting,
    private val onChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val systemKey = "system:${state.id}"
        if (expectedKey != systemKey) {
            onChange("system:${state.id}")
        }
    }
}
