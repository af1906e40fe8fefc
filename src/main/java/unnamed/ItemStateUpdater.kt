/*
 * Reapplies stored values to anchors E, D and F in that order, leaving anchor C untouched.
 */
package unnamed

object ItemStateUpdater : Function1<AnchorHolder, Unit> {
    override fun invoke(holder: AnchorHolder) {
        holder.values.let { values ->
            holder.anchorE.applyAnchor(values.valueE)
            holder.anchorD.applyAnchor(values.valueD)
            holder.anchorF.applyAnchor(values.valueF)
        }
    }
}
