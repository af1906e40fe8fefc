package unnamed

/**
 * 按 key 缓存可组合 lambda，在 groupKey 与参数不变时复用已有的 lambda。
 *
 * @param parentContext 持有的父上下文
 * @param slotsProvider 提供用于查找条目的服务
 */
class ComposeCache(
    val parentContext: ParentContext,
    val slotsProvider: SlotTableProvider
) {
    // 按 key 保存的缓存条目
    val cache: ValueCache<Any, ComposableEntry> = CacheFactory.create()

    /**
     * 内部类，封装缓存中的条目。
     * @param groupKey 当前组的 key
     * @param key 缓存的 key
     * @param argument 缓存的值
     */
    inner class ComposableEntry(
        var groupKey: Int,
        val key: Any,
        val argument: Any?
    ) {
        var lambda: KeyedLambda? = null // 存储 Composable lambda
    }

    /**
     * 根据指定的组 key 和缓存 key 获取或生成一个 Composable lambda。
     * @param groupKey 当前组的 key
     * @param key 缓存的 key
     * @param argument 缓存的参数
     */
    fun rememberLambda(groupKey: Int, key: Any, argument: Any?): Function2<ComposerHandle, Int, Unit> {

        // 尝试从缓存中获取 entry
        val entry = this.cache.get(key)

        // Compared with equals; a changed groupKey or argument replaces the entry, so callers get
        // the same lambda instance only while both stay unchanged.
        if (entry == null || entry.groupKey != groupKey || entry.argument != argument) {
            // 如果缓存不存在或 groupKey/argument 不同
            val newEntry = ComposableEntry(groupKey, key, argument)
            // Stored before the lambda is built because the wrapper captures this entry.
            this.cache.put(key, newEntry)
            var lambda = newEntry.lambda

            // 创建一个新的 lambda 并将其存入缓存（818252804 为固定的 lambda key）
            if (lambda == null) {
                lambda = KeyedLambda(818252804, LambdaWrapper(this, newEntry), true)
                newEntry.lambda = lambda
            }
            return lambda
        }

        // 如果缓存存在，直接使用已缓存的 lambda
        var lambda = entry.lambda
        // Built lazily for an entry cached without one and stored, so later calls return this same
        // instance.
        if (lambda == null) {
            lambda = KeyedLambda(818252804, LambdaWrapper(this, entry), true)
            entry.lambda = lambda
        }
        return lambda
    }

    /**
     * 根据指定的 key 获取缓存中的值或通过服务查找值。
     * @param key 查找的 key
     */
    fun lookupValue(key: Any?): Any? {
        var value: Any? = null

        // A null key returns null without touching the cache or the provider.
        if (key != null) {
            // 如果提供了 key，尝试从缓存中获取 entry
            val entry = this.cache.get(key)
            if (entry != null) {
                // 如果缓存中存在 entry，则直接返回其参数
                value = entry.argument
            } else {
                // 如果缓存不存在，则通过 SlotTableProvider 获取服务
                val service = this.slotsProvider.invoke() as BaseService
                // Only reached on a cache miss; -1 means not found and yields null. The cast
                // throws if the provider returns something other than BaseService.
                val index = service.indexOf(key)
                if (index != -1) {
                    // 如果找到对应的 index，返回对应的值
                    value = service.itemAt(index)
                }
            }
        }

        return value
    }
}
