/*
 * Mutable Gson error body whose desc field is read from either "desc" or "msg".
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class ErrorResponse(var code: Int = 0, @SerializedName(value = "desc", alternate = ["msg"]) var desc: String = "", var data: String? = null)
