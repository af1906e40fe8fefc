/*
 * Gson-mapped prompt settings: content, author, title, type, model choices, level, sampling values
 * and round count, with defaults for absent fields.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.lorleto.prirelia.common.data.db.CustomJsonAdapter.PromptTypeAdapter

/**
 * type is read and written through PromptTypeAdapter and falls back to PromptType.NONE.
 */
data class AppPrompt(
    var content: String? = null,
    var author: String? = null,
    var title: String? = null,

    @JsonAdapter(PromptTypeAdapter::class)
    var type: PromptType = PromptType.NONE,
    var model: String = "",
    var thinkingModel: String = "",
    var level: Int = 1,
    var temperature: Float? = null,
    var topP: Float? = null,
    var chatRound: Int = 10,
)
