/*
 * Turns a network response into a SourceFetchResult. When fetcher.d yields a source, the result
 * wraps fetcher.i of it; otherwise the response body is read fully and wrapped as a file source.
 * Each call updates source and sourceResponse.
 */
package unnamed

/** Fetches data from a network [NetworkResponse]. */
class NetworkFetchResult(
  var source: wve.c?,
  private val fetcher: NetworkFetcher,
  var sourceResponse: NetworkResponse?,
  private val cacheStrategy: l9m,
) {
  suspend operator fun invoke(currentResult: NetworkResponse): SourceFetchResult? {
    this.source = fetcher.d(source, sourceResponse, cacheStrategy, currentResult)
    fetcher.h(currentResult)
    if (source != null) {
      sourceResponse = fetcher.j(source!!)
      val imageSource = fetcher.i(source!!)
      return SourceFetchResult(imageSource, fetcher.f(fetcher.a, sourceResponse?.d?.a()), DataSource.NETWORK)
    }
    val body = currentResult.e ?: throw IllegalStateException("body == null")
    val buffer = body.useSuspending()
    // Only a positive buffer.b builds a file source; otherwise null is returned.
    if (buffer.b > 0) {
      val bufferSource = buffer.toFileSource(fetcher.e())
      return SourceFetchResult(bufferSource, fetcher.f(fetcher.a, currentResult.d.a()), DataSource.NETWORK)
    }
    return null
  }
}
