package unnamed;

/**
 * Holds the resume value for checkPrerequisite across suspension.
 */
final class PrerequisiteResolverContinuation extends gzj {
    Object result;
    int label;
    final PrerequisiteResolverEngine engine;

    public PrerequisiteResolverContinuation(PrerequisiteResolverEngine engine, gyv continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object b(Object obj) {
        this.result = obj;
        // The top bit of label is set before checkPrerequisite is re-entered with null context and
        // prerequisite.
        this.label |= Integer.MIN_VALUE;
        return this.engine.checkPrerequisite(null, null, this);
    }
}
