/*
 * Wraps the skill endpoints of ApiClientHolder2's configApi: fetching one skill, listing a page of
 * skills, switching a skill on or off, and a generic mutation that returns an ApiResult. Each call
 * reads the holder once, builds its request with getUpdatedClientInfo, then checks the envelope's
 * code and data before decoding the data through ApiRequests.callWithDefaults keyed by the
 * holder's cachedId. A CancellationException is rethrown in every try block so coroutine
 * cancellation still propagates. Other failures become null in the three fetch-style methods,
 * while mutateSkill maps them to ApiResult variants; ProbeException is logged as a warning and
 * anything else as an error.
 */
package unnamed

import android.app.Application
import java.util.concurrent.CancellationException
import timber.log.Timber
import com.google.gson.JsonObject
import retrofit2.HttpException

class AgentSkillRepository(private val application: Application) {
    /**
     * Calls getInstance on every read, so each method copies it into a local once and uses that
     * same holder for its request and for cachedId.
     */
    private val client: ApiClientHolder2
        get() = ApiClientHolder2.getInstance(application)

    private suspend fun <T : Any> parseResponse(
        apiResponse: ErrorResponse,
        clazz: Class<T>,
        dataKey: String,
    ): T? {
        // Anything but a CODE_0 envelope carrying data yields null without decoding, so callers
        // cannot tell a non-success code from an empty payload except through their own logging.
        if (apiResponse.code != StatusCode.CODE_0.code || apiResponse.data == null) return null
        @Suppress("UNCHECKED_CAST")
        return ApiRequests.callWithDefaults(apiResponse, clazz, dataKey)
    }

    suspend fun getSkill(dataId: String): AgentSkillResponse? {
        // A blank id returns null before any request is made.
        if (dataId.isBlank()) return null
        return try {
            val clientHolder = client
            val rawResponse = clientHolder.configApi.getSkill(
                SkillRequest(clientHolder.getUpdatedClientInfo(), dataId)
            )
            // A null result covers both a non-success envelope and a failed decode; the branches
            // below only differentiate them in the logs.
            val parsed = parseResponse(rawResponse, AgentSkillResponse::class.java, clientHolder.cachedId)
            val description = parsed?.description
            if (parsed == null) {
                Timber.tag("AgentSkillRepository").w(
                    "getSkill returned no skill: dataId=$dataId, responseCode=${rawResponse.code}, " +
                        "hasData=${rawResponse.data != null}, responseDesc=${rawResponse.desc}"
                )
            } else if (description.isNullOrBlank()) {
                Timber.tag("AgentSkillRepository").w(
                    "getSkill returned empty description: dataId=$dataId, skillId=${parsed.id}, " +
                        "responseCode=${rawResponse.code}"
                )
            } else {
                Timber.tag("AgentSkillRepository").d(
                    "getSkill succeeded: dataId=$dataId, skillId=${parsed.id}, " +
                        "descriptionLength=${description.length}"
                )
            }
            parsed
        } catch (cancellation: CancellationException) {
            // Rethrown ahead of the generic catch, since otherwise cancelling the calling
            // coroutine would be swallowed and turned into a null result.
            throw cancellation
        } catch (exception: Exception) {
            val message = "getSkill request or response parsing failed: dataId=$dataId, " +
                "error=${exception.javaClass.simpleName}"
            if (exception is ProbeException) {
                Timber.tag("AgentSkillRepository").w(exception, message)
            } else {
                Timber.tag("AgentSkillRepository").e(exception, message)
            }
            null
        }
    }

    suspend fun listSkills(
        scope: String,
        query: String? = null,
        size: Int? = null,
        cursor: String? = null,
    ): AgentSkillListResponse? {
        // An unknown scope returns null without a request.
        if (scope !in SearchRequest.SCOPES) return null
        return try {
            val clientHolder = client
            // The query is trimmed and sent as null when nothing is left, so "  " becomes null and
            // " abc " becomes "abc".
            val rawResponse = clientHolder.configApi.listSkills(
                SearchRequest(
                    clientHolder.getUpdatedClientInfo(),
                    scope,
                    null,
                    query?.trim()?.takeIf { it.isNotEmpty() },
                    size,
                    cursor,
                )
            )
            val parsed = parseResponse(rawResponse, AgentSkillListResponse::class.java, clientHolder.cachedId)
            val itemsPreview = parsed?.items.orEmpty().joinToString("; ") { item ->
                "id=${item.id}, name=${item.name}, slug=${item.slug}, isEnabled=${item.isEnabled}"
            }
            Timber.tag("AgentSkillRepository").d(
                "listSkills: scope=$scope, limit=$size, cursor=$cursor, responseCode=${rawResponse.code}, " +
                    "itemCount=${parsed?.items?.size ?: 0}, hasMore=${parsed?.hasMore}, " +
                    "nextCursor=${parsed?.nextCursor}, items=[$itemsPreview]"
            )
            // Only one page is fetched; when hasMore is true the caller has to call again passing
            // nextCursor as cursor.
            if (parsed?.hasMore == true) {
                Timber.tag("AgentSkillRepository").w(
                    "listSkills has more results but caller must request the next page: scope=$scope, " +
                        "nextCursor=${parsed.nextCursor}"
                )
            }
            parsed
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            val message = "listSkills request or response parsing failed: scope=$scope, limit=$size, " +
                "cursor=$cursor, error=${exception.javaClass.simpleName}"
            if (exception is ProbeException) {
                Timber.tag("AgentSkillRepository").w(exception, message)
            } else {
                Timber.tag("AgentSkillRepository").e(exception, message)
            }
            null
        }
    }

    /**
     * block runs with the holder as receiver, so it can reach configApi and getUpdatedClientInfo
     * directly and must return the raw envelope.
     */
    suspend fun <T : Any> mutateSkill(
        clazz: Class<T>,
        checkUpstreamError: Boolean,
        block: suspend ApiClientHolder2.() -> ErrorResponse,
    ): ApiResult<T> {
        val clientHolder = client
        return try {
            val envelope = block(clientHolder)
            // A non-success envelope or a missing payload becomes ApiError carrying the envelope's
            // own code and desc.
            if (envelope.code != StatusCode.CODE_0.code || envelope.data == null) {
                return ApiResult.ApiError(envelope.code, envelope.desc)
            }
            // The payload is decoded to a JsonObject first so its keys can be inspected before
            // committing to clazz.
            val body = ApiRequests.callWithDefaults(envelope, JsonObject::class.java, clientHolder.cachedId)
                ?: return ApiResult.ApiError(envelope.code, envelope.desc)
            // A body with a statusCode, or a message but no id, carries an upstream error
            if (checkUpstreamError &&
                (body.has("statusCode") ||
                    (body.has("message") && !body.has("id")))
            ) {
                val error = ApiRequests.gson.fromJson(body, ErrorBody::class.java)
                // A missing statusCode defaults to 400, and reason falls back to the body's error
                // field.
                return ApiResult.UpstreamError(
                    statusCode = error.statusCode ?: 400,
                    message = error.message,
                    reason = error.reason ?: error.error,
                    upstreamStatus = null,
                )
            }
            val content = ApiRequests.gson.fromJson(body, clazz)
                ?: return ApiResult.ApiError(envelope.code, envelope.desc)
            ApiResult.Success(content)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (httpException: HttpException) {
            // Reading or parsing the error body may fail; that yields null, so the result still
            // carries the HTTP code but has null message, reason and upstreamStatus.
            val body = try {
                httpException.response()?.errorBody()?.string()?.let {
                    ApiRequests.gson.fromJson(it, ErrorBody::class.java)
                }
            } catch (ignored: Throwable) {
                null
            }
            ApiResult.UpstreamError(
                statusCode = httpException.code(),
                message = body?.message,
                reason = body?.reason ?: body?.error,
                upstreamStatus = body?.upstreamStatus,
            )
        } catch (exception: Exception) {
            val message = "skill mutation request failed: ".plus(exception.javaClass.simpleName)
            if (exception is ProbeException) {
                Timber.tag("AgentSkillRepository").w(exception, message)
            } else {
                Timber.tag("AgentSkillRepository").e(exception, message)
            }
            // Every other exception, including ProbeException, is reported as NetworkError.
            ApiResult.NetworkError
        }
    }

    suspend fun updateSkillEnabled(
        dataId: String,
        targetEnabled: Boolean,
    ): AgentSkillEnableResponse? {
        if (dataId.isBlank()) return null
        return try {
            val clientHolder = client
            // Enabling and disabling use different endpoints and request types, with the same
            // client info and id in both.
            val rawResponse = if (targetEnabled) {
                clientHolder.configApi.enableSkill(DataIdRecord(clientHolder.getUpdatedClientInfo(), dataId))
            } else {
                clientHolder.configApi.disableSkill(SkillDisableRequest(clientHolder.getUpdatedClientInfo(), dataId))
            }
            Timber.tag("AgentSkillRepository").d(
                "updateSkillEnabled response: dataId=$dataId, targetEnabled=$targetEnabled, " +
                    "responseCode=${rawResponse.code}, responseDesc=${rawResponse.desc}, " +
                    "hasData=${rawResponse.data != null}, dataLength=${rawResponse.data?.length ?: 0}"
            )
            // A 400 envelope is turned into a response carrying that code and desc instead of
            // null; any other non-success code still ends up as null through parseResponse.
            if (rawResponse.code == 400) {
                return AgentSkillEnableResponse(
                    statusCode = rawResponse.code,
                    message = rawResponse.desc,
                )
            }
            val parsed = parseResponse(rawResponse, AgentSkillEnableResponse::class.java, clientHolder.cachedId)
            Timber.tag("AgentSkillRepository").d(
                "updateSkillEnabled parsed: dataId=$dataId, targetEnabled=$targetEnabled, content=$parsed"
            )
            parsed
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (httpException: HttpException) {
            val body = try {
                httpException.response()?.errorBody()?.string()?.let {
                    ApiRequests.gson.fromJson(it, ErrorBody::class.java)
                }
            } catch (ignored: Throwable) {
                null
            }
            // Here error takes precedence over reason, the reverse of the fallback order used in
            // mutateSkill.
            AgentSkillEnableResponse(
                statusCode = httpException.code(),
                message = body?.message,
                error = body?.error ?: body?.reason,
            )
        } catch (exception: Exception) {
            val httpCode = (exception as? HttpException)?.code()
            val message = "updateSkillEnabled request failed: dataId=$dataId, targetEnabled=$targetEnabled, " +
                "httpCode=$httpCode, error=${exception.javaClass.simpleName}, message=${exception.message}"
            if (exception is ProbeException) {
                Timber.tag("AgentSkillRepository").w(exception, message)
            } else {
                Timber.tag("AgentSkillRepository").e(exception, message)
            }
            // Other failures are logged and collapse to null, just like a non-success envelope.
            null
        }
    }
}
