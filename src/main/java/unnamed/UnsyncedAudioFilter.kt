/*
 * Predicate that keeps only recordings whose imported flag is false.
 */
package unnamed

val UnsyncedAudioFilter = { obj: CardRecordingRowUi ->
    !obj.imported
}
