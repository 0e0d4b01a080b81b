package app.html;

/**
 * A node that can be nested into another and rendered as HTML.
 */
public interface HtmlVisitable {

   public void setParent(HtmlNode parent);

   /**
    * For HtmlNode implementors, set the parent first, because the indent comes from it.
    */
   public String toHtml();
}
