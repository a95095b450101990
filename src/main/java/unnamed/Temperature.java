/*
 * Immutable value for one temperature reading: a row id, a timestamp and degrees Celsius, compared
 * by value.
 */
package unnamed;

public final class Temperature {
    public final long id;
    public final long timestamp;
    public final float temperatureCelsius;

    public Temperature(long id, long timestamp, float temperatureCelsius) {
        this.id = id;
        this.timestamp = timestamp;
        this.temperatureCelsius = temperatureCelsius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Temperature)) {
            return false;
        }
        Temperature temperature = (Temperature) obj;
        // Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f stay
        // unequal. This matches hashCode's use of floatToIntBits.
        return this.id == temperature.id && this.timestamp == temperature.timestamp && Float.compare(this.temperatureCelsius, temperature.temperatureCelsius) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes together with multiplier 31, in the same order that equals checks
        // the fields, so equal objects hash the same.
        return (((Utils.hashLong(this.id) * 31) + Utils.hashLong(this.timestamp)) * 31) + Float.floatToIntBits(this.temperatureCelsius);
    }

    @Override
    public final String toString() {
        return "Temperature(id=" + this.id + ", timestamp=" + this.timestamp + ", temperatureCelsius=" + this.temperatureCelsius + ")";
    }
}
