/*
 * Builds the BrightnessConfiguration handed to the display system from a brightness curve, and
 * records in a proto builder which short-term model settings took effect. The curve's lux and nits
 * arrays are always used, and the description carries the model id. On Android Q and later, three
 * short-term model values are read from PrefsStore: the timeout, the upper lux multiplier and the
 * lower lux multiplier. A value that passes its check is set on the configuration. Otherwise the
 * platform default's value is only recorded in the proto, and the configuration keeps its own
 * default. The caller builds the proto afterwards.
 */
package unnamed;

import android.hardware.display.BrightnessConfiguration;
import android.os.Build;

public final class BrightnessConfigBuilder {
    public static final BrightnessConfiguration buildBrightnessConfiguration(BrightnessCurveBuilder brightnessCurveBuilder, int i, MessageBuilder protoBuilder, PrefsStore prefsStore, BrightnessConfigHelper brightnessConfigHelper) {
        // The curve builder's lux and nits arrays become the two arrays passed to the
        // configuration builder.
        CurvePoints curvePoints = brightnessCurveBuilder.toCurvePoints(true, 0.0f);
        // The variable holds the BrightnessConfiguration.Builder itself. Capacity 19 is the 8
        // characters of "modelId:" plus at most 11 for an int, for example "modelId:-2147483648".
        BrightnessConfiguration.Builder shortTermModelUpperLuxMultiplier = new BrightnessConfiguration.Builder(curvePoints.lux, curvePoints.nits).setDescription(new StringBuilder(19).append("modelId:").append(i).toString());
        // The short-term model setters and getters are used only on Q and later; on older releases
        // the configuration has just the curve and the description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean z = true;
            // A NoSuchMethodError from any short-term call ends this block silently. Settings
            // already applied to the configuration and fields already written to the proto are
            // kept, and the configuration is still built.
            try {
                // The default may be null. In that case a flag value that fails its check is
                // neither applied nor recorded.
                BrightnessConfiguration defaultBrightnessConfiguration = brightnessConfigHelper.displayManager.getDefaultBrightnessConfiguration();
                long longValue = ((Long) prefsStore.shortTermTimeoutMillis.getValue()).longValue();
                // Zero is a valid timeout and only negative values count as unset; for example -1
                // falls through to the platform default.
                boolean z2 = longValue >= 0;
                if (z2) {
                    shortTermModelUpperLuxMultiplier.setShortTermModelTimeoutMillis(longValue);
                    // The builder is copied only before the first write after a build, and
                    // clearing the flag lets later writes skip the copy.
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    ModelEventDetail formatConfig = (ModelEventDetail) protoBuilder.instance;
                    ModelEventDetail formatConfig2 = ModelEventDetail.DEFAULT_INSTANCE;
                    // Bit 2048 marks the timeout field as present; bits 4096 and 8192 mark the two
                    // multipliers the same way, and bit 1024 marks the override flag.
                    formatConfig.bitField0 |= 2048;
                    formatConfig.shortTermTimeoutMillis = longValue;
                } else if (defaultBrightnessConfiguration != null) {
                    long shortTermModelTimeoutMillis = defaultBrightnessConfiguration.getShortTermModelTimeoutMillis();
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    ModelEventDetail formatConfig3 = (ModelEventDetail) protoBuilder.instance;
                    ModelEventDetail formatConfig4 = ModelEventDetail.DEFAULT_INSTANCE;
                    formatConfig3.bitField0 |= 2048;
                    formatConfig3.shortTermTimeoutMillis = shortTermModelTimeoutMillis;
                }
                float floatValue = ((Float) prefsStore.shortTermUpperLuxMultiplier.getValue()).floatValue();
                // Unlike the timeout, a multiplier must be strictly positive to be applied; 0.0 or
                // a negative value falls back to recording the default.
                boolean z3 = floatValue > 0.0f;
                if (z3) {
                    shortTermModelUpperLuxMultiplier.setShortTermModelUpperLuxMultiplier(floatValue);
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    ModelEventDetail formatConfig5 = (ModelEventDetail) protoBuilder.instance;
                    ModelEventDetail formatConfig6 = ModelEventDetail.DEFAULT_INSTANCE;
                    formatConfig5.bitField0 |= 4096;
                    formatConfig5.shortTermUpperLuxMultiplier = floatValue;
                } else if (defaultBrightnessConfiguration != null) {
                    float shortTermModelUpperLuxMultiplier2 = defaultBrightnessConfiguration.getShortTermModelUpperLuxMultiplier();
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    ModelEventDetail formatConfig7 = (ModelEventDetail) protoBuilder.instance;
                    ModelEventDetail formatConfig8 = ModelEventDetail.DEFAULT_INSTANCE;
                    formatConfig7.bitField0 |= 4096;
                    formatConfig7.shortTermUpperLuxMultiplier = shortTermModelUpperLuxMultiplier2;
                }
                float floatValue2 = ((Float) prefsStore.shortTermLowerLuxMultiplier.getValue()).floatValue();
                // z starts true and is cleared here, so it ends true only when the lower
                // multiplier passes this check, like z3 for the upper one.
                if (floatValue2 <= 0.0f) {
                    z = false;
                }
                if (z) {
                    shortTermModelUpperLuxMultiplier.setShortTermModelLowerLuxMultiplier(floatValue2);
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    ModelEventDetail formatConfig9 = (ModelEventDetail) protoBuilder.instance;
                    ModelEventDetail formatConfig10 = ModelEventDetail.DEFAULT_INSTANCE;
                    formatConfig9.bitField0 |= 8192;
                    formatConfig9.shortTermLowerLuxMultiplier = floatValue2;
                } else if (defaultBrightnessConfiguration != null) {
                    float shortTermModelLowerLuxMultiplier = defaultBrightnessConfiguration.getShortTermModelLowerLuxMultiplier();
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    ModelEventDetail formatConfig11 = (ModelEventDetail) protoBuilder.instance;
                    ModelEventDetail formatConfig12 = ModelEventDetail.DEFAULT_INSTANCE;
                    formatConfig11.bitField0 |= 8192;
                    formatConfig11.shortTermLowerLuxMultiplier = shortTermModelLowerLuxMultiplier;
                }
                // The override flag is written on every Q+ path that reaches here, so the proto
                // records false when all three values came from the default.
                if (protoBuilder.isBuilt) {
                    protoBuilder.copyOnWrite();
                    protoBuilder.isBuilt = false;
                }
                ModelEventDetail formatConfig13 = (ModelEventDetail) protoBuilder.instance;
                ModelEventDetail formatConfig14 = ModelEventDetail.DEFAULT_INSTANCE;
                formatConfig13.bitField0 |= 1024;
                // Set when any short-term model value came from the flags rather than the defaults.
                formatConfig13.shortTermOverridden = z2 || z3 || z;
            } catch (NoSuchMethodError e) {
            }
        }
        // The configuration is built even when the version check or the caught error skipped all
        // the short-term settings.
        return shortTermModelUpperLuxMultiplier.build();
    }
}
