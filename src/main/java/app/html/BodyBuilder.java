package app.html;

/**
 * The head of a document: its text is the page title.
 */
public class BodyBuilder extends HtmlNode implements HtmlVisitable {
   public String text;

   public void setText(String text) {
      this.text = text;
   }

   public String toHtml() {
      // Needs a parent for the indent; a null text is written as the word null.
      return this.getIndent() + "<head><title>" + this.text + "</title></head>";
   }
}
