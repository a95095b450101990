package unnamed;

final class FlowContinuationOne extends gzj {
    Object savedState;
    Object savedArg;
    Object result;
    int label;
    ImpulseEvent request;
    final ImpulseProcessor owner;

    public FlowContinuationOne(ImpulseProcessor owner, gyv completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object b(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleEvent(null, this);
    }
}
