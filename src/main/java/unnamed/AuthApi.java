/*
 * Builds the credentials and sign-in Api descriptors in a static initializer. Each pairs a name
 * with its client factory and its own ClientKey. ProxyApi.PROXY_API is touched before either is
 * built. Only the sign-in descriptor is kept in a field.
 */
package unnamed;

public final class AuthApi {
	private static final ClientBuilderApi CREDENTIALS_FACTORY = (ClientBuilderApi) new CredentialsClientFactory();
	private static final ClientBuilderApi SIGN_IN_FACTORY = (ClientBuilderApi) new SignInClientFactory();

	public static final ClientKey CREDENTIALS_CLIENT_KEY = (ClientKey) new ClientKey();
	public static final ClientKey SIGN_IN_CLIENT_KEY = (ClientKey) new ClientKey();
	public static final Api SIGN_IN_API;

	static {
		// Makes sure the proxy API is initialized first.
		ProxyApi.PROXY_API.getClass();

		new Api("Auth.CREDENTIALS_API", CREDENTIALS_FACTORY, CREDENTIALS_CLIENT_KEY, null, null);
		SIGN_IN_API = new Api("Auth.GOOGLE_SIGN_IN_API", SIGN_IN_FACTORY, SIGN_IN_CLIENT_KEY, null, null);
	}
}
