package unnamed

/**
 * Content source content data class
 *
 * @property title The title of the content source
 * @property content The content of the content source
 * @property summary The summary of the content source
 */
data class AskContentSourceContent(
  var title: String? = null,
  var content: String? = null,
  var summary: String? = null,
)
