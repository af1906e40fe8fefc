/*
 * Three share-related actions, each carrying a string tag; ATTACHMENTS_EXPAND and
 * MEMO_PREVIEW_NORMALIZE carry the same tag.
 */
package unnamed;

public enum ShareActionType {
    ATTACHMENTS_EXPAND("note_detail"),
    SHARE_CONTENT_BUILD("shared_note_export"),
    MEMO_PREVIEW_NORMALIZE("note_detail");

    public final String tag;

    ShareActionType(String str) {
        this.tag = str;
    }
}
