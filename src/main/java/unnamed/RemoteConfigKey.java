/*
 * Lists remote configuration keys, each tied to the string returned by getValue. The enum's
 * position in its declaration and its string key are separate, so lookups should use getValue
 * rather than name().
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemoteConfigKey {
    /**
     * Declaration order fixes ordinal() and the order of entries. Adding new constants at the end
     * keeps existing ordinals; reordering changes them.
     */
    REVIEW("review"),
    HARDWARE_ENABLED("hardware_enabled"),
    HARDWARE_REVIEW_ENABLED("hardware_review_enabled"),
    REVIEW_CONFIG("review_config"),
    LATEST_VERSION("latest_version"),
    DOWNLOAD_URL("download_url"),
    WHISPER_COST_TOKEN("whisper_cost_token"),
    INAPP_OFFER_CODE("inapp_offer_code"),
    LONG_AUDIO_MINUTES("long_audio_minutes"),
    CLIENT_EXPIRED_TIME("client_expired_time"),
    TODO_KEYWORDS("todo_keywords"),
    INVITE_MAX_NUM("invite_max_num"),
    INVITE_ENABLE("invite_enable"),
    TRANSLATE_ORIGINAL_BATCH_NUM("translate_original_batch_num"),
    SHOW_FREE_USER_SUBSCRIPTION("show_free_user_subscription"),
    TRANSCRIPTION_QUERY_INTERVAL("transcription_query_interval"),
    MEMBER_FREE_TRANSCRIPTION_MINUTES("member_free_transcription_minutes"),
    SETTING_BANNER("setting_banner"),
    TRANSCRIPTION_FREE_MINUTES("transcription_free_minutes"),
    USER_INIT_TOKEN("user_init_token"),
    PURCHASE_MODEL("purchase_model"),
    CLIP_CONFIG("clip_config"),
    EDITOR_CONFIG("editor_config"),
    ATTACHMENTS_MAX_SIZE("attachments_max_size"),
    /**
     * The string is "hotwords_...", without the underscore that the constant name has, so
     * name().toLowerCase() would not produce it.
     */
    HOT_WORDS_LIMIT_FREE_USER("hotwords_limit_free_user"),
    HOT_WORDS_LIMIT_PREMIUM_USER("hotwords_limit_premium_user"),
    SENTENCE_MAX_DURATION("sentence_max_duration"),
    WEAR_ENTRY_VISIBLE("wear_entry_visible"),
    SHARED_LINK_ENABLE("shared_link_enable"),
    INVITE_CODE_URL("invite_code_url"),
    INVITE_INVITEE_TOKEN("invite_invitee_token"),
    INVITE_INVITOR_TOKEN("invite_invitor_token"),
    FREE_USER_MAX_TOKEN("free_user_max_token"),
    PREMIUM_USER_MAX_TOKEN("premium_user_max_token"),
    FREE_USER_WEEKLY_TOKEN("free_user_weekly_token"),
    FREE_USER_SPACE_SIZE("free_user_space_size"),
    PREMIUM_USER_SPACE_SIZE("premium_user_space_size"),
    FREE_USER_AUDIO_MAX_DURATION("free_user_audio_max_duration"),
    PREMIUM_USER_AUDIO_MAX_DURATION("premium_user_audio_max_duration"),
    FREE_USER_MEMORY_DAYS("free_user_memory_days"),
    MEMBERSHIP_LIMITS("membership_limits"),
    /** The minutes a free user may record (the recording service's getFreeMinutes). */
    FREE_USER_AUDIO_MINUTES("free_user_audio_minutes");

    /**
     * The key string as it is spelled remotely, returned unchanged by getValue.
     */
    private final String value;

    RemoteConfigKey(String value) {
        this.value = value;
    }

    /**
     * Returns the same cached list on every call.
     */
    public static EnumEntries<RemoteConfigKey> getEntries() {
        return entries;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Declared after the constants, so it is built during class initialisation once all constants
     * exist, in declaration order.
     */
    private static final EnumEntries<RemoteConfigKey> entries = EnumEntriesKt.enumEntries(values());
}
