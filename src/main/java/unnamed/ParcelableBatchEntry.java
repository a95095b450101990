/*
 * One queued payload with its byte size, parcelable and callbacks. Each instance takes a unique,
 * rising id from a shared counter, which orders entries by creation, while equality compares
 * contents only; the retry count is guarded by the instance lock.
 */
package unnamed;

import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicInteger;

public class ParcelableBatchEntry implements Comparable {
    public static final int defaultFlags = 0;
    /**
     * Shared by all instances; getAndIncrement hands each new entry the next id starting at 0,
     * even across threads.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(0);
    private int retryCount = 0;
    /**
     * Set during construction by both constructors, so ids follow creation order.
     */
    public final int id = idCounter.getAndIncrement();
    public long sizeBytes;
    public Parcelable parcelable;
    public Preconditions callbacks;

    public ParcelableBatchEntry(long sizeBytes, Parcelable parcelable, Preconditions callbacks) {
        this.sizeBytes = sizeBytes;
        this.parcelable = parcelable;
        this.callbacks = callbacks;
    }

    public final synchronized int getRetryCount() {
        return this.retryCount;
    }

    public final synchronized void incrementRetryCount() {
        this.retryCount++;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by creation id only, so two entries with equal contents still compare as nonzero
        // and a sorted set keeps both.
        return Long.compare(this.id, ((ParcelableBatchEntry) obj).id);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Id and retry count are ignored; parcelable and callbacks must be non-null or this throws
        // NullPointerException.
        return (obj instanceof ParcelableBatchEntry) && this.sizeBytes == ((ParcelableBatchEntry) obj).sizeBytes && this.parcelable.equals(((ParcelableBatchEntry) obj).parcelable) && this.callbacks.equals(((ParcelableBatchEntry) obj).callbacks);
    }

    @Override
    public final int hashCode() {
        // Only the low 32 bits of sizeBytes enter the hash; e.g. sizes 1 and 2^32 + 1 hash alike
        // here but differ in equals.
        return ((((((int) this.sizeBytes) ^ 1000003) * 1000003) ^ this.parcelable.hashCode()) * 1000003) ^ this.callbacks.hashCode();
    }

    @Override
    public String toString() {
        return "ParcelableBatchEntry{" +
                "sizeBytes=" +
                this.sizeBytes +
                ", parcelable=" +
                this.parcelable.toString() +
                ", callbacks=" +
                this.callbacks.toString() +
                "}";
    }

    public ParcelableBatchEntry() {
    }
}
