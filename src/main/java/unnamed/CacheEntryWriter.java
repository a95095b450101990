/*
 * Suspend lambda that takes the current CacheIndexProto and returns a rebuilt index with one more
 * CacheEntryProto, keyed by the text of the forecast date. invoke builds a fresh instance through
 * create, which stores the index in L$0, and then runs invokeSuspend. The body never suspends, so
 * converting the CacheEntry and its RequestSignature into protos and inserting the result happens
 * in one pass. Every field write goes through a builder that calls ensureMutable first.
 */
package unnamed;

import java.time.LocalDate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CacheEntryWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    Object L$0;
    final LocalDate $forecastDate;
    final CacheEntry $entry;

    public CacheEntryWriter(LocalDate localDate, CacheEntry cacheEntry, Continuation continuation) {
        super(2, continuation);
        this.$forecastDate = localDate;
        this.$entry = cacheEntry;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Each call goes through create, so L$0 holds this call's index while the captured date
        // and entry are reused.
        return ((CacheEntryWriter) create((CacheIndexProto) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumed with carries a failure.
        DurationUtils.throwOnFailure(obj);
        MessageBuilder toBuilder = ((CacheIndexProto) this.L$0).toBuilder();
        // The key comes from String.valueOf, so a null forecastDate would be stored under the text
        // "null" rather than throwing.
        String date = String.valueOf(this.$forecastDate);
        MessageBuilder newBuilder = CacheEntryProto.DEFAULT_INSTANCE.newBuilder();
        newBuilder.getClass();
        CacheEntry entry = this.$entry;
        String content = entry.content;
        newBuilder.ensureMutable();
        CacheEntryProto cacheEntryProto = (CacheEntryProto) newBuilder.message;
        // Each setter calls ensureMutable and then sets its field's presence bit; content takes
        // bit 1 of the entry.
        cacheEntryProto.bitField |= 1;
        cacheEntryProto.content = content;
        RequestSignature requestSignature = entry.requestSignature;
        MessageBuilder newBuilder2 = RequestSignatureProto.DEFAULT_INSTANCE.newBuilder();
        newBuilder2.getClass();
        LocalDate targetDate = requestSignature.targetDate;
        // targetDate is optional. When it is null, bit 1 stays clear and the proto keeps its
        // default value.
        if (targetDate != null) {
            String date2 = targetDate.toString();
            date2.getClass();
            newBuilder2.ensureMutable();
            RequestSignatureProto requestSignatureProto = (RequestSignatureProto) newBuilder2.message;
            requestSignatureProto.bitField |= 1;
            requestSignatureProto.targetDate = date2;
        }
        // timeZoneId, receivingDate, resultType and the instant are always written, so a null in
        // any of them throws here.
        String id = requestSignature.timeZoneId.getId();
        id.getClass();
        newBuilder2.ensureMutable();
        RequestSignatureProto requestSignatureProto2 = (RequestSignatureProto) newBuilder2.message;
        requestSignatureProto2.bitField |= 2;
        requestSignatureProto2.timeZoneId = id;
        String localDate = requestSignature.requestReceivingDate.toString();
        localDate.getClass();
        newBuilder2.ensureMutable();
        RequestSignatureProto requestSignatureProto3 = (RequestSignatureProto) newBuilder2.message;
        requestSignatureProto3.bitField |= 4;
        requestSignatureProto3.receivingDate = localDate;
        // The result type is stored by its enum number, not by its name.
        int number = requestSignature.resultType.getNumber();
        newBuilder2.ensureMutable();
        RequestSignatureProto requestSignatureProto4 = (RequestSignatureProto) newBuilder2.message;
        requestSignatureProto4.bitField |= 8;
        requestSignatureProto4.resultTypeNumber = number;
        // The instant is stored as epoch milliseconds, so any sub-millisecond part is dropped.
        long epochMilli = requestSignature.requestInstant.toEpochMilli();
        newBuilder2.ensureMutable();
        RequestSignatureProto requestSignatureProto5 = (RequestSignatureProto) newBuilder2.message;
        requestSignatureProto5.bitField |= 16;
        requestSignatureProto5.requestInstantMillis = epochMilli;
        RequestSignatureProto build = (RequestSignatureProto) newBuilder2.build();
        build.getClass();
        newBuilder.ensureMutable();
        CacheEntryProto cacheEntryProto2 = (CacheEntryProto) newBuilder.message;
        cacheEntryProto2.requestSignature = build;
        // Bit 2 marks the nested signature as present in the cache entry.
        cacheEntryProto2.bitField |= 2;
        CacheEntryProto build2 = (CacheEntryProto) newBuilder.build();
        build2.getClass();
        date.getClass();
        toBuilder.ensureMutable();
        CacheIndexProto cacheIndexProto = (CacheIndexProto) toBuilder.message;
        ProtoMap protoMap = cacheIndexProto.entries;
        // The map may be an immutable shared one, such as the empty default, so it is copied
        // before the first put.
        if (!protoMap.mutable) {
            cacheIndexProto.entries = protoMap.mutableCopy();
        }
        cacheIndexProto.entries.put(date, build2);
        CacheIndexProto build3 = (CacheIndexProto) toBuilder.build();
        build3.getClass();
        return build3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh lambda that carries the captured date and entry; obj, the index, becomes
        // L$0 for the body to read.
        CacheEntryWriter writer = new CacheEntryWriter(this.$forecastDate, this.$entry, continuation);
        writer.L$0 = obj;
        return writer;
    }
}
