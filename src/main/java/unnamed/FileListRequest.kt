/*
 * A request carrying optional file id and file key lists on top of the client info holder.
 */
package unnamed

class FileListRequest(
    clientInfo: ClientInfo,
    var fileIds: List<String>? = null,
    var fileKeys: List<String>? = null,
) : ApiClientHolder(clientInfo)
