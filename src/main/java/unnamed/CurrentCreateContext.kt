/*
 * Immutable pair of an optional parent id and a tag list, which is empty by default.
 */
package unnamed

data class CurrentCreateContext(
  val parentId: String? = null,
  val tags: List<String> = emptyList()
)
