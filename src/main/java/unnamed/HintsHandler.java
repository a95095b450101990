package unnamed;

import android.content.Context;

/** A helper class that applies hints associated with the power brain. */
public interface HintsHandler {
  /** Applies the hints associated with the power brain. */
  ListenableFuture applyHints(Context context, boolean activeState);
}
