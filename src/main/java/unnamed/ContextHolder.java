package unnamed;

import android.content.Context;

/**
 * Keeps only the application context, so a shorter-lived context passed in is not retained.
 */
public final class ContextHolder {
  public final Context appContext;

  /**
   * Initialize a new ContextHolder.
   *
   * @param appContext A context; its application context is kept.
   */
  public ContextHolder(Context appContext) {
    super();
    new DefaultConfig();
    Checks.checkArgument(
        appContext != null, "Context cannot be null");
    // The null check above runs first, so this call never sees null.
    this.appContext = appContext.getApplicationContext();
  }
}
