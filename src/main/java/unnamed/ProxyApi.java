/*
 * Builds the proxy API descriptor once, from its client factory and its own ClientKey, when the
 * class is first initialized.
 */
package unnamed;

public final class ProxyApi {
	private static final ClientBuilderApi PROXY_FACTORY = (ClientBuilderApi) new ProxyClientFactory();

	public static final ClientKey PROXY_CLIENT_KEY = (ClientKey) new ClientKey();
	public static final Api PROXY_API;

	static {
		PROXY_API = new Api("Auth.PROXY_API", PROXY_FACTORY, PROXY_CLIENT_KEY, null, null);
	}
}
