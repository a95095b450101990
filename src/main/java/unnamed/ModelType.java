/*
 * Lists the model types, each with a fixed wire number from 0 to 11, and maps numbers back to
 * constants. forNumber and the shared verifier accept exactly those twelve numbers. Deprecated
 * constants keep their numbers, so stored or received values still resolve. TwoIntMessage's schema
 * uses the verifier for its model field.
 */
package unnamed;

public enum ModelType implements ProtoEnum {
    MODEL_UNKNOWN(0),
    MODEL_LAST_TIME_USED(1),
    @Deprecated
    DEPRECATED_MODEL_LAUNCH_TIMESTAMPS_LSTM(2),
    @Deprecated
    MODEL_LAUNCH_TIMESTAMPS_CONV(3),
    @Deprecated
    MODEL_LAUNCH_TIMESTAMPS_LSTM_V2(4),
    @Deprecated
    MODEL_USAGE_PRIOR(5),
    @Deprecated
    MODEL_LAUNCH_COUNT_MARKOV(6),
    @Deprecated
    MODEL_LAUNCH_TIMESTAMPS_BINARY_CONV(7),
    @Deprecated
    MODEL_LAUNCH_TS_BINARY_CONV_LITE(8),
    MODEL_LAUNCH_TS_EIGHT_DAYS_LITE(9),
    @Deprecated
    MODEL_LAUNCH_TS_PERSONALIZED_PROTOTYPE(10),
    MODEL_HYBRID_PERSONALIZED_TRAINING_LITE(11);
    
    /**
     * The number is the encoded value; renaming or reordering constants does not change it, but
     * editing a number changes what stored data means.
     */
    public final int number;

    ModelType(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }

    @Override
    public final String toString() {
        // Returns the number, not the constant name, so MODEL_LAST_TIME_USED prints as "1".
        return Integer.toString(this.number);
    }

    /**
     * Unknown numbers such as 12 or -1 give null, not an exception; callers and the verifier rely
     * on that.
     */
    public static ModelType forNumber(int i) {
        switch (i) {
            case 0:
                return MODEL_UNKNOWN;
            case 1:
                return MODEL_LAST_TIME_USED;
            case 2:
                return DEPRECATED_MODEL_LAUNCH_TIMESTAMPS_LSTM;
            case 3:
                return MODEL_LAUNCH_TIMESTAMPS_CONV;
            case 4:
                return MODEL_LAUNCH_TIMESTAMPS_LSTM_V2;
            case 5:
                return MODEL_USAGE_PRIOR;
            case 6:
                return MODEL_LAUNCH_COUNT_MARKOV;
            case 7:
                return MODEL_LAUNCH_TIMESTAMPS_BINARY_CONV;
            case 8:
                return MODEL_LAUNCH_TS_BINARY_CONV_LITE;
            case 9:
                return MODEL_LAUNCH_TS_EIGHT_DAYS_LITE;
            case 10:
                return MODEL_LAUNCH_TS_PERSONALIZED_PROTOTYPE;
            case 11:
                return MODEL_HYBRID_PERSONALIZED_TRAINING_LITE;
            default:
                return null;
        }
    }

    /**
     * The same ModelTypeVerifier instance is returned on every call.
     */
    public static InternalValueVerifier internalValueVerifier() {
        return ModelTypeVerifier.INSTANCE;
    }
}
