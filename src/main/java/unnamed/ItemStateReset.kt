/*
 * Reapplies the holder's stored values to anchors D, F, C and E, in that order.
 */
package unnamed

object ItemStateReset : Function1<AnchorHolder, Unit> {
    override fun invoke(holder: AnchorHolder) {
        holder.values.let { values ->
            holder.anchorD.applyAnchor(values.valueD)
            holder.anchorF.applyAnchor(values.valueF)
            // Unlike ItemStateUpdater, this also reapplies anchor C.
            holder.anchorC.applyAnchor(values.valueC)
            holder.anchorE.applyAnchor(values.valueE)
        }
    }
}
