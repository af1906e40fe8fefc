/*
 * Emits a null request, carrying no text, into the fetcher's request channel.
 */
package unnamed

suspend fun CreateNewTagDialogFlowEmit(fetcher: ChatSuggestionFetcher) {
    fetcher.requestChannel.emit(null)
}
