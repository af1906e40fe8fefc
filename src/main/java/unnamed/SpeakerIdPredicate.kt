package unnamed

/** Returns true if the note's speaker id map contains the given speaker id. */
class SpeakerIdPredicate(private val speakerId: String) : (SpeakerNoteReference) -> Boolean {
  /**
   * Matches map values, not keys; an empty map always yields false.
   */
  override fun invoke(note: SpeakerNoteReference): Boolean =
    transformSpeakerIdMap(note.speakers).values.any { it == speakerId }
}
