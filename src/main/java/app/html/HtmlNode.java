package app.html;

/**
 * Base of the HTML nodes: the link to the parent node and the indent that follows from it.
 */
public abstract class HtmlNode {
   private HtmlNode parent;

   public HtmlNode getParent() {
      return this.parent;
   }

   public void setParent(HtmlNode parent) {
      this.parent = parent;
   }

   /**
    * One tab more than the parent; throws if no parent has been set.
    */
   public String getIndent() {
      // Each level of nesting adds one tab, so depth alone decides the indent.
      return this.getParent().getIndent() + "\t";
   }
}
