/*
 * Loads tags from the context provider; a null yields an empty list.
 */
package unnamed

class Audio2ContentContinuation2 {
    suspend operator fun invoke(): List<String> = AiUtils.contextProvider
        ?.loadTags()
        .orEmpty()
}
