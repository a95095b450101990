/*
 * Enumerates the battery event kinds with fixed numbers 0 to 3, serving both as a proto enum and
 * as a Parcelable. A parcel carries only the number, and reading one maps it back through
 * forNumber.
 */
package unnamed;

public enum BatteryEventType implements ProtoEnum, android.os.Parcelable {
    UNKNOWN(0),
    SCREEN_ON(1),
    DND_ON(2),
    AIRPLANE_ON(3);

    public final int value;

    BatteryEventType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public static BatteryEventType forNumber(int number) {
        switch (number) {
            case 0:
                return UNKNOWN;
            case 1:
                return SCREEN_ON;
            case 2:
                return DND_ON;
            case 3:
                return AIRPLANE_ON;
            default:
                // Numbers outside 0 to 3 give null, so a parcel holding, say, 7 unparcels to null
                // rather than throwing.
                return null;
        }
    }

    @Override
    public final String toString() {
        // Prints the number, not the name, so SCREEN_ON.toString() is "1".
        return Integer.toString(value);
    }

    public static final Creator<BatteryEventType> CREATOR = new Creator<BatteryEventType>() {
        @Override
        public BatteryEventType createFromParcel(android.os.Parcel in) {
            return forNumber(in.readInt());
        }

        @Override
        public BatteryEventType[] newArray(int size) {
            return new BatteryEventType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(value);
    }
}
