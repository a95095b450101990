/*
 * Holds a fixed 200-microsecond window length, a deque size helper and a lux weighting function.
 */
package unnamed;

import java.util.Deque;
import java.util.concurrent.TimeUnit;

public final class LightBuffer {

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/brightness/model/LightBuffer");
    public static final long windowSize;

    static {
        TimeUnit unit = TimeUnit.MICROSECONDS;
        windowSize = unit.toMicros(200);
    }

    public static final int sizeOf(Deque deque) {
        return deque.size();
    }

    // Scales to thousands and adds a quadratic term.
    public static final float weightLux(float n) {
        float nps = n / 1000.0f;
        // Example: 20000 lux gives nps 20 and t 2, so the weight is 40.
        float t = 1 + nps / 20.0f;
        return nps * t;
    }

}
