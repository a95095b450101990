// Stand-in for the usage-reporting ("checkbox") client's options; the client takes the defaults.
package unnamed;

public final class CheckboxOptions {
}
