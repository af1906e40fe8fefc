/*
 * Runs FillLinkRecordBlock with the content body, parser, article, note, existing draft and URL on
 * the background dispatcher, suspending the caller until the block finishes.
 */
package unnamed

import kotlinx.coroutines.withContext

private object FillLinkRecordContinuation {
    suspend fun fill(
        st: ContentBody,
        parser: LinkParser,
        context: Article,
        mode: Note2,
        existing: LinkDraft,
        url: String,
    ) {
        withContext(
            AppDispatchers.background,
            FillLinkRecordBlock(st, parser, context, mode, existing, url),
        )
    }
}
