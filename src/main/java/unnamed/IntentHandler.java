package unnamed;

import android.content.Context;
import android.content.Intent;

/** Intent Handler API. */
public interface IntentHandler {

  /** Handle an intent. */
  ListenableFuture handleIntent(Context context, Intent intent);
}
