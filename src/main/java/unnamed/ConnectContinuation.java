/*
 * Continuation object for ImpulseConnection.connect: on resumption it stores the result, sets the
 * sign bit of labelBits and calls connect again with itself, so connect can read those values and
 * its other fields.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ConnectContinuation extends ContinuationImpl {
    int labelBits;
    Object result;
    CoroutineMutex mutex;
    final ImpulseConnection connection;
    ChannelHolder sendRef;
    ChannelHolder receiveRef;
    String tag;
    ChannelHolder tempRef;

    public ConnectContinuation(ImpulseConnection connection, Continuation completion) {
        super(completion);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.connection.connect(this);
    }
}
