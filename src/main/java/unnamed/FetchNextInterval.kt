/*
 * Sends a TypedIdentifierNode built from client info, the holder's identifier and the type, then
 * reads nextInterval from a CODE_0 response.
 */
package unnamed

import android.content.Context

suspend fun fetchNextInterval(
    context: Context,
    type: String,
    holder: IdentifierHolder,
): Long? {
    val client = ApiClientHolder2.getInstance(context)
    val request =
        TypedIdentifierNode(
            client.getClientInfo(),
            holder.identifier,
            type,
        )
    val configStore = client.configStore
    val result = ApiUtils.send(configStore, request)
    val response =
        result.splitResponse().first ?: throw RuntimeException()
    run {
        // CODE_23 or CODE_24 is reported through FatalErrorReporter and yields null instead of
        // throwing.
        if ((
                response.code == StatusCode.CODE_23.code ||
                    response.code == StatusCode.CODE_24.code
            )
        ) {
            FatalErrorReporter.report(context.getString(2132017931))
            return null
        }
    }
    return if (response.code == StatusCode.CODE_0.code) {
        (
            response
                .callWithDefaults(
                    LoginCodeResponse::class.java,
                    client.cachedId,
                ) ?: throw RuntimeException()
        ).nextInterval
    } else {
        // Any other code, a missing first response part or a null decoded body throws
        // RuntimeException.
        throw RuntimeException()
    }
}
