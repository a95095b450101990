/*
 * Mutable record of one brightness slider change: start and end brightness, event time, lux
 * samples with their timestamps, and the flags and display settings in force. Fields are public
 * and set directly; only toString reads them here.
 */
package unnamed;

public final class SliderEvent {

    public static final GoogleLogger logger = GoogleLogger
            .forInjectedClassName("com/google/android/libraries/smartbattery/brightness/model/SystemSliderEvent");

    public float endBrightness;

    public long timestampMillis;

    public float[] luxValues;

    public long[] timestamps;

    public boolean isDefaultBrightnessConfig;

    public boolean isUserSetBrightness;

    public float startBrightness;

    public float powerBrightnessFactor = 1.0F;

    public String uniqueDisplayId = "";

    public boolean reduceBrightColors = false;

    public int reduceBrightColorsStrength = 0;

    public float reduceBrightColorsOffset = 0.0F;

    @Override
    public final String toString() {
        // Requires luxValues to be non-null and non-empty, since it prints only the first and last
        // samples; timestamps are left out.
        return startBrightness + "->" + endBrightness + " at " + timestampMillis
                + " lux " + luxValues[0] + "->" + luxValues[luxValues.length - 1] + "  powerBrightnessFactor:"
                + powerBrightnessFactor + " isDefaultBrightnessConfig:" + isDefaultBrightnessConfig + " isUserSetBrightness:" +
                isUserSetBrightness + " uniqueDisplayId:" + uniqueDisplayId + " reduceBrightColors:" + reduceBrightColors + " "
                + "reduceBrightColorsStrength:"
                + reduceBrightColorsStrength + " reduceBrightColorsOffset:" + reduceBrightColorsOffset;
    }
}
