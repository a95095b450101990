// Stand-in for kotlin.NoWhenBranchMatchedException under the name the code uses: a `when` met a
// subtype it has no branch for.
package unnamed;

public final class UnsupportedTypeException extends kotlin.NoWhenBranchMatchedException {
}
