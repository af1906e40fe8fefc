/*
 * Maps each upstream preferences snapshot to the set of note names stored under the given keys.
 * collect wraps the downstream emitter in a collector, which parses each key's JSON and emits once
 * per snapshot.
 */
package unnamed

class DownloadedFileNamesFlow(
    private val upstream: CollectableFlow<PreferencesHolder>,
    private val fileNames: List<String>
) : CollectableFlow<Set<String>> {

    override suspend fun collect(emitter: Emitter) {
        upstream.collect(DownloadedFileNamesCollector(emitter, fileNames))
    }

    class DownloadedFileNamesCollector(
        private val emitter: Emitter,
        private val fileNames: List<String>
    ) : Emitter {
        override suspend fun emit(value: Any?) {
            val prefs = value as PreferencesHolder
            val list = ArrayList<String>()
            for (name in fileNames) {
                val json = prefs.get2(PrefKeys.stringKey(name))
                val notes = RingRecordingUtils.parseNotes(json)
                list += notes.map { it.name }
            }
            // Names repeated across keys appear once.
            val set = list.toSet()
            emitter.emit(set)
        }
    }
}
