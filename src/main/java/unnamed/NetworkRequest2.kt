/*
 * Bundles a request's URL, method, headers, optional multipart body and extras.
 */
package unnamed

data class NetworkRequest(

    val url: String,
    val method: String,
    val headers: Headers,
    val body: MultipartBody?,

    val extras: Extras

)
