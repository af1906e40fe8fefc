/*
 * Stores Unit under ItemUpdater.markerKey on each ItemEvent it receives.
 */
package unnamed

object ApplyDefaultsLambda : Function1<ItemEvent, Unit> {
    override fun invoke(receiver: ItemEvent) {
        receiver.set(ItemUpdater.markerKey, Unit)
    }
}
