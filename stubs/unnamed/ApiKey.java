// Stand-in for the sign-in API's key in a client builder's API map.
package unnamed;

public final class ApiKey {
    public static final Api SIGN_IN_API = new Api("SignIn.API", new ClientBuilderApi(), new ClientKey());

    private ApiKey() {
    }
}
