/*
 * True only while the holder's generation is still expectedId and both the active user and the
 * trimmed stored uid equal expected.
 */
package unnamed

class CurrentValueMatcher(val expectedId: Long, val holder: RingDeviceManagerHolder, val expected: String) : Function0<Boolean> {
    override fun invoke(): Boolean {
        if (expectedId != holder.generation) return false
        if (holder.activeUser.value != expected) return false
        return ConfigManager.factory(holder.appContext).getUid()?.trim() == expected
    }
}
