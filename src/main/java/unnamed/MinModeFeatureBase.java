/*
 * Abstract base that adds nothing to AbstractOffsetRule; subclasses inherit all their behaviour
 * from it.
 */
package unnamed;

public abstract class MinModeFeatureBase extends AbstractOffsetRule {}
