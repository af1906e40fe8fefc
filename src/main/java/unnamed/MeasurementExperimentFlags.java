/*
 * Exposes two measurement experiment reporting switches as boolean settings. Both are defined
 * once, when the class loads, through the shared flag factory with a default of true. Each
 * accessor reads the current setting value on every call instead of caching it.
 */
package unnamed;

public final class MeasurementExperimentFlags implements MeasurementExperimentApi {
    @Deprecated
    public static final BooleanSetting passthroughExperimentFlag;
    @Deprecated
    public static final BooleanSetting phenotypeExperimentFlag;

    static {
        FlagFactory factory = FlagSourceHolder.factory;
        // The string is the flag key, and true is the value used when no other value is supplied.
        passthroughExperimentFlag = factory.define("measurement.experiment.enable_passthrough_experiment_reporting", true);
        phenotypeExperimentFlag = factory.define("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }

    @Override
    public final boolean isPassthroughEnabled() {
        // The setting's value is unboxed to a primitive boolean on each read.
        return (Boolean) passthroughExperimentFlag.get();
    }

    @Override
    public final boolean isPhenotypeEnabled() {
        return (Boolean) phenotypeExperimentFlag.get();
    }
}
