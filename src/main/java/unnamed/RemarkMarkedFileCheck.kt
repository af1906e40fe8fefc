/*
 * Reports progress at size minus one, then checks file length equals card size.
 */
package unnamed

import java.io.File

suspend fun remarkMarkedFileCheck(updateProgress: suspend (Int, File) -> Unit, card: CardFileInfo, audioFileLocal: File): Boolean {
    val expectedSize = card.size
    updateProgress(expectedSize - 1, audioFileLocal)
    return audioFileLocal.length() == expectedSize.toLong()
}
