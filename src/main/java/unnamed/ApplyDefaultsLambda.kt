package unnamed

object ApplyDefaultsLambda : SingleParamCallback<ItemEvent, Unit> {
    override fun invoke(receiver: ItemEvent) {
        receiver.set(ItemUpdater.markerKey, Unit)
    }
}
