/*
 * Mutable holder for a date plus lux and brightness arrays; both constructors leave all fields
 * null.
 */
package unnamed;

import java.time.LocalDate;

public final class SliderCurve {
    public LocalDate date;
    public float[] lux;
    public float[] brightness;

    public SliderCurve() {}

    public SliderCurve(int i) {}
}
