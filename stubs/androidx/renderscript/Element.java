// Stand-in for the RenderScript support library (androidx.renderscript; not served by any
// registry): the element type of an allocation, with no members.
package androidx.renderscript;

public class Element {
}
