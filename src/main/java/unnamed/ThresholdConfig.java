/*
 * Protobuf-lite message holding an enabled flag, a scale and high and low integer thresholds, with
 * defaults of 40.0, 100 and -100 set in the constructor. dynamicMethod hands the runtime the
 * shared default instance, fresh instances, and g400 or tt00 objects built from the default
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ThresholdConfig
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    private static final ThresholdConfig defaultInstance;

    private boolean enabled_;
    private float scale_;
    private int highThreshold_;
    private int lowThreshold_;
    private int bitField0_;
    private int bitField1_;

    static {
        defaultInstance = new ThresholdConfig();
        // Registers the default instance through k when the class loads, before any other call can
        // need it.
        k(ThresholdConfig.class, defaultInstance);
    }

    public ThresholdConfig() {
        scale_ = 40.0f;
        highThreshold_ = 100;
        lowThreshold_ = -100;
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg, Object arg1) {
        int op = methodToInvoke.ordinal() + 1;
        switch (op) {
            case 1: {
                return Byte.valueOf((byte) 1);
            }
            case 3: {
                Object[] fields = {
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                ThresholdConfig instance = defaultInstance;
                ThresholdConfig template = instance;
                String schema = "";

                return new tt00(
                        template,
                        schema,
                        fields
                );
            }
            case 5: {
                ThresholdConfig defaultInstance =
                        ThresholdConfig.defaultInstance;

                return new g400(defaultInstance);
            }
            case 6: {
                return defaultInstance;
            }
            // Case 4 sits after default but still matches 4; only unlisted values, such as 2 or 7,
            // reach default and yield null.
            default: {
                return null;
            }
            case 4: {
                return new ThresholdConfig();
            }
        }
    }
}
