package unnamed;

import java.util.concurrent.Callable;
import java.util.regex.Pattern;

/** A no-op callable that always returns null. */
public final class NoOpCallable implements Callable {

    private final int noOpFlags;

    public NoOpCallable(int val) {
        noOpFlags = val;
    }

    @Override
    public final Object call() {
        // Some indices only read a static field, which forces its class to be initialized.
        switch (noOpFlags) {
            case 0:
                Pattern pattern =
                        ClientContext.pattern;
                return null;
            case 2:
                int value = Constants.value;
                return null;
            case 12:
                boolean isEnabled = Manager.enabled;
                return null;
            case 13:
                isEnabled = Manager.enabled;
                return null;
            case 14:
                isEnabled = Manager.enabled;
                return null;
            case 15:
                isEnabled = Manager.enabled;
                return null;
            default:
                return null;
        }
    }
}
