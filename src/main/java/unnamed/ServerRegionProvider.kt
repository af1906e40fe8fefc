package unnamed

/** The server region of this edition: the mainland market's servers, or the global ones. */
object ServerRegionProvider {
    fun current(): ServerRegion =
        if (AppEdition.market == Market.Mainland) ServerRegion.Mainland else ServerRegion.Google
}
