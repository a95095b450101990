/*
 * Supplies an AppConfig to callers through a single getConfig method.
 */
package unnamed;

public interface AppConfigProvider {
    public AppConfig getConfig();
}
