/*
 * Mutable holder whose public fields are set one by one and then passed to the RequestSpec
 * constructor.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Builder for {@link RequestSpec}.
 */
final class RequestBuilder {
    public RequestHeader header;
    public List tags;
    public List attachments;
    public Uri uri;
    public List items;

    public RequestBuilder() {
    }
}
