/*
 * Continuation object for owner.c: on resumption it stores the result, sets the sign bit of label
 * and re-enters owner.c(false, this).
 */
package unnamed;

final class OwnerUpdateContinuation extends gzj {
    int count;
    int index;
    Object result;
    int label;
    final abu owner;
    Object previous;
    Object value;
    boolean updated;

    public OwnerUpdateContinuation(abu owner, gyv continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object b(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(false, this);
    }
}
