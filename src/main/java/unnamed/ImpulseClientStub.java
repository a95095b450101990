/*
 * Binder stub that the impulse server calls into. handleTransaction routes code 1 to the
 * no-argument callback and code 2 to the request handler, each after checking the caller's uid
 * with the components' predicate. Code 2 carries a serialized ImpulseRequestList, which is parsed
 * before delivery; any other code returns false. Checked IOExceptions from parsing are rethrown
 * unchecked.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImpulseClientStub extends BinderBase implements IInterface {
    final ImpulseComponents components;
    final Function1 accounts;
    final Function0 callback;

    public ImpulseClientStub(ImpulseComponents components, Function0 callback, Function1 accounts) {
        super("com.google.android.apps.pixel.impulse.aidl.IPixelImpulseClient");
        this.components = components;
        this.callback = callback;
        this.accounts = accounts;
    }

    /**
     * Passes the binder calling uid to components.accounts, a uid-to-Boolean function. When it
     * answers false, this throws a SecurityException whose message names the uid.
     */
    private final void verifyCaller() {
        int uid = this.getCallingUid();
        if (!(Boolean) this.components.accounts.invoke(uid)) {
            throw new SecurityException(StringUtil.concatIntMiddle(uid, "Caller ", " is not Pixel Impulse Server"));
        }
    }

    @Override
    protected final boolean handleTransaction(int transactionCode, Parcel data, Parcel reply) {
        try {
            return handleImpulseTransaction(transactionCode, data, reply);
        } catch (java.io.IOException e) {
            throw ImpulseClientStub.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * The generic cast is erased, so the checked exception escapes without wrapping. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private boolean handleImpulseTransaction(int transactionCode, Parcel data, Parcel reply) throws java.io.IOException {
        if (transactionCode == 1) {
            this.verifyCaller();
            this.callback.invoke();
            return true;
        }
        if (transactionCode == 2) {
            byte[] array = data.createByteArray();
            // Rejects trailing data after the byte array. A null array then ends in a
            // NullPointerException before the caller check runs.
            ParcelUtils.enforceNoDataAvail(data);
            if (array == null) {
                throw null;
            }
            this.verifyCaller();
            Function1 flow = this.accounts;
            ImpulseRequestList request = (ImpulseRequestList)GeneratedMessageLite.parsePartialFrom(
                ImpulseRequestList.DEFAULT_INSTANCE, 
                array, 
                0, 
                array.length, 
                ExtensionRegistryLite.EMPTY_REGISTRY_LITE
            );
            GeneratedMessageLite.checkMessageInitialized(request);
            if (request == null) {
                throw null;
            }
            flow.invoke(request);
            return true;
        }
        return false;
    }
}
