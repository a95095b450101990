package unnamed;

import java.time.LocalDate;

/**
 * Brightness data and the correlated brightness slider movements of a day.
 */
public final class DailySliderData {
    /** The date of this data */
    public LocalDate date;
    /** Brightness levels for the given day. */
    public float[] brightnessLevels;
    /** Lux levels for the given day. */
    public float[] luxLevels;

    public DailySliderData() {}

    /**
     * The int argument is not used; all fields keep their defaults.
     */
    public DailySliderData(int i) {}
}
