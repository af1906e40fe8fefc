/*
 * Suspend callback that passes flags and a file to CardLinkClient.markTransferred, along with this
 * card info's sn and endTs.
 */
package unnamed

import java.io.File

class RemarkMarkedContinuation(
    private val processor: CardLinkClient,
    private val info: CardFileInfo
): suspend (Int, File) -> Unit {
    override suspend fun invoke(flags: Int, file: File) {
        CardLinkClient.markTransferred(processor, this.info.sn, flags, file, this.info.endTs)
    }
}
