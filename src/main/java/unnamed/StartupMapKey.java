package unnamed;

/** Keys of the startup map of ComponentImpl (eW). */
enum StartupMapKey {
    STARTUP_LISTENERS,
    UNCAUGHT_EXCEPTION_HANDLER
}
