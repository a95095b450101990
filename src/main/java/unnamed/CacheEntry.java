/*
 * Immutable pair of generated insight text and the RequestSignature it answered, compared by both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry {
    public final String content;
    public final RequestSignature requestSignature;

    public CacheEntry(String str, RequestSignature requestSignature) {
        // A null requestSignature throws a NullPointerException here. content is not checked, yet
        // hashCode dereferences it, so it must also be non-null.
        requestSignature.getClass();
        this.content = str;
        this.requestSignature = requestSignature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CacheEntry)) {
                return false;
            }
            CacheEntry cacheEntry = (CacheEntry) obj;
            if (!Intrinsics.areEqual(this.content, cacheEntry.content) || !Intrinsics.areEqual(this.requestSignature, cacheEntry.requestSignature)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.content.hashCode() * 31) + this.requestSignature.hashCode();
    }

    @Override
    public final String toString() {
        return "CacheEntry(content=" + this.content + ", requestSignature=" + this.requestSignature + ")";
    }
}
