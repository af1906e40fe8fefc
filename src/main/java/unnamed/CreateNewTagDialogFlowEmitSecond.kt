/*
 * Sends null through the fetcher's request channel, so the request holds no text.
 */
package unnamed

suspend fun CreateNewTagDialogFlowEmitSecond(fetcher: ChatSuggestionFetcher) {
    fetcher.requestChannel.emit(null)
}
