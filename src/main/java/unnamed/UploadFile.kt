package unnamed

/** An upload's request, sent as the "data" part beside the file: its kind and its id (rid). */
class UploadFile(
    clientInfo: ClientInfo,
    val mediaType: String,
    val rid: String,
) : ApiClientHolder(clientInfo)
