// Stand-in for the consent library's store of an account's consent.
package unnamed;

public interface ConsentStore {
}
