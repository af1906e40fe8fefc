/*
 * Validates a bundle of default event parameters and stores the result as the new defaults. When
 * run, it starts from a copy of the stored defaults and handles each incoming entry: it merges the
 * entry, removes the key when the value is null, or rejects the entry with a warning. It then
 * trims the merged bundle to a parameter limit chosen by a version check. Finally it saves the
 * bundle in the config and passes it to the event sink. An empty input bundle skips all of this
 * and replaces the defaults as is.
 */
package unnamed;

import android.os.Bundle;

import java.util.TreeSet;

public final class SetDefaultParamsTask implements Runnable {
    public final AnalyticsOwner owner;
    public final Bundle params;

    public SetDefaultParamsTask(AnalyticsOwner owner, Bundle params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void run() {
        ConfigHolder config;
        AnalyticsOwner analyticsOwner = owner;
        AnalyticsEventListener listener = analyticsOwner.analyticsListener;
        AnalyticsServices services = analyticsOwner.services;
        Bundle bundle = params;
        Bundle bundleCopy = null;
        // An empty bundle is not merged, so it becomes the stored defaults directly and earlier
        // defaults are dropped.
        if (!bundle.isEmpty()) {
            config = services.config;
            ParamValidator validator = services.validator;
            ParamLimits limits = services.limits;
            AnalyticsLogger logger = services.logger;
            AnalyticsServices.checkInitialized(config);
            Bundle bundle2 = config.defaultParams.get();
            // Entries are merged onto a copy of the current defaults, so keys absent from params
            // keep their old values.
            bundleCopy = new Bundle(bundle2);
            for (String str : bundle.keySet()) {
                Object obj = bundle.get(str);
                // Only null, String, Long and Double values pass this check. Any other type is
                // logged, and it is also reported with code 27 when isReportableType accepts it.
                if (obj != null && !(obj instanceof String) && !(obj instanceof Long) && !(obj instanceof Double)) {
                    AnalyticsServices.checkInitialized(validator);
                    if (ParamValidator.isReportableType(obj)) {
                        ParamValidator.reportError(listener, null, 27, null, null, 0);
                    }
                    AnalyticsServices.checkLoggerInitialized(logger);
                    logger.warn.logWithValues("Invalid default event parameter type. Name, value", str, obj);
                } else {
                    if (ParamValidator.isInvalidName(str)) {
                        AnalyticsServices.checkLoggerInitialized(logger);
                        logger.warn.logNamed(str, "Invalid default event parameter name. Name");
                    } else if (obj == null) {
                        bundleCopy.remove(str);
                    } else {
                        AnalyticsServices.checkInitialized(validator);
                        limits.getClass();
                        // A value that isValidValue rejects is dropped without a warning at this
                        // point.
                        if (validator.isValidValue("param", str, 500, obj)) {
                            validator.putValue(str, bundleCopy, obj);
                        }
                    }
                }
            }
            AnalyticsServices.checkInitialized(validator);
            ParamValidator validator2 = limits.services.validator;
            AnalyticsServices.checkInitialized(validator2);
            // The limit is 100 parameters when hasMinVersion passes for the given version, and 25
            // otherwise.
            int paramLimit = validator2.hasMinVersion(201500000) ? 100 : 25;
            if (bundleCopy.size() > paramLimit) {
                int i = 0;
                TreeSet<String> treeSet = new TreeSet<>(bundleCopy.keySet());
                // Keep the first parameters in key order, drop the rest
                for (String str2 : treeSet) {
                    i++;
                    // For example, with 30 keys and a limit of 25, the 26th to 30th keys in sorted
                    // order are removed. Removal changes only bundleCopy, not the TreeSet being
                    // iterated.
                    if (i > paramLimit) {
                        bundleCopy.remove(str2);
                    }
                }
                AnalyticsServices.checkInitialized(validator);
                // Overflow is reported once with code 26, however many keys were dropped.
                ParamValidator.reportError(listener, null, 26, null, null, 0);
                AnalyticsServices.checkLoggerInitialized(logger);
                logger.warn.logMessage("Too many default event parameters set. Discarding beyond event parameter limit");
            }
        } else {
            bundleCopy = bundle;
        }
        AnalyticsServices.checkInitialized(services.config);
        config = services.config;
        // The same bundle is stored in the config and then forwarded to the event sink.
        config.defaultParams.set(bundleCopy);
        services.eventSink().setDefaultParams(bundleCopy);
    }
}
