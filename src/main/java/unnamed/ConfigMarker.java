/*
 * Empty interface that carries an annotation; RowTemplate types its callback field with it.
 */
package unnamed;

@TypeOrParamAnnotation
public interface ConfigMarker {

}
