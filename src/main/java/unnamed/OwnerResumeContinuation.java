/*
 * Continuation object for owner.b: on resumption it stores the result, sets the sign bit of label
 * and calls owner.b again with itself.
 */
package unnamed;

final class OwnerResumeContinuation extends gzj {
    Object result;
    int label;
    hne pending;
    final abu owner;

    public OwnerResumeContinuation(abu owner, gyv continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object b(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(this);
    }
}
