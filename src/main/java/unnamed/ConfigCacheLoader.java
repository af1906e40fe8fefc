/*
 * Fills a bounded per-app config cache on a miss. create checks the ConfigStore is active, reads
 * the stored record for the app id from its database, parses and stores it, then returns the entry
 * from the store's snapshot.
 */
package unnamed;

public final class ConfigCacheLoader
extends BoundedCache {
    public final ConfigStore cache;

    public ConfigCacheLoader(ConfigStore store) {
        // The bounded cache is given a capacity of 20.
        super(20);
        this.cache = store;
    }

    @Override
    public final Object create(Object key) {
        String appId = (String)key;
        Preconditions5.checkNotEmpty(appId);
        ConfigStore store = this.cache;
        store.checkActive();
        Preconditions5.checkNotEmpty(appId);
        ConfigDatabase database = store.storage.database;
        MeasurementRuntime.checkInitialized(database);
        NamedBytes record = database.queryConfig(appId);
        // With no stored record, create returns null before any logging, parsing or store update.
        if (record == null) {
            return null;
        }
        EventLog log = store.service.log;
        Components.checkReady(log);
        log.debug.report(appId, "Populate EES config from database on cache miss. appId");
        store.putConfig(appId, store.parseConfig(appId, record.data));
        // The value comes back from the store's snapshot after putConfig, not from the parse
        // result directly.
        return (CachedConfig)store.configs.snapshot().get(appId);
    }
}
