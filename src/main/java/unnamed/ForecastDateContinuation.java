/*
 * Continuation state for a suspended RequestResult.fetchForecast call. result holds the value it
 * resumes with and L$0 holds a saved LocalDate.
 */
package unnamed;

import java.time.LocalDate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForecastDateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public LocalDate L$0;
    final RequestResult this$0;

    public ForecastDateContinuation(RequestResult elementSpecs, Continuation delegate) {
        super(delegate);
        this.this$0 = elementSpecs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which by Kotlin coroutine convention marks a resume rather
        // than a fresh call. It then re-enters fetchForecast with this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchForecast(null, this);
    }
}
