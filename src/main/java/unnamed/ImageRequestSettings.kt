/*
 * Holds one value per image request option, each read from a shared registry or a constant when
 * the object is built. Equality and hashing cover every field, so the result depends on how those
 * shared values compare. The fetcher factory enters the hash only as a fixed class hash, so two
 * instances that differ only in fetcher factory hash alike.
 */
package unnamed

import android.graphics.Bitmap

/** Settings holder filled with fixed defaults; the constructor argument is ignored. */
public class ImageRequestSettings(flags: Int) {

    /**
     * The value read here is discarded, so this line matters only through any side effects of the
     * access, which happen before the fields below are set.
     */
    init {
        RequestContexts.shared
    }

    public val imageLoader: TaskDispatcher = DispatcherRegistry.primary.current()
    public val transitionFactory: DispatcherHandle = SharedDispatcherHandle.instance
    /**
     * transformFactory and sizeResolver point to the same handle as transitionFactory.
     */
    public val transformFactory: DispatcherHandle = transitionFactory
    public val sizeResolver: DispatcherHandle = transformFactory
    public val fetcherFactory: ImageFetcher.Factory = DefaultFetcherFactory.instance
    public val precision: ScalePrecision = ScalePrecision.AUTOMATIC
    public val bitmapConfig: Bitmap.Config = BitmapConfigs.defaultConfig
    public val allowHardware: Boolean = true
    public val memoryCachePolicy: CacheMode = CacheMode.ENABLED
    /**
     * All three cache policies hold the same ENABLED mode.
     */
    public val diskCachePolicy: CacheMode = memoryCachePolicy
    public val networkCachePolicy: CacheMode = diskCachePolicy

    override fun equals(other: Any?): Boolean = this === other ||
            (other is ImageRequestSettings &&
                    imageLoader == other.imageLoader &&
                    transitionFactory == other.transitionFactory &&
                    transformFactory == other.transformFactory &&
                    sizeResolver == other.sizeResolver &&
                    fetcherFactory == other.fetcherFactory &&
                    precision == other.precision &&
                    bitmapConfig == other.bitmapConfig &&
                    allowHardware == other.allowHardware &&
                    memoryCachePolicy == other.memoryCachePolicy &&
                    diskCachePolicy == other.diskCachePolicy &&
                    networkCachePolicy == other.networkCachePolicy)

    override fun hashCode(): Int {
        var result = imageLoader.hashCode() * 31
        result = (transitionFactory.hashCode() + result) * 31
        result = (transformFactory.hashCode() + result) * 31
        result = (sizeResolver.hashCode() + result) * 31
        result = (ImageFetcher.Factory::class.java.hashCode() + result) * 31
        result = (precision.hashCode() + result) * 31
        // The two combineHash calls take the running value, a multiplier and a boolean: first
        // allowHardware with 31, then a constant false with 923521, which is 31 to the fourth
        // power.
        result = HashUtils.combineHash(
            HashUtils.combineHash((bitmapConfig.hashCode() + result) * 31, 31, allowHardware),
            923521,
            false
        )
        result = (memoryCachePolicy.hashCode() + result) * 31
        result = (diskCachePolicy.hashCode() + result) * 31
        // The last field is added without a final multiply by 31.
        return networkCachePolicy.hashCode() + result
    }
}
