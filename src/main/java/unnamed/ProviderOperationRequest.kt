package unnamed

/**
 * 渠道操作请求参数。
 *
 * @param provider 渠道标识
 * @param operationId 操作标识
 * @param operationAction 操作动作，默认为 null
 */
class ProviderOperationRequest(
    clientInfo: ClientInfo,
    // 渠道标识
    var provider: String,
    // 操作标识
    var operationId: String,
    // 操作动作
    var operationAction: String? = null,
) : ApiClientHolder(clientInfo) {
}
