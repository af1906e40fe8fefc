/*
 * Gson-mapped membership limits; each field defaults to null when its key is absent from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MembershipLimitPayload(
    @SerializedName("audio_max_duration") val audioMaxDuration: Int? = null,
    @SerializedName("space_size") val spaceSize: Int? = null,
    @SerializedName("hot_words_limit") val hotWordsLimit: Int? = null,
) {
    /**
     * Builds a new limit field by field, combining each payload value with the matching fallback
     * value through takePositiveOr.
     */
    fun resolve(limit: ResolvedMembershipLimit): ResolvedMembershipLimit {
        return ResolvedMembershipLimit(
            audioMaxDuration = audioMaxDuration.takePositiveOr(limit.audioMaxDuration),
            spaceSize = spaceSize.takePositiveOr(limit.spaceSize),
            hotWordsLimit = hotWordsLimit.takePositiveOr(limit.hotWordsLimit),
        )
    }
}
