/*
 * Builds the next draft from the current one. It replaces content with sourceText, clears
 * placeholder, sets the title and published attachments, and recomputes consumed.
 */
package unnamed

class SessionStateUpdater(
    private val resetTitle: Boolean,
    private val fallbackTitle: String,
    private val baseState: CardRecordingDraft,
    private val sourceText: String,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val state = input as CardRecordingDraft;
        // Title is fallbackTitle when resetTitle is false and null when it is true.
        val title = if (!this.resetTitle) this.fallbackTitle else null;
        // A consumed baseState keeps the current published attachments; otherwise baseState's
        // attachments are published.
        val attachments = if (this.baseState.isConsumed) {
            state.publishedAttachments
        } else {
            this.baseState.attachments
        };
        // consumed is true only if resetTitle is set, blocks equal the base's, every block is
        // serializable, and content, metadata and attachments equal the base's. One unserializable
        // block makes it false. content is compared before sourceText replaces it.
        val resetAttachments = this.resetTitle &&
            state.blocks == this.baseState.blocks;
        val attachCheck = if (!resetAttachments) {
            false
        } else {
            val noPending = state.blocks.none { !it.isSerializable };
            if (noPending) {
                val eq: Boolean =
                    state.content == this.baseState.content &&
                    state.metadata == this.baseState.metadata &&
                    state.attachments == this.baseState.attachments;
                eq;
            } else {
                false
            }
        };
        return state.copy(
            publishedAttachments = attachments,
            title = title,
            content = this.sourceText,
            placeholder = false,
            consumed = attachCheck,
        );
    }
}
