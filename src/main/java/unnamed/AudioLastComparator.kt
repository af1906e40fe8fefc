/*
 * Sorts missing files so that paths ending in .m4a, .mp3 or .wav come after every other path.
 */
package unnamed

// Orders audio files after all other files
class AudioLastComparator : Comparator<MissingFile> {
    override fun compare(a: MissingFile, b: MissingFile): Int {
        val aIsAudio = a.localPath.endsWith(".m4a") || a.localPath.endsWith(".mp3") || a.localPath.endsWith(".wav")
        val bIsAudio = b.localPath.endsWith(".m4a") || b.localPath.endsWith(".mp3") || b.localPath.endsWith(".wav")

        // Boolean order puts false before true.
        return aIsAudio.compareTo(bIsAudio)
    }
}
