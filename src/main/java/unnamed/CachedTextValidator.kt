/*
 * Returns the selected device id only when it equals the trimmed last device id stored in
 * preferences, otherwise null.
 */
package unnamed

class CachedTextValidator(
    private val owner: RingDeviceViewModel,
) : () -> String? {
    override fun invoke(): String? =
        owner.ringRepository.selectedDeviceState.state.value?.takeIf {
            it == owner.application.getPreferences().lastDeviceId()?.trim()
        }
}
