package unnamed;

// Suspend lambda that sends index + 1 on the referenced channel.
final class SendImpulseCoroutine extends SuspendLambda implements Function2 {
    int label;
    final int index;
    final SnapshotRef snapshotRef;

    public SendImpulseCoroutine(SnapshotRef snapshotRef, int index, Continuation completion) {
        super(2, completion);
        this.snapshotRef = snapshotRef;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SendImpulseCoroutine)create(((HistoryStore)p1), ((Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object arg1, Continuation continuation) {
        return new SendImpulseCoroutine(this.snapshotRef, this.index, continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0: {
                CollectionUtils.throwOnFailure(arg);
                SendChannel channel = (SendChannel) this.snapshotRef.element;
                if(channel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sendChannel");
                }

                Integer next = new Integer(this.index + 1);
                this.label = 1;
                return channel.send(next, this) == suspended ? suspended : Unit.INSTANCE;
            }
            default: {
                CollectionUtils.throwOnFailure(arg);
                return Unit.INSTANCE;
            }
        }
    }
}
