/*
 * Lists fifteen named origins, each carrying a wireName string that is its constant name in
 * lowercase, such as SHARE_IMPORT with share_import.
 */
package unnamed;

public enum EntryPoint {
    UNKNOWN("unknown"),
    SHARE_IMPORT("share_import"),
    LINK_IMPORT("link_import"),
    RING_IMPORT("ring_import"),
    WEARABLE_ASK("wearable_ask"),
    RECORDER_FINALIZE("recorder_finalize"),
    RING_BACKGROUND("ring_background"),
    ASK_VOICE("ask_voice"),
    RING_GESTURE("ring_gesture"),
    RESTORE_BACKUP("restore_backup"),
    HOME_VOICE("home_voice"),
    VOICE_SERVICE("voice_service"),
    EDITOR_VOICE("editor_voice"),
    TEMPLATE_VOICE("template_voice"),
    NOTE_MERGE("note_merge");

    /**
     * Set once per constant at construction and never reassigned.
     */
    public final String wireName;

    private EntryPoint(String wireName) {
        this.wireName = wireName;
    }
}
