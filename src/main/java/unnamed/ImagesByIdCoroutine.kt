/*
 * Loads thumbnail URIs for the given attachment streams from this file version.
 */
package unnamed

private suspend fun FileVersion.imagesById(attachmentStreams: List<String>) =
    this.loadThumbnailUris(attachmentStreams)
