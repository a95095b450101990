/*
 * Component interface that exposes the status provider through HasStatusProvider and declares
 * nothing else.
 */
package unnamed;

public interface StatusComponent extends HasStatusProvider {}
