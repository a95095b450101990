// Stand-in for Hilt's @AndroidEntryPoint marker: no code generation here; it only marks the class.
package dagger.hilt.android;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface AndroidEntryPoint {}
