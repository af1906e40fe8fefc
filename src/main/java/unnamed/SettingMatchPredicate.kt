/*
 * Returns true only when both the holder's active user and the trimmed stored uid equal
 * expectedValue. The config is read only after the first check passes.
 */
package unnamed

class SettingMatchPredicate(
    private val settingsHolder: RingDeviceManagerHolder,
    private val expectedValue: String
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val activeUser = settingsHolder.activeUser.value
        if (activeUser != expectedValue) return false

        val prefs = ConfigManager.getInstance(settingsHolder.appContext)
        // A null uid makes this comparison false.
        return prefs.uid?.trim() == expectedValue
    }
}
