/*
 * Snapshot of a RequestBuilder's five fields, taken once when constructed.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Immutable copy of the values collected in a {@link RequestBuilder}.
 */
public final class RequestSpec {
    public final RequestHeader header;
    public final List tags;
    public final List attachments;
    public final Uri uri;
    public final List items;

    /**
     * Fields are copied by reference, so the lists stay shared with the builder, and any field
     * left unset there is null here.
     */
    public RequestSpec(RequestBuilder builder) {
        header = builder.header;
        tags = builder.tags;
        attachments = builder.attachments;
        uri = builder.uri;
        items = builder.items;
    }
}
