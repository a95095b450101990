/*
 * Serializes values into an Android Parcel as tagged fields, and separately runs a blocking
 * one-shot lookup of the device's current place. Each field starts with a 32-bit header.
 * Fixed-size values carry their byte count in the header's upper half through writeHeader.
 * Variable-size values go through writeObjectHeader, which reserves a length slot that
 * finishHeader patches after the payload, so those two calls must be paired around each payload.
 * getPlaceNames builds a client for the place data and detection APIs, connects under the client
 * lock, queues one place-detection call, reads the first result and tears the client down before
 * returning.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Writes header-prefixed fields to a parcel, and looks up the current place
 * names through a blocking client connection.
 */
public final class ParcelWriter {

    /**
     * Null input returns null instead of being encoded. Otherwise flags 11 combine Base64.URL_SAFE
     * (8), NO_WRAP (2) and NO_PADDING (1), so the text has no line breaks or trailing padding and
     * uses '-' and '_' in place of '+' and '/'.
     */
    public static String encodeBase64(byte[] bytes) {
        String encoded;
        if (bytes == null) {
            encoded = null;
        } else {
            encoded = Base64.encodeToString(bytes, 11);
        }
        return encoded;
    }

    // Field id in the low 16 bits, payload size in the high 16 bits.
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Both halves are packed into one int, so id must fit in 16 bits and size in 16 bits; for
        // example, id 3 with size 4 gives 0x00040003. Callers in this class pass 4 for int and
        // boolean, 8 for long and double, and 0 for an absent string or byte array.
        parcel.writeInt(id | (size << 16));
    }

    // Fills in the payload length reserved by writeObjectHeader.
    public static void finishHeader(Parcel parcel, int start) {
        // start is the value returned by writeObjectHeader, so start - 4 is the reserved length
        // slot. Example: header at 100, slot at 104, start 108 and payload ending at 132 store a
        // length of 24 at 104. The position is then moved back to 132 so later writes append after
        // the payload.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginHeader(Parcel parcel) {
        // Opens an object header under the fixed id 20293 and returns the payload start. The
        // caller must later pass that value to finishHeader so the length gets filled in.
        return writeObjectHeader(parcel, 20293);
    }

    /**
     * Booleans take a full 4-byte int slot: 1 for true, 0 for false.
     */
    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    /**
     * For a null value, write chooses between emitting a header with size 0, so the field is
     * present but empty, and writing nothing at all. A non-null string goes through the
     * reserve-and-patch pair, because its encoded length is not known until Parcel.writeString has
     * run.
     */
    public static void writeString(Parcel parcel, int id, String value, boolean write) {
        if (value == null) {
            if (write) {
                writeHeader(parcel, id, 0);
            }
        } else {
            int start = writeObjectHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }

    /**
     * Follows the same null rule as writeString: a zero-size header only when write is true,
     * otherwise nothing.
     */
    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean write) {
        if (value == null) {
            if (write) {
                writeHeader(parcel, id, 0);
            }
        } else {
            int start = writeObjectHeader(parcel, id);
            parcel.writeByteArray(value);
            finishHeader(parcel, start);
        }
    }

    /**
     * Null writes nothing, not even a header, so the field is simply absent. The binder, array,
     * list and parcelable writers below follow the same rule.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        parcel.writeBundle(value);
        finishHeader(parcel, start);
    }

    /**
     * The payload is the element count followed by each inner array written by
     * Parcel.writeByteArray, all inside one length-prefixed field.
     */
    public static void writeByteArrayArray(Parcel parcel, int id, byte[][] value) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        int size = value.length;
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            parcel.writeByteArray(value[i]);
        }
        finishHeader(parcel, start);
    }

    /**
     * Stores a strong binder reference as the field's payload via Parcel.writeStrongBinder.
     */
    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishHeader(parcel, start);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        // Parcel.writeIntArray puts its own element count before the values, and the whole run
        // sits inside the field's length prefix.
        parcel.writeIntArray(value);
        finishHeader(parcel, start);
    }

    /**
     * Each element is cast to Integer and unboxed. A null element throws NullPointerException and
     * a non-Integer element throws ClassCastException, in both cases before finishHeader has
     * replaced the 0 in the length slot.
     */
    public static void writeIntList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        int size = value.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            parcel.writeInt(((Integer) value.get(i)).intValue());
        }
        finishHeader(parcel, start);
    }

    /**
     * The parcelable writes itself with the given flags, and finishHeader then records however
     * many bytes it produced.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        parcel.writeStringArray(value);
        finishHeader(parcel, start);
    }

    /**
     * Parcel.writeStringList does the element encoding; this method only wraps it in a
     * length-prefixed field.
     */
    public static void writeStringList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        parcel.writeStringList(value);
        finishHeader(parcel, start);
    }

    /**
     * The payload is the element count, then for each element either a single 0 for null or the
     * element's byte length followed by its bytes, as produced by writeParcelableItem. Example:
     * two elements with the second null give count 2, the first element's length and bytes, then
     * 0.
     */
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        int size = value.length;
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable element = value[i];
            if (element == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableItem(parcel, element, flags);
            }
        }
        finishHeader(parcel, start);
    }

    /**
     * Same layout as writeParcelableArray, but every element is written with flags 0. Each list
     * entry is cast to Parcelable, so a non-Parcelable entry throws ClassCastException.
     */
    public static void writeParcelableList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        int size = value.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable element = (Parcelable) value.get(i);
            if (element == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableItem(parcel, element, 0);
            }
        }
        finishHeader(parcel, start);
    }

    /**
     * Doubles use an 8-byte slot, the same as longs.
     */
    public static void writeDouble(Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    // Elements are written with Parcel.writeList, each tagged with its type.
    public static void writeValueList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = writeObjectHeader(parcel, id);
        parcel.writeList(value);
        finishHeader(parcel, start);
    }

    public static String[] getPlaceNames(Context context) {
            // Returns null before building anything unless fine location is granted; 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
                    return null;
            }

            // The builder holds the APIs as keys of its apis map. The loop further down visits
            // each key to build one client per API, and checkArgument throws if the map is empty.
            ClientBuilder builder = new ClientBuilder(context);
            builder.addApi(Apis.PLACE_DATA_API);
            builder.addApi(Apis.PLACE_DETECTION_API);

            Checks.checkArgument(!builder.apis.isEmpty(), "must call addApi() to add at least one API");

            // Options come from the builder's sign-in API entry when it has one; otherwise
            // DefaultOptions.DEFAULT is used.
            DefaultOptions defaultOptions = DefaultOptions.DEFAULT;
            if(builder.apis.containsKey(ApiKey.SIGN_IN_API)) {
                    defaultOptions = (DefaultOptions) builder.apis.get(ApiKey.SIGN_IN_API);
            }

            // These settings are shared by every client built in the loop below and later by the
            // connection. Their optionalApis map decides, per API, whether it is recorded as
            // requested.
            ClientSettings clientSettings = new ClientSettings(null, builder.scopes, builder.apiSettings, builder.clientPackageName, builder.clientClassName, defaultOptions);

            Map optionsMap = clientSettings.optionalApis;
            // The loop fills three collections per API: apiAvailabilitiesMap keyed by API,
            // clientsMap keyed by client key, and callbacksList with one ClientCallbacks per API.
            Map apiAvailabilitiesMap = new PackageStatsMap();
            Map clientsMap = new PackageStatsMap();
            ArrayList callbacksList = new ArrayList();

            // The iterator variable i is reassigned later to walk other collections, once the API
            // loop has finished with it.
            Iterator i = builder.apis.keySet().iterator();

            Api apiWithSignIn = null;

            // The inner loop handles one API per pass. It only ends by returning from the
            // exhausted-iterator branch or by an exception, so the outer loop never starts a
            // second pass.
            while(true) {
                    while(true) {
                            if (!i.hasNext()) {
                                    // This branch runs once every API has its client.
                                    // apiWithSignIn is set only when some client provides sign-in;
                                    // in that case the builder's scopes must equal allScopes, or
                                    // the check throws with that API's name.
                                    if (apiWithSignIn != null) {
                                            Checks.checkState(true, "Must not set an account in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead", apiWithSignIn.name);
                                            Checks.checkState(builder.scopes.equals(builder.allScopes), "Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", apiWithSignIn.name);
                                    }

                                    GoogleApiClientImpl.selectSignInMode(clientsMap.values(), true);
                                    Context context1 = builder.context;
                                    ReentrantLock lock = new ReentrantLock();
                                    Looper looper = builder.looper;
                                    ClientListeners clientListeners = builder.clientListeners;
                                    ClientBuilderApi clientBuilderApi = builder.clientBuilderApi;
                                    ArrayList arrayList = builder.connectionCallbacks;
                                    ArrayList arrayList1 = builder.failedListeners;
                                    // The client gets a new lock of its own, the builder's looper
                                    // and listeners, and the maps and list filled in the loop. It
                                    // is then added to the shared allClients collection while
                                    // holding that collection's monitor.
                                    GoogleApiClientImpl client = new GoogleApiClientImpl(context1, lock, looper, clientSettings, clientListeners, clientBuilderApi, apiAvailabilitiesMap, arrayList, arrayList1, clientsMap, callbacksList, null, null);

                                    synchronized(BaseApiClient.allClients) {
                                            BaseApiClient.allClients.add(client);
                                    }

                                    // getPlaceNames must run on a thread whose looper is not the
                                    // main looper; on the main thread this check fails before any
                                    // connection work starts.
                                    Checks.checkState(Looper.myLooper() != Looper.getMainLooper(), "blockingConnect must not be called on the UI thread");
                                    // Mode resolution, connection creation and the blocking
                                    // connect all run under the client lock, which the finally
                                    // block releases even if a mode check or the connect throws.
                                    client.lock.lock();

                                    ClientConnection connection;
                                    try {
                                            // A non-negative autoManageId requires the sign-in
                                            // mode to be set already. Otherwise a missing mode is
                                            // chosen from the clients with false, and a stored
                                            // mode of 2 throws here.
                                            if(client.autoManageId >= 0) {
                                                    Checks.checkState(client.signInMode != null, "Sign-in mode should have been set explicitly by auto-manage.");
                                            } else {
                                                    Integer integer = client.signInMode;
                                                    if(integer == null) {
                                                            client.signInMode = GoogleApiClientImpl.selectSignInMode(client.clients.values(), false);
                                                    } else if(integer == 2) {
                                                            throw new IllegalStateException("Cannot call blockingConnect() when sign-in mode is set to SIGN_IN_MODE_OPTIONAL. Call connect(SIGN_IN_MODE_OPTIONAL) instead.");
                                                    }
                                            }

                                            // The resolved mode must now be non-null. It is
                                            // compared with the mode stored on the client, and a
                                            // mismatch throws an exception naming both modes.
                                            Integer integer = client.signInMode;
                                            Checks.checkNotNull(integer);
                                            int requestedMode = integer.intValue();
                                            Integer currentMode = client.signInMode;
                                            if(currentMode == null) {
                                                    client.signInMode = requestedMode;
                                            } else if(currentMode.intValue() != requestedMode) {
                                                    String problem = GoogleApiClientImpl.signInModeName(requestedMode);
                                                    String required = GoogleApiClientImpl.signInModeName(client.signInMode);
                                                    // The capacity 51 is the length of the two fixed
                                                    // text pieces, 25 and 26 characters, plus the two
                                                    // mode names.
                                                    StringBuilder sb = new StringBuilder(problem.length() + 51 + required.length());
                                                    sb.append("Cannot use sign-in mode: ").append(problem).append(". Mode was already set to ").append(required);
                                                    throw new IllegalStateException(sb.toString());
                                            }

                                            // A connection is built only when the client has none
                                            // yet; otherwise the existing one is used for the
                                            // connect below.
                                            if(client.connection == null) {
                                                    i = client.clients.values().iterator();

                                                    // After this loop, notZero is true when any client
                                                    // requires sign-in and zero is true when any client
                                                    // provides it.
                                                    boolean zero = false;
                                                    boolean notZero = false;

                                                    while(i.hasNext()) {
                                                            ApiClient apiClient = (ApiClient) i.next();
                                                            notZero |= apiClient.requiresSignIn();
                                                            zero |= apiClient.providesSignIn();
                                                    }

                                                    int signInMode = client.signInMode;
                                                    // Mode 1 needs at least one client that requires
                                                    // sign-in and no client that provides it; either
                                                    // violation throws.
                                                    if (signInMode == 1) {
                                                            if (!notZero) {
                                                                    throw new IllegalStateException("SIGN_IN_MODE_REQUIRED cannot be used on a GoogleApiClient that does not contain any authenticated APIs. Use connect() instead.");
                                                            }
                                                            if (zero) {
                                                                    throw new IllegalStateException("Cannot use SIGN_IN_MODE_REQUIRED with GOOGLE_SIGN_IN_API. Use connect(SIGN_IN_MODE_OPTIONAL) instead.");
                                                            }
                                                    }

                                                    Context context2 = client.context;
                                                    Lock lock2 = client.lock;
                                                    Looper looper2 = client.looper;
                                                    ClientListeners clientListeners2 = client.clientListeners;
                                                    Map clients2 = client.clients;
                                                    ClientSettings clientSettings2 = client.clientSettings;
                                                    Map isOptionalMap2 = client.isOptionalMap;
                                                    ClientBuilderApi clientBuilderApi2 = client.clientBuilderApi;
                                                    ArrayList callbacks = client.clientCallbacks;

                                                    // Mode 2 with at least one sign-in-requiring client
                                                    // gets a CompositeClient, which receives clients,
                                                    // APIs and callbacks split into required and
                                                    // optional groups. Every other case gets a
                                                    // NonSignInClient over the full maps.
                                                    if (signInMode == 2 && notZero) {
                                                            Map requiredClients = new PackageStatsMap();
                                                            Map optionalClients = new PackageStatsMap();
                                                            i = clients2.entrySet().iterator();

                                                            // signInClient ends as the last client, in iteration
                                                            // order, that provides sign-in, or null if none
                                                            // does. Each client goes into requiredClients when
                                                            // it requires sign-in and into optionalClients
                                                            // otherwise.
                                                            ApiClient signInClient = null;
                                                            while(i.hasNext()) {
                                                                    Map.Entry entry = (Map.Entry) i.next();
                                                                    ApiClient value = (ApiClient) entry.getValue();
                                                                    if(true == value.providesSignIn()) {
                                                                            signInClient = value;
                                                                    }

                                                                    if(value.requiresSignIn()) {
                                                                            requiredClients.put((ClientKey) entry.getKey(), value);
                                                                            continue;
                                                                    }
                                                                    optionalClients.put((ClientKey) entry.getKey(), value);
                                                            }

                                                            Checks.checkState(!requiredClients.isEmpty(), "CompositeGoogleApiClient should not be used without any APIs that require sign-in.");
                                                            Map requiredApis = new PackageStatsMap();
                                                            Map optionalApis = new PackageStatsMap();

                                                            // Each API in isOptionalMap follows its client key
                                                            // into the required or optional group and keeps its
                                                            // Boolean flag. An API whose key is in neither
                                                            // client group throws.
                                                            for (Api optionalApi : (Set<Api>) isOptionalMap2.keySet()) {
                                                                    ClientKey clientKey = optionalApi.clientKey;
                                                                    if(requiredClients.containsKey(clientKey)) {
                                                                            requiredApis.put(optionalApi, (Boolean) isOptionalMap2.get(optionalApi));
                                                                    } else {
                                                                            if(!optionalClients.containsKey(clientKey)) {
                                                                                    throw new IllegalStateException("Each API in the isOptionalMap must have a corresponding client in the clients map.");
                                                                            }

                                                                            optionalApis.put(optionalApi, (Boolean) isOptionalMap2.get(optionalApi));
                                                                    }
                                                            }

                                                            // Callbacks are grouped the same way by their api
                                                            // field; a callback whose API is in neither group
                                                            // throws.
                                                            ArrayList requiredCallbacks = new ArrayList();
                                                            ArrayList optionalCallbacks = new ArrayList();
                                                            int callbackCount = callbacks.size();

                                                            for (int index = 0; index < callbackCount; ++index) {
                                                                    ClientCallbacks validCallback = (ClientCallbacks) callbacks.get(index);
                                                                    if(requiredApis.containsKey(validCallback.api)) {
                                                                            requiredCallbacks.add(validCallback);
                                                                    } else {
                                                                            if(!optionalApis.containsKey(validCallback.api)) {
                                                                                    throw new IllegalStateException("Each ClientCallbacks must have a corresponding API in the isOptionalMap");
                                                                            }

                                                                            optionalCallbacks.add(validCallback);
                                                                    }
                                                            }

                                                            client.connection = new CompositeClient(context2, client, lock2, looper2, clientListeners2, requiredClients, optionalClients, clientSettings2, clientBuilderApi2, signInClient, requiredCallbacks, optionalCallbacks, requiredApis, optionalApis, null, null);
                                                    } else {
                                                            client.connection = new NonSignInClient(context2, client, lock2, looper2, clientListeners2, clients2, clientSettings2, isOptionalMap2, clientBuilderApi2, callbacks, client, null, null);
                                                    }
                                            }

                                            // Callbacks are enabled first, then blockingConnect
                                            // runs on the stored connection while the lock is
                                            // still held.
                                            client.eventManager.enableCallbacks();
                                            connection = client.connection;
                                            Checks.checkNotNull(connection);
                                            connection.blockingConnect();
                                    } finally {
                                            client.lock.unlock();
                                    }

                                    // The place-detection call is bound to this client.
                                    // checkArgument below rejects it when the client map has no
                                    // entry for the call's client key, naming the API, or the
                                    // words "the API" when api is null.
                                    ApiCall scopedCall = new ScopedCall(Apis.PLACE_DETECTION_API, client);
                                    Api api = scopedCall.api;
                                    boolean requiresReconnect = client.clients.containsKey(scopedCall.clientKey);

                                    String apiName;
                                    if (api != null) {
                                            apiName = api.name;
                                    } else {
                                            apiName = "the API";
                                    }

                                    // The capacity 65 is the combined length of the two fixed text
                                    // pieces, 41 and 24 characters, plus the API name.
                                    StringBuilder errorMessageBuilder = new StringBuilder(apiName.length() + 65);
                                    errorMessageBuilder.append("GoogleApiClient is not configured to use ").append(apiName).append(" required for this call.");

                                    Checks.checkArgument(requiresReconnect, errorMessageBuilder.toString());
                                    client.lock.lock();

                                    // With a connection, the call is handed to enqueue and the
                                    // returned call replaces scopedCall. Without one, the call
                                    // waits in pendingCalls, which the teardown below clears.
                                    try {
                                            connection = client.connection;
                                            if (connection != null) {
                                                    scopedCall = connection.enqueue(scopedCall);
                                            } else {
                                                    client.pendingCalls.add(scopedCall);
                                            }
                                    } finally {
                                            client.lock.unlock();
                                    }

                                    // The value returned by c is cast to PlaceBuffer; any other
                                    // result type throws ClassCastException here.
                                    PlaceBuffer results = (PlaceBuffer) scopedCall.c(5L, TimeUnit.SECONDS);

                                    String[] placeNames;
                                    // Only the first place is read. Slot 0 gets its place_name
                                    // column, with "" as the fallback argument, and slot 1 gets
                                    // the wrapper's detail field. No places yields null rather
                                    // than an empty array.
                                    if (results.count() > 0) {
                                            placeNames = new String[2];
                                            DataRef dataRef = results.get(0);
                                            DataHolder dataHolder = dataRef.dataHolder;
                                            int row = dataRef.row;
                                            DataHolderWrapper wrapper = new DataHolderWrapper(dataHolder, row);
                                            placeNames[0] = wrapper.getString("place_name", "");
                                            placeNames[1] = wrapper.detail;
                                    } else {
                                            placeNames = null;
                                    }

                                    // The buffer is released on both branches, after the names
                                    // have been copied out of it.
                                    results.release();

                                    // Disconnect: drop tracked results, release resources and cancel queued calls.
                                    client.lock.lock();

                                    try {
                                            PendingResultsHolder pendingResultsHolder = client.resultsTracker;

                                            // The loop walks an array copy of pendingResults, so
                                            // entries can be removed from the live collection
                                            // inside it. An entry is removed when its j() returns
                                            // true, which is evaluated while holding its d
                                            // monitor.
                                            for (BasePendingResult pendingResult : (BasePendingResult[]) pendingResultsHolder.pendingResults.toArray(new BasePendingResult[0])) {
                                                    pendingResult.p(null);

                                                    boolean shouldRemove;
                                                    synchronized (pendingResult.d) {
                                                            if ((BaseApiClient) pendingResult.f.get() == null || !pendingResult.j) {
                                                                    pendingResult.i();
                                                            }
                                                            shouldRemove = pendingResult.j();
                                                    }

                                                    if(shouldRemove) {
                                                            pendingResultsHolder.pendingResults.remove(pendingResult);
                                                    }
                                            }

                                            // The connection is disconnected before the
                                            // releasables are released. The set is emptied
                                            // afterwards so a later teardown finds nothing left to
                                            // release.
                                            ClientConnection clientConnection = client.connection;
                                            if(clientConnection != null) {
                                                    clientConnection.disconnect();
                                            }

                                            ReleasableSet releasableSet = client.releasables;
                                            Iterator releasableIterator = releasableSet.entries.iterator();

                                            while(releasableIterator.hasNext()) {
                                                    Releasable releasable = (Releasable) releasableIterator.next();
                                                    releasable.release();
                                            }

                                            releasableSet.entries.clear();
                                            // Each call still waiting in pendingCalls gets p(null)
                                            // and i(), and then the list is cleared.
                                            i = client.pendingCalls.iterator();

                                            while(i.hasNext()) {
                                                    ApiCall apiCall = (ApiCall) i.next();
                                                    apiCall.p(null);
                                                    apiCall.i();
                                            }

                                            client.pendingCalls.clear();
                                            // stopResuming and disableCallbacks run only when a
                                            // connection exists, which pairs them with the
                                            // enableCallbacks call made before connecting.
                                            if(client.connection != null) {
                                                    client.stopResuming();
                                                    client.eventManager.disableCallbacks();
                                            }
                                    } finally {
                                            client.lock.unlock();
                                    }
                                    // The result is returned after the lock is released. Null
                                    // means either no places were found or, from the check at the
                                    // top, no location permission.
                                    return placeNames;
                            }

                            Api api = (Api) i.next();

                            Object apiOptions = builder.apis.get(api);
                            // hasRequestedApi is true when the settings' optionalApis has a
                            // non-null entry for this API. The flag goes into both
                            // apiAvailabilitiesMap and the API's ClientCallbacks.
                            boolean hasRequestedApi = optionsMap.get(api) != null;
                            apiAvailabilitiesMap.put(api, hasRequestedApi);
                            ClientCallbacks apiCallbacks = new ClientCallbacks(api, hasRequestedApi);
                            callbacksList.add(apiCallbacks);
                            // The API must carry a client builder. The same ClientCallbacks object
                            // is passed for both callback parameters of buildClient.
                            ClientBuilderApi clientBuilderApiForApi = api.clientBuilder;
                            Checks.checkNotNull(clientBuilderApiForApi);

                            ApiClient apiClient = clientBuilderApiForApi.buildClient(builder.context, builder.looper, clientSettings, apiOptions, apiCallbacks, apiCallbacks);

                            // Clients are keyed by client key, so if two APIs share a key, only
                            // the later client stays in the map.
                            clientsMap.put(api.clientKey, apiClient);
                            if(!apiClient.providesSignIn()) {
                                    continue;
                            }

                            // Only one API may provide sign-in.
                            if (apiWithSignIn != null) {
                                    // The capacity 21 is the length of " cannot be used with "
                                    // plus the two API names.
                                    String apiName = api.name;
                                    String otherApiName = apiWithSignIn.name;
                                    StringBuilder conflictMessage = new StringBuilder(apiName.length() + 21 + otherApiName.length());
                                    conflictMessage.append(apiName).append(" cannot be used with ").append(otherApiName);
                                    throw new IllegalStateException(conflictMessage.toString());
                            }

                            // Kept for the scope check that runs once the loop ends.
                            apiWithSignIn = api;
                    }
            }
    }

    // Writes an object header with a placeholder length; returns the payload start.
    private static int writeObjectHeader(Parcel parcel, int id) {
        // -65536 is 0xFFFF0000, so the header's upper half is all ones instead of an inline size.
        // The real length goes in the next int, written here as 0 and overwritten by finishHeader.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Reserves one int before the element by writing 1, lets the element write itself, then
     * overwrites that int with the byte count produced and restores the position to the end.
     * Example: slot at 40 and element bytes from 44 to 60 store 16 at 40, and writing resumes at
     * 60.
     */
    private static void writeParcelableItem(Parcel parcel, Parcelable element, int flags) {
        int position = parcel.dataPosition();
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        element.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(position);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }
}
