// Stand-in for WorkManager's WorkTypeConverters: turns the stored column values of a WorkSpec back
// into states, policies, network requests and content URI triggers.
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.LinkedHashSet;
import java.util.Set;

public final class StateConverters {
    private StateConverters() {
    }

    public static int toInt(WorkInfoState state) {
        return state.ordinal();
    }

    public static WorkInfoState toState(int value) {
        return WorkInfoState.values()[checked(value, WorkInfoState.values().length - 1, "State")];
    }

    /**
     * Returns the checked number itself, 0 or 1, where WorkManager's converter returns a
     * BackoffPolicy constant.
     */
    public static int toBackoffPolicy(int value) {
        return checked(value, 1, "BackoffPolicy");
    }

    /**
     * As above, a bare 0 or 1 where WorkManager returns an OutOfQuotaPolicy constant.
     */
    public static int toOutOfQuotaPolicy(int value) {
        return checked(value, 1, "OutOfQuotaPolicy");
    }

    /**
     * A bare 0 to 5 where WorkManager returns a NetworkType constant.
     */
    public static int toNetworkType(int value) {
        return checked(value, 5, "NetworkType");
    }

    private static int checked(int value, int max, String type) {
        if (value < 0 || value > max) {
            throw new IllegalArgumentException("Could not convert " + value + " to " + type);
        }
        return value;
    }

    /** The bytes hold the count and numbers of the transports, then of the capabilities. */
    public static NetworkRequestInfo toNetworkRequest(byte[] bytes) {
        if (bytes.length == 0) {
            return new NetworkRequestInfo(null);
        }
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            for (int i = in.readInt(); i > 0; i--) {
                builder.addTransportType(in.readInt());
            }
            for (int i = in.readInt(); i > 0; i--) {
                builder.addCapability(in.readInt());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new NetworkRequestInfo(builder.build());
    }

    /** The bytes hold the count, then for each trigger its URI and whether descendants count. */
    public static Set toContentUriTriggers(byte[] bytes) {
        Set<JobInfo.TriggerContentUri> triggers = new LinkedHashSet<>();
        if (bytes.length == 0) {
            return triggers;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            for (int i = in.readInt(); i > 0; i--) {
                Uri uri = Uri.parse(in.readUTF());
                triggers.add(new JobInfo.TriggerContentUri(uri, in.readBoolean() ? JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS : 0));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return triggers;
    }
}
