/*
 * Casts the argument to OpenedFile and returns the lines its reader yields.
 */
package unnamed

object CandidateExtractor : (Any?) -> Sequence<String> {
    override fun invoke(file: Any?): Sequence<String> {
        val openedFile = file as OpenedFile
        return openedFile.reader.lines()
    }
}
