package unnamed;

/** The marker the code puts on the Observer interface; it has no members. */
@interface Annotation {
}
