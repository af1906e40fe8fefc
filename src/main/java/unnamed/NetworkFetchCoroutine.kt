/*
 * Turns a network response into a source fetch result tagged as network data, using the fetcher's
 * url as the disk cache key.
 */
package unnamed

class NetworkFetchCoroutine(
    private val fetcher: NetworkFetcher,
) {
    suspend fun fetch(request: NetworkResponse): SourceFetchResult {
        // A response without a body throws IllegalStateException rather than producing a result.
        val body = request.body ?: error("body == null")

        val diskCacheKey = fetcher.url

        val sourceFetchResult = SourceFetchResult(
            NetworkFetcher.c(fetcher, body),
            NetworkFetcher.f(diskCacheKey, request.headers.a()),
            DataSource.NETWORK
        )

        return sourceFetchResult
    }
}
