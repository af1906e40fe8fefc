/*
 * Parses a custom connector reply, reading its description from either "desc" or "msg", and
 * converts it to ErrorResponse.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class McpCustomConnectorResponse(
    var code: Int? = null,
    @SerializedName(value = "desc", alternate = ["msg"])
    var desc: String? = null,
    var data: String? = null,
) {

    fun asBaseResponse(): ErrorResponse {
        // Throws IllegalArgumentException if code is null.
        val intValue = requireNotNull(code)
        val orEmpty = desc.orEmpty()

        return ErrorResponse(
            code = intValue,
            desc = orEmpty,
            data = data,
        )
    }
}
