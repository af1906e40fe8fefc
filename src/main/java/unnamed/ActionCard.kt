/*
 * Holds an action card's settings: its name, its prompt text, its model choice and its sampling
 * values. The `type` and `level` fields are read and written through custom Gson adapters. A card
 * built from a UserPrompt is always CUSTOM, and for CUSTOM cards getModelName prefers the model
 * stored on the user-custom prompt in ConfigManager. equals and hashCode cover all twenty
 * constructor properties, so two cards match only when every field matches.
 */
package unnamed

import android.content.Context
import com.google.gson.annotations.JsonAdapter
import com.lorleto.prirelia.common.data.db.CustomJsonAdapter.ActionCardTypeAdapter
import com.lorleto.prirelia.common.data.db.CustomJsonAdapter.ModelLevelAdapter

/**
 * The default id comes from IdGenerator2.newId() on each construction, so two cards built with
 * defaults are equal only if those ids match.
 */
data class ActionCard(
    var id: String = IdGenerator2.newId(),
    var name: String = "",
    var emoji: String? = null,
    @JsonAdapter(ActionCardTypeAdapter::class)
    var type: ContentFormat = ContentFormat.NONE,
    var localName: String? = null,
    var description: String? = null,
    var promptDetail: String? = null,
    var promptDisplay: String? = null,
    var promptStyle: String? = null,
    var template: String? = null,
    var author: String? = null,
    var thinking: Int = 0,
    var model: String = "",
    var thinkingModel: String = "",
    var tabs: List<Int>? = null,
    var temperature: Float? = null,
    var topP: Float? = null,
    @JsonAdapter(ModelLevelAdapter::class)
    var level: EditorMode = EditorMode.NORMAL,
    var chatRound: Int = 10,
    var language: String = ""
) {
    /**
     * For a CUSTOM card this returns the model of the USER_CUSTOM prompt when ConfigManager has
     * one. Otherwise, and for every other type, it returns the card's own model, which defaults to
     * an empty string.
     */
    fun getModelName(context: Context): String {
        if (type == ContentFormat.CUSTOM) {
            val defaultPrompt = ConfigManager.getInstance(context)
                .getPrompt(PromptType.USER_CUSTOM)
            if (defaultPrompt != null) {
                return defaultPrompt.model
            }
        }
        return model
    }

    /**
     * The prompt's content becomes promptDetail, and every unlisted property keeps its default,
     * for example chatRound 10, thinking 0 and model "".
     */
    constructor(prompt: UserPrompt) : this(
        id = prompt.id,
        name = prompt.name,
        emoji = prompt.emoji,
        type = ContentFormat.CUSTOM,
        promptDetail = prompt.content,
        language = prompt.language,
    )

    /**
     * Only a null localName falls back to name, so an empty localName still wins.
     */
    fun displayName() = localName ?: name

    /**
     * Compares every property in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCard) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (emoji != other.emoji) return false
        if (type != other.type) return false
        if (localName != other.localName) return false
        if (description != other.description) return false
        if (promptDetail != other.promptDetail) return false
        if (promptDisplay != other.promptDisplay) return false
        if (promptStyle != other.promptStyle) return false
        if (template != other.template) return false
        if (author != other.author) return false
        if (thinking != other.thinking) return false
        if (model != other.model) return false
        if (thinkingModel != other.thinkingModel) return false
        if (tabs != other.tabs) return false
        // 按装箱对象比较 Float，而非 IEEE 浮点比较
        if ((temperature as Any?) != (other.temperature as Any?)) return false
        // The boxed comparison makes NaN equal to NaN and 0.0f differ from -0.0f, which keeps
        // equals consistent with the Float hashCode used below.
        if ((topP as Any?) != (other.topP as Any?)) return false
        if (level != other.level) return false
        if (chatRound != other.chatRound) return false
        if (language != other.language) return false
        return true
    }

    /**
     * Folds the properties in the same order as equals, multiplying by 31 each step, and a null
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (emoji?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (localName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (promptDetail?.hashCode() ?: 0)
        result = 31 * result + (promptDisplay?.hashCode() ?: 0)
        result = 31 * result + (promptStyle?.hashCode() ?: 0)
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        // Int fields add their raw value, so chatRound 10 adds 10 at its step.
        result = 31 * result + thinking
        result = 31 * result + model.hashCode()
        result = 31 * result + thinkingModel.hashCode()
        result = 31 * result + (tabs?.hashCode() ?: 0)
        result = 31 * result + (temperature?.hashCode() ?: 0)
        result = 31 * result + (topP?.hashCode() ?: 0)
        result = 31 * result + level.hashCode()
        result = 31 * result + chatRound
        result = 31 * result + language.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionCard(id=$id, name=$name, emoji=$emoji, type=$type, localName=$localName, " +
        "description=$description, promptDetail=$promptDetail, promptDisplay=$promptDisplay, " +
        "promptStyle=$promptStyle, template=$template, author=$author, thinking=$thinking, " +
        "model=$model, thinkingModel=$thinkingModel, tabs=$tabs, temperature=$temperature, " +
        "topP=$topP, level=$level, chatRound=$chatRound, language=$language)"

    companion object {
        /**
         * Nothing in this class assigns this value, and emoji itself defaults to null.
         */
        const val DEFAULT_EMOJI = "✨"
    }
}
