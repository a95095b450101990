/*
 * Answers each handled request by setting a null result on the holder. The client is only cast to
 * ClearcutClient and never used.
 */
package unnamed;

final class ResultCallbackAdapter extends BaseCallback {
    @Override
    protected final void handleResult(ClientRequest clientRequest, ResultHolder resultHolder) {
        ClearcutClient clearcutClient = (ClearcutClient) clientRequest;
        resultHolder.setResult(null);
    }

    public ResultCallbackAdapter() {}
}
