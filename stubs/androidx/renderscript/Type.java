// Stand-in for the RenderScript support library (androidx.renderscript; not served by any
// registry): the shape of an allocation, holding its element.
package androidx.renderscript;

public class Type {

    final Element element;

    Type(Element element) {
        this.element = element;
    }
}
