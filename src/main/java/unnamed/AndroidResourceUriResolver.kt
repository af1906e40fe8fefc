/*
 * Turns an android.resource URI that names a resource by type and name into one keyed by its
 * numeric id, found in the owning package's resources.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri

class AndroidResourceUriResolver : DataMapper {

    override fun resolve(value: Any?, resolverContext: ResolverContext): Any? {
        // A value that is not a Uri makes this cast throw.
        val uri = value as Uri

        if (uri.scheme != "android.resource") {
            return null
        }

        val authority = uri.authority
        if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
            val packageName = uri.authority ?: ""
            val resources = resolverContext.context.packageManager.getResourcesForApplication(packageName)
            val pathSegments = uri.pathSegments
            val resourceId = resources.getIdentifier(
                pathSegments[1],
                pathSegments[0],
                packageName
            )

            return if (resourceId != Resources.ID_NULL) {
                Uri.parse("android.resource://$packageName/$resourceId")
            } else {
                ErrorReporter.report(Messages.prefixed(uri, "Invalid android.resource URI: "))
                null
            }
        } else {
            return null
        }
    }
}
