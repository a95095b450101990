/*
 * Exposes an app's display label and whether it belongs to a work profile.
 */
package unnamed;

public interface LabeledApp {
  String getLabel();

  boolean isWorkProfile();
}
