package unnamed

/**
 * The keys of the signed-in user's settings, which the server keeps with the account (the list of
 * settings a sign-in hands back) and the app keeps in [ConfigManager]. value is the key's string.
 */
enum class SettingKey(val value: String) {
    AUTO_TAG("auto_tag"),
    ONLY_EXIST_TAG("only_exist_tag"),
    ONLY_PRIORITY_TAG("only_priority_tag"),
    PRIORITY_TAGS("priority_tags"),
    TOPIC_ORDER("topic_order"),
    IS_SHOW_SIDEBAR_TOPICS("is_show_sidebar_topics"),
    IS_SHOW_RATING("is_show_rating"),
    MY_CONTACT_REMARK("my_contact_remark"),
    TODO_NOTIFICATION("todo_notification"),
    OBSIDIAN_VAULT("obsidian_vault"),
    SPEECH_TRANSCRIPTION_LANGUAGE("speech_transcription_language"),
    MEMORY_SWITCH("memory_switch"),
    LONG_AUDIO_SUMMARY_TEMPLATE_ID("long_audio_summary_template_id"),
    TRANSCRIPTION_HISTORY_SYNC_ENABLED("transcription_history_sync_enabled"),
}
