/*
 * Import outcome listing succeeded ids, failed ids and errors by key. EMPTY holds none of these.
 */
package unnamed

data class ImportResult(
    val successIds: List<String>,
    val failedIds: List<String>,
    val errors: Map<String, Throwable>
) {
    companion object {
        val EMPTY = ImportResult(emptyList(), emptyList(), emptyMap())
    }
}
