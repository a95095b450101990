/*
 * Empty annotated interface; TemplateItem uses it as the type of its extras.
 */
package unnamed;

@TypeOrParamAnnotation
public interface Extras {

}
