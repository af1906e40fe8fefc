/*
 * Fetch outcome that holds a decoded image, whether that image was sampled, and its data source.
 */
package unnamed

data class ImageFetchResult(
    val image: DecodedImage,
    val isSampled: Boolean,
    val dataSource: DataSource,
) : FetchOutcome
