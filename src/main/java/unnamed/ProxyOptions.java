/*
 * Options type for the proxy API whose equals and hashCode both throw when called.
 */
package unnamed;

public final class ProxyOptions implements ApiOptions {

	@Override
	public final boolean equals(Object other) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
