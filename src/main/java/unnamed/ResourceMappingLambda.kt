/*
 * Wraps ResourceMapper.map as a function, supplying the Resources captured at construction.
 */
package unnamed

import android.content.res.Resources

class ResourceMappingLambda(private val resources: Resources) : (ResourceSpec) -> Any? {
    override fun invoke(spec: ResourceSpec): Any? = ResourceMapper.map(spec, resources)
}
