/*
 * An immutable capacity value paired with a rapid-learning flag. Equality and hashing use both
 * fields, and toString prints "Result(...)".
 */
package unnamed;

public final class CapacityResult {
    public final double capacity;
    private final boolean rapidLearning;

    public CapacityResult(double capacity, boolean rapidLearning) {
        this.capacity = capacity;
        this.rapidLearning = rapidLearning;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CapacityResult)) return false;
        CapacityResult result = (CapacityResult) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with a hash built from the double's bits.
        if (Double.compare(this.capacity, result.capacity) != 0) return false;
        return this.rapidLearning == result.rapidLearning;
    }

    @Override
    public final int hashCode() {
        // The capacity hash is multiplied by 31 before the flag hash is added, so swapping field
        // values changes the result.
        return Utils.hashDouble(this.capacity) * 31 + Utils.hashBoolean(this.rapidLearning);
    }

    @Override
    public final String toString() {
        double d = this.capacity;
        boolean isRapidLearning = this.rapidLearning;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Result(");
        stringBuilder.append("capacity=");
        stringBuilder.append(d);
        stringBuilder.append(", ");
        stringBuilder.append("isRapidLearning=");
        stringBuilder.append(isRapidLearning);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

}
