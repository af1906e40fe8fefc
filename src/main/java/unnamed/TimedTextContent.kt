package unnamed

class TimedTextContent(
    clientInfo: ClientInfo,
    var content: String,
    @field:z8t("source_time") var sourceTime: String? = null,
) : BaseDeviceState(clientInfo)
