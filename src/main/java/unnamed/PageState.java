/*
 * TemplateBase subclass, used without type arguments, that adds only a public page count.
 */
package unnamed;

public final class PageState extends TemplateBase {
    public int pageCount;
}
