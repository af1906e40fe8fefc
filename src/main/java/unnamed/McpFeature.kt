/*
 * Groups title and description string resources with a Session used as icon.
 */
package unnamed

import androidx.annotation.StringRes

data class McpFeature(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val icon: Session
)
