/*
 * Emits null on the fetcher's request channel, a request without any text.
 */
package unnamed

suspend fun CreateNewTagDialogFlowEmitThird(fetcher: ChatSuggestionFetcher) {
    fetcher.requestChannel.emit(null)
}
