/*
 * Holds an optional started card file and whether the start was a duplicate.
 */
package unnamed

internal data class CardRecordStartDecision(val startedFile: CardStartedFile?, val duplicate: Boolean)
