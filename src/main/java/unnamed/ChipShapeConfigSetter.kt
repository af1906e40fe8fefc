/*
 * Function object that stores the given chip shape on the config holder.
 */
package unnamed

object ChipShapeConfigSetter : (ConfigHolder, ChipShape) -> Unit {
    override fun invoke(holder: ConfigHolder, shape: ChipShape) {
        holder.chipShape = shape
    }
}
