package unnamed;

import android.hardware.display.BrightnessConfiguration;

public final class BrightnessConfigBuilder {
    public static final BrightnessConfiguration buildBrightnessConfiguration(BrightnessCurveBuilder brightnessCurveBuilder, int i, MessageBuilder protoBuilder, PrefsStore prefsStore, BrightnessConfigHelper brightnessConfigHelper) {
        CurvePoints curvePoints = brightnessCurveBuilder.toCurvePoints(true, 0.0f);
        BrightnessConfiguration.Builder shortTermModelUpperLuxMultiplier = new BrightnessConfiguration.Builder(curvePoints.lux, curvePoints.nits).setDescription(new StringBuilder(19).append("modelId:").append(i).toString());
        if (AlertDialogs.isSupported()) {
            boolean z = true;
            try {
                BrightnessConfiguration defaultBrightnessConfiguration = brightnessConfigHelper.displayManager.getDefaultBrightnessConfiguration();
                long longValue = ((Long) prefsStore.shortTermTimeoutFlag.getValue()).longValue();
                boolean z2 = longValue >= 0;
                if (z2) {
                    shortTermModelUpperLuxMultiplier.setShortTermModelTimeoutMillis(longValue);
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    FormatConfig formatConfig = (FormatConfig) protoBuilder.instance;
                    FormatConfig formatConfig2 = FormatConfig.DEFAULT_INSTANCE;
                    formatConfig.bitField0 |= 2048;
                    formatConfig.timestamp = longValue;
                } else if (defaultBrightnessConfiguration != null) {
                    long shortTermModelTimeoutMillis = defaultBrightnessConfiguration.getShortTermModelTimeoutMillis();
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    FormatConfig formatConfig3 = (FormatConfig) protoBuilder.instance;
                    FormatConfig formatConfig4 = FormatConfig.DEFAULT_INSTANCE;
                    formatConfig3.bitField0 |= 2048;
                    formatConfig3.timestamp = shortTermModelTimeoutMillis;
                }
                float floatValue = ((Float) prefsStore.upperLuxMultiplierFlag.getValue()).floatValue();
                boolean z3 = floatValue > 0.0f;
                if (z3) {
                    shortTermModelUpperLuxMultiplier.setShortTermModelUpperLuxMultiplier(floatValue);
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    FormatConfig formatConfig5 = (FormatConfig) protoBuilder.instance;
                    FormatConfig formatConfig6 = FormatConfig.DEFAULT_INSTANCE;
                    formatConfig5.bitField0 |= 4096;
                    formatConfig5.scaleX = floatValue;
                } else if (defaultBrightnessConfiguration != null) {
                    float shortTermModelUpperLuxMultiplier2 = defaultBrightnessConfiguration.getShortTermModelUpperLuxMultiplier();
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    FormatConfig formatConfig7 = (FormatConfig) protoBuilder.instance;
                    FormatConfig formatConfig8 = FormatConfig.DEFAULT_INSTANCE;
                    formatConfig7.bitField0 |= 4096;
                    formatConfig7.scaleX = shortTermModelUpperLuxMultiplier2;
                }
                float floatValue2 = ((Float) prefsStore.lowerLuxMultiplierFlag.getValue()).floatValue();
                if (floatValue2 <= 0.0f) {
                    z = false;
                }
                if (z) {
                    shortTermModelUpperLuxMultiplier.setShortTermModelLowerLuxMultiplier(floatValue2);
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    FormatConfig formatConfig9 = (FormatConfig) protoBuilder.instance;
                    FormatConfig formatConfig10 = FormatConfig.DEFAULT_INSTANCE;
                    formatConfig9.bitField0 |= 8192;
                    formatConfig9.scaleY = floatValue2;
                } else if (defaultBrightnessConfiguration != null) {
                    float shortTermModelLowerLuxMultiplier = defaultBrightnessConfiguration.getShortTermModelLowerLuxMultiplier();
                    if (protoBuilder.isBuilt) {
                        protoBuilder.copyOnWrite();
                        protoBuilder.isBuilt = false;
                    }
                    FormatConfig formatConfig11 = (FormatConfig) protoBuilder.instance;
                    FormatConfig formatConfig12 = FormatConfig.DEFAULT_INSTANCE;
                    formatConfig11.bitField0 |= 8192;
                    formatConfig11.scaleY = shortTermModelLowerLuxMultiplier;
                }
                if (protoBuilder.isBuilt) {
                    protoBuilder.copyOnWrite();
                    protoBuilder.isBuilt = false;
                }
                FormatConfig formatConfig13 = (FormatConfig) protoBuilder.instance;
                FormatConfig formatConfig14 = FormatConfig.DEFAULT_INSTANCE;
                formatConfig13.bitField0 |= 1024;
                // Set when any short-term model value came from the flags rather than the defaults.
                formatConfig13.enabled = z2 || z3 || z;
            } catch (NoSuchMethodError e) {
            }
        }
        return shortTermModelUpperLuxMultiplier.build();
    }
}
