package unnamed;

public final class LazyLoggerHolder {
    public static final ClassLogger LOGGER =
        ClassLogger.forName("com/google/android/apps/turbo/TurboApplication$LazyLogger");
}
