/*
 * Signs and encrypts outgoing OkHttp requests. A request whose URL lacks a sign query parameter
 * first gets a payload key ensured for its call, then takes one of three paths. With no body, only
 * signed query parameters are added. With a multipart body, the text/plain part named data is
 * encrypted and signed. Any other body is encrypted whole. The signed parameters come from the
 * encrypted payload, the session id and the uid, or an empty string when there is no uid.
 */
package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class SignatureInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val configManager = ConfigManager.Companion
        val apiManager = ApiClientHolder2.Companion
        val original = chain.request()
        // Checking for sign keeps a request that already carries signed parameters from being
        // signed and encrypted a second time.
        if (original.url.queryParameter("sign") == null) {
            // The payload key signs and encrypts the call and decrypts its answer: agreed first.
            apiManager.getInstance(context).ensurePayloadKey(chain.call())
            val requestBody = original.body
            val ctx = context
            val request = when (requestBody) {
                null -> {
                    // With no body, the signature is computed over an empty payload string.
                    val url = ApiRequests.addSignedParams(
                        original.url, "", apiManager.getInstance(ctx).sessionId, configManager.getInstance(ctx).uid().orEmpty()
                    )
                    val requestBuilder = original.newBuilder()
                    with(requestBuilder) {
                        url(url)
                    }
                    requestBuilder.build()
                }

                is MultipartBody -> {
                    val multipartBuilder = MultipartBody.Builder()
                    multipartBuilder.setType(requestBody.type)
                    // newUrl is carried through the loop, so each matching data part adds its
                    // signed parameters onto the URL built so far.
                    var newUrl = original.url

                    for (originalPart in requestBody.parts) {
                        val contentType = originalPart.body.contentType()
                        // Only text/plain parts whose Content-Disposition names the field data are
                        // encrypted. Every other part, files included, is copied as it is.
                        if (contentType != null && contentType.toString().startsWith("text/plain")) {
                            val contentDisposition = originalPart.headers?.get("Content-Disposition").orEmpty()
                            if (contentDisposition.contains("name=\"data\"")) {
                                val (clientSig, encryptedBody) = ApiRequests.encryptRequestBody(apiManager.getInstance(ctx).cachedId, originalPart.body)
                                newUrl = ApiRequests.addSignedParams(
                                    newUrl,
                                    encryptedBody,
                                    apiManager.getInstance(ctx).sessionId,
                                    configManager.getInstance(ctx).uid().orEmpty()
                                )
                                // The new part keeps the original headers and content type, so the
                                // server still receives a data field.
                                val body = encryptedBody.toRequestBody(originalPart.body.contentType())
                                val part = MultipartBody.Part.create(originalPart.headers, body)
                                multipartBuilder.addPart(part)
                            } else {
                                multipartBuilder.addPart(originalPart)
                            }
                        } else {
                            multipartBuilder.addPart(originalPart)
                        }
                    }
                    // Method and URL are both set again because the body and the query have
                    // changed.
                    original.newBuilder().method(original.method, multipartBuilder.build())
                        .url(newUrl)
                        .build()
                }

                else -> {
                    // The encrypted string serves both as the new body and as the payload for the
                    // signed query parameters.
                    val (clientSig, encryptedBody) = ApiRequests.encryptRequestBody(apiManager.getInstance(ctx).cachedId, requestBody)
                    val body = encryptedBody.toRequestBody(requestBody.contentType())
                    val url = ApiRequests.addSignedParams(
                        original.url, encryptedBody, apiManager.getInstance(ctx).sessionId, configManager.getInstance(ctx).uid().orEmpty()
                    )
                    val requestBuilder = original.newBuilder()
                    with(requestBuilder) {
                        method(original.method, body)
                        url(url)
                    }
                    requestBuilder.build()
                }
            }
            return chain.proceed(request)
        }

        // A request whose URL already has a "sign" query parameter is passed on unchanged

        return chain.proceed(original)
    }
}
