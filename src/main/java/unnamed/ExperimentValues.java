package unnamed;

/** The experiment flags under their registered names, as ExperimentsSettings gathers them. */
public final class ExperimentValues {
    public final ImmutableMap<String, ConfigFlag> flags;

    public ExperimentValues(ImmutableMap<String, ConfigFlag> flags) {
        this.flags = flags;
    }
}
