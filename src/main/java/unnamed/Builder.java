package unnamed;

/** The view-model component builder of the activity-retained component; the app injects no view model. */
final class Builder {
}
