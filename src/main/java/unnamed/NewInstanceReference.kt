/*
 * Zero-argument function reference to ReferencedModel's constructor; each invoke builds a new
 * ReferencedModel.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object NewInstanceReference : FunctionReferenceImpl(0, ReferencedModel::class.java, "<init>", "<init>()V", 0), Function0<Any> {
    override fun invoke(): Any {
        return ReferencedModel()
    }
}
