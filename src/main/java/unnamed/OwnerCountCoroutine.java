/*
 * A two-argument suspend block that yields an Integer. When its Boolean argument is false, it
 * returns the default given at construction. Otherwise it returns the Number produced by
 * owner.g().c(), suspending at label 1 if that call suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;

final class OwnerCountCoroutine extends gzm implements ham {
    boolean flag;
    final int defaultValue;
    int label;
    final abu owner;

    public OwnerCountCoroutine(abu owner, int i, gyv continuation) {
        super(2, continuation);
        this.owner = owner;
        this.defaultValue = i;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        gyv created = c(Boolean.valueOf(booleanValue), (gyv) obj2);
        Unit unit = Unit.INSTANCE;
        return ((OwnerCountCoroutine) created).b(unit);
    }

    @Override
    public final Object b(Object obj) {
        boolean z = this.flag;
        gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
        int i = this.label;
        ResultKt.throwOnFailure(obj);
        if (i == 0) {
            if (!z) {
                // With flag false and defaultValue 3, the result is 3 and the owner is never
                // called.
                return new Integer(this.defaultValue);
            }
            act version = this.owner.g();
            this.flag = true;
            this.label = 1;
            obj = version.c();
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Reached either when c() returned at once or on resumption at label 1, where obj is the
        // value it produced.
        return new Integer(((Number) obj).intValue());
    }

    @Override
    public final gyv c(Object obj, gyv continuation) {
        OwnerCountCoroutine ownerCountCoroutine = new OwnerCountCoroutine(this.owner, this.defaultValue, continuation);
        ownerCountCoroutine.flag = ((Boolean) obj).booleanValue();
        return ownerCountCoroutine;
    }
}
