// Stand-in for the Places call for the current place: its result is a PlaceBuffer, an empty one
// when the call fails.
package unnamed;

public final class ScopedCall extends ApiCall {
    public ScopedCall(Api api, GoogleApiClientImpl client) {
        super(api, client);
    }

    @Override
    public Object createFailedResult(String reason) {
        return new PlaceBuffer(new com.google.android.gms.common.data.DataHolder());
    }
}
