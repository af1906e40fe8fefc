/*
 * A function object in which every call builds a new pif.
 */
package unnamed

object PifConstructorRef : () -> pif {
    override fun invoke() = pif()
}
