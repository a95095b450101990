package unnamed;

final class FlowContinuationTwo extends gzj {
    Object result;
    int label;
    ImpulseSignal request;
    Float threshold;
    Boolean flag;
    final ImpulseProcessor owner;

    public FlowContinuationTwo(ImpulseProcessor owner, gyv completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object b(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleRequest(null, this);
    }
}
