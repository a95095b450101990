/*
 * Wraps an interpreter with a name and a per-instance lock. Signature lookup, run and close, plus
 * the loader's restore call, are serialized on that lock. checkpointName starts empty, and the
 * loader sets it when a checkpoint is restored.
 */
package unnamed;

import com.google.darwinn.DarwinnDelegate;

import java.time.Duration;

import java.util.Map;

public final class RemainingTimeModel {
    public static final Duration TIMEOUT;
    public final String modelName;
    public final DarwinnDelegate delegate;
    public final TfLiteInterpreter interpreter;
    public final Object lock;
    /**
     * Unlike the interpreter calls, reads and writes of this field do not take the lock.
     */
    public String checkpointName;

    static {
        Duration ofSeconds = Duration.ofSeconds(10L);
        ofSeconds.getClass();
        TIMEOUT = ofSeconds;
    }

    /**
     * Builds a model with no delegate.
     */
    public RemainingTimeModel(TfLiteInterpreter tfLiteInterpreter, String str) {
        this(tfLiteInterpreter, str, null);
    }

    public final int getSignatureIndex(String str) {
        str.getClass();
        int signatureIndex;
        synchronized (this.lock) {
            signatureIndex = this.interpreter.getSignatureIndex(str);
        }
        return signatureIndex;
    }

    public final void run(Object[] objArr, Map map) {
        synchronized (this.lock) {
            this.interpreter.run(objArr, map);
        }
    }

    public RemainingTimeModel(TfLiteInterpreter tfLiteInterpreter, String str, DarwinnDelegate darwinnDelegate) {
        this.modelName = str;
        this.delegate = darwinnDelegate;
        this.interpreter = tfLiteInterpreter;
        this.lock = new Object();
        this.checkpointName = "";
    }

    /**
     * Because close takes the lock, it waits for any run or restore already in progress before
     * closing the interpreter.
     */
    public final void close() {
        synchronized (this.lock) {
            this.interpreter.close();
        }
    }
}
