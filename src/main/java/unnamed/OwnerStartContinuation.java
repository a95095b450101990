/*
 * Continuation object for owner.e: on resumption it stores the value, sets the sign bit of label
 * and re-enters owner.e(false, null, this).
 */
package unnamed;

final class OwnerStartContinuation extends gzj {
    boolean flag;
    int label;
    final abu owner;
    Object result;
    Object value;

    public OwnerStartContinuation(abu owner, gyv continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object b(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(false, null, this);
    }
}
