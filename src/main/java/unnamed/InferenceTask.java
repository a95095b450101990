/*
 * Turns a summarization request into a parcelled inference request and sends it to a bound binder
 * service, with a callback stub that forwards remote events to the caller's IntResultCallback.
 * runInference first writes fixed defaults into a RequestBuilder and then overwrites them with the
 * request's own values. It then turns each message into a text part and validates the builder
 * before building the request. If the service returns a cancellation binder, cancelling the
 * caller's future is linked to it on the client's executor. Any failure is reported to the
 * callback as an InferenceError, and the method returns null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;

/**
 * Holds the client (for its executor), the connection holder (for its service binder) and the
 * request, which runInference casts to SummarizeRequest.
 */
public final class InferenceTask implements Task {
    public final InferenceClient client;
    public final ConnectionHolder holder;
    public final Object request;

    public InferenceTask(InferenceClient client, ConnectionHolder holder, Object request) {
        this.client = client;
        this.holder = holder;
        this.request = request;
    }

    @Override
    public final Object runInference(IntResultCallback callback) {
        Object request = this.request;
        ConnectionHolder holder = this.holder;
        CancellationCallback callback2;
        try {
            // Wraps the caller's callback so that the CallbackStub below can pass remote events
            // back to it.
            EventSink eventSink = new EventSink(callback);

            Object service = holder.service;
            SummarizeRequest summarizationRequest = (SummarizeRequest) request;

            MessageList messages = summarizationRequest.messages;
            Checks.checkArgument(!messages.isEmpty(), "Invalid SummarizationRequest: Neither messages nor batchMessages is set.");

            messages.isEmpty();
            ResultPublisher publisher = summarizationRequest.publisher;
            // Options are only attached when the request carries a publisher; otherwise the
            // builder's options stay null.
            OptionsWrapper optionsWrapper = publisher != null ? new OptionsWrapper(publisher) : null;

            RequestBuilder builder = new RequestBuilder();
            // These defaults are all overwritten below by the request's values, including
            // messages, which the loop replaces with the request's text parts.
            builder.setMessages(DefaultConfig.DEFAULT_MESSAGES);
            builder.setTemperature(0.0f);
            builder.setTopK(3);
            builder.setTargetReplyLengthMin(3);
            builder.setTargetReplyLengthMax(500);
            builder.setSafetyClassificationMode();
            builder.setBulletPointNum(3);
            builder.setRgnSeed(123);
            // Starts with an empty copied map, so a request with no parameters still sends an
            // empty map rather than null.
            builder.additionalParams = MapUtil.copyOf(new HashMap());
            builder.setOverrideRequestKind();
            builder.safetySettings = SafetySettings.DEFAULT;
            builder.setTemperature(summarizationRequest.temperature);
            builder.setTopK(summarizationRequest.topK);
            builder.setTargetReplyLengthMin(summarizationRequest.targetReplyLengthMin);
            builder.setTargetReplyLengthMax(summarizationRequest.targetReplyLengthMax);

            builder.options = optionsWrapper;
            builder.setSafetyClassificationMode();
            builder.setBulletPointNum(summarizationRequest.bulletPointNum);
            builder.setRgnSeed(summarizationRequest.rgnSeed);
            builder.setOverrideRequestKind();
            // Replaces the DEFAULT settings set above, so every request goes out with
            // SafetySettings(false).
            builder.safetySettings = new SafetySettings(false);

            if (messages.isEmpty()) {
                new BoundedCache(4);

                // Unreachable: the argument check above already rejects an empty list.
                throw null;
            } else {
                // Collects one TextPart per message, in list order, and build() turns them into
                // the final message list.
                BoundedCache cache = new BoundedCache(4);

                int size = messages.size();
                BoundedCache partCache = cache;
                int i = 0;
                while (i < size) {
                    MessageItem messageItem = (MessageItem) messages.get(i);
                    String text = messageItem.text;
                    partCache.add(new TextPart(text));

                    i += 1;
                }
                builder.setMessages(partCache.build());
            }

            StringMap additionalParams = summarizationRequest.parameters.map;
            // A non-empty parameter map replaces the empty default; an empty one leaves the
            // default in place.
            if (!additionalParams.isEmpty()) {
                builder.additionalParams = MapUtil.copyOf(additionalParams);
            }

            // Each bit of propertiesSet marks one required property as set.
            if (builder.propertiesSet != -1 || builder.messages == null) {
                StringBuilder sb = new StringBuilder();
                if (builder.messages == null) {
                    sb.append(" messages");
                }

                if ((builder.propertiesSet & 1) == 0) {
                    sb.append(" temperature");
                }
                if ((builder.propertiesSet & 2) == 0) {
                    sb.append(" topK");
                }
                if ((builder.propertiesSet & 4) == 0) {
                    sb.append(" targetReplyLengthMin");
                }
                if ((builder.propertiesSet & 8) == 0) {
                    sb.append(" targetReplyLengthMax");
                }
                if ((builder.propertiesSet & 0x10) == 0) {
                    sb.append(" safetyClassificationMode");
                }
                if ((builder.propertiesSet & 0x20) == 0) {
                    sb.append(" bulletPointNum");
                }
                if ((builder.propertiesSet & 0x40) == 0) {
                    sb.append(" rgnSeed");
                }
                if ((builder.propertiesSet & 0x80) == 0) {
                    sb.append(" overrideRequestKind");
                }
                String missing = sb.toString();

                throw new IllegalStateException("Missing required properties:".concat(missing));
            }

            // The arguments follow the builder's fields in a fixed order that the InferenceRequest
            // constructor expects.
            InferenceRequest inferenceRequest = new InferenceRequest(builder.messages, builder.temperature, builder.topK,
                    builder.targetReplyLengthMin, builder.targetReplyLengthMax, builder.options,
                    builder.safetyClassificationMode, builder.bulletPointNum, builder.rgnSeed,
                    builder.additionalParams, builder.safetySettings);
            CallbackStub callbackStub = new CallbackStub(eventSink, 0);
            Parcel parcel = ((BinderProxy) service).obtainData();
            // Parcels are read back in the order they were written, so the request must come
            // before the callback stub.
            ParcelUtils.writeParcelable(parcel, inferenceRequest);
            ParcelUtils.writeStrongInterface(parcel, callbackStub);
            Parcel reply = ((BinderProxy) service).transact(3, parcel);

            // A null binder means the service gave no cancellation handle, and callback2 stays
            // null.
            IBinder binder = reply.readStrongBinder();
            if (binder == null) {
                callback2 = null;
            } else {
                // A binder from the same process returns its local CancellationCallback; a remote
                // binder gets wrapped in a new proxy instead.
                IInterface iface = binder.queryLocalInterface("com.google.android.apps.aicore.aidl.ICancellationCallback");
                if (iface instanceof CancellationCallback) {
                    callback2 = (CancellationCallback) iface;
                } else {
                    callback2 = new CancellationCallback(binder);
                }
            }
            // The reply is recycled only after its binder has been read. Any exception thrown
            // before this skips the recycle.
            reply.recycle();
        } catch (RemoteException e) {
            Log.e(InferenceClient.TAG, "Failed to run inference.", e);
            // Remote failures use 6 as the second argument, while other runtime failures use 0, so
            // callers can tell the two apart.
            callback.setException(new InferenceError(2, 6, "Failed to run inference.", e));
            return null;
        } catch (RuntimeException e) {
            Log.e(InferenceClient.TAG, "Failed to run inference.", e);
            callback.setException(new InferenceError(2, 0, "Failed to run inference.", e));
            return null;
        }
        InferenceResult result = new InferenceResult(callback2, 4, null);
        InferenceClient client = this.client;
        // Registers the result so that cancelling the caller's future can reach callback2, running
        // on the client's executor.
        callback.addCancellationListener(result, client.executor);

        return "runInferenceFuture";
    }
}
