/*
 * Holds two untyped objects set by whichever constructor runs: a RoomDatabase with a new
 * PowerDataInsertAdapter, or a UrlRequest.Builder with a RequestContext.
 */
package unnamed;

import org.chromium.net.UrlRequest;

public final class RequestHeaders {
	public final java.lang.Object requestBuilder;
	public final java.lang.Object helper;

	public RequestHeaders(RoomDatabase database) {
		this.requestBuilder = database;
		this.helper = new PowerDataInsertAdapter();
	}

	/**
	 * Works only on the builder-constructed form; otherwise the cast throws.
	 */
	public final void addHeader2(java.lang.String name, java.lang.String value) {
		((UrlRequest.Builder)this.requestBuilder).addHeader(name, value);
	}

	public RequestHeaders() {
		throw null;
	}

	public RequestHeaders(UrlRequest.Builder requestBuilder, RequestContext helper) {
		this.requestBuilder = requestBuilder;
		this.helper = helper;
	}
}
