package unnamed

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag

/**
 * The keyboard history's sync calls on the maker's server (KeyboardHistoryStore.syncHistory and
 * pullHistory): the versions of the user's records, the records of the given ids, and the upload
 * of local changes. Each answers the server's envelope, its data encrypted with the payload key.
 */
interface HistorySyncService {
    @POST("prirelia/keyboard/history/versions")
    suspend fun fetchVersions(@Body request: VersionListRequest, @Tag session: CachedTokenResolver): ErrorResponse

    @POST("prirelia/keyboard/history/records")
    suspend fun submit(@Body request: PagedIdsRequest, @Tag session: CachedTokenResolver): ErrorResponse

    @POST("prirelia/keyboard/history/upload")
    suspend fun upload(@Body request: RecordListResponse, @Tag session: CachedTokenResolver): ErrorResponse
}

/** The versions request carries only the client's info. */
typealias VersionListRequest = ApiClientHolder

/** The server's version of each of the user's records; error is null on success. */
data class VersionListResponse(
    val error: String? = null,
    val versions: List<TranscriptionHistoryVersion>? = null,
)

/** One page of the pulled records: the page number (status) and the count of pages. */
data class HistoryPullResponse(
    val error: String? = null,
    @SerializedName("page") val status: Int = 0,
    @SerializedName("page_count") val count: Int = 0,
    val records: List<TranscriptionHistoryRecord> = emptyList(),
)

/** The upload's answer: a batch-level status (null on success) and one result a record sent. */
data class HistoryUploadResponse(
    val status: String? = null,
    val results: List<TranscriptionHistoryWriteResult> = emptyList(),
)

/** How many days local-only history is kept (the keyboard settings' choice); 0 keeps it all. */
object HistoryRetention {
    fun getRetentionDays(context: Context): Int =
        context.getSharedPreferences("keyboard_voice", Context.MODE_PRIVATE).getInt("history_retention_days", 0)
}

/** A new revision of a history entry: 32 hex characters, as the entries' ids. */
object RevisionIds {
    fun newRevisionId(): String = UUID.randomUUID().toString().replace("-", "")
}

/** The history server refused the request (INVALID_REQUEST, INVALID_IDS, INVALID_RECORDS). */
class InvalidHistoryRequestException(message: String) : IllegalStateException(message)
