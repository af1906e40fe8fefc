package unnamed

/**
 * Which configured prompt a request uses, by the code the prompt configuration stores it under.
 */
enum class PromptType(val value: String) {
    NONE("none"),
    CUSTOM("custom"),
    USER_CUSTOM("user_custom"),
    TEXT_SUMMARY("text_summary"),
    UPDATE_SUMMARY("update_summary"),
    WEB_LINK_SUMMARY("web_link_summary"),
    VIDEO_LINK_SUMMARY("video_link_summary"),
    PODCAST_LINK_SUMMARY("podcast_link_summary"),
    AUDIO_NOTE_COMPLETION("audio_note_completion"),
    CREATE_TEMPLATE("create_template"),
    CREATE_TOPIC("create_topic"),
    TRANSLATE_ORIGINAL("translate_original"),
    INPUT_WRAPPER("input_wrapper"),
}
