package unnamed;

/** Keys of the startup map of ComponentImpl (eW). */
enum dxu {
    STARTUP_LISTENERS,
    UNCAUGHT_EXCEPTION_HANDLER
}
