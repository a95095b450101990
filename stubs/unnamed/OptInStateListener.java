// Stand-in for the usage-reporting API's listener of opt-in changes. No Play services run here, so
// no change is ever reported to it.
package unnamed;

public interface OptInStateListener {
}
