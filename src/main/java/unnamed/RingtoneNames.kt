/*
 * Gives a name only for ring-type sources; a null state, another type, or a missing, blank or
 * "ring" name returns null.
 */
package unnamed

object RingtoneNames {
    fun getRingtoneName(state: RecordingSource.RecordingSourceState?): String? {
        if (state == null) return null
        if (state.type != RecordingSource.RecordingSourceType.RING) return null
        val name = state.name ?: return null
        return if (name.isBlank() || name == "ring") null else name
    }
}
