package unnamed;

final class CheckPrerequisitesContinuation extends fys {
    Object result;
    int label;
    final PrerequisiteResolverEngine engine;

    public CheckPrerequisitesContinuation(PrerequisiteResolverEngine prerequisiteResolverEngine, fye continuation) {
        super(continuation);
        this.engine = prerequisiteResolverEngine;
    }

    @Override
    public final Object bm(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.engine.checkPrerequisites(null, null, this);
    }
}
