/*
 * Collects the text of an HTML body in a buffer. Child nodes are parented to the body before they
 * are rendered, so their indent follows this body's indent.
 */
package app.html;

public class HtmlBody extends HtmlNode implements HtmlVisitable {
   public StringBuffer content = new StringBuffer();
   public String onLoad;

   public HtmlBody() {
   }

   /**
    * writes a node with the body node as its parent
    */
   public void writeNested(HtmlVisitable n) {
      // The parent must be set before toHtml so the child's indent is built from this body.
      n.setParent(this);
      this.append(n.toHtml() + "\n");
   }

   /**
    * writes a line of text nested into the body node
    */
   public void writeLine(String s) {
      this.append(s + "\n");
   }

   public void writeBuffer(StringBuffer s) {
      this.append(s.toString() + "\n");
   }

   public void writeNestedBreak(HtmlVisitable n) {
      n.setParent(this);
      // The break goes on a new indented line in front of the child's HTML.
      this.append("\n" + this.getIndent() + "<br>" + n.toHtml());
   }

   public void writeBreakLine(String s) {
      this.append(s + "<br>" + "\n");
   }

   public void writeBreakBuffer(StringBuffer s) {
      this.writeBreakLine(s.toString());
   }

   public void writeParagraph(String s) {
      // Puts a <P> tag before and after the text.
      this.append("<P>" + s + "\n" + "<P>");
   }

   public void append(String s) {
      this.content.append(s);
   }

   public String getIndent() {
      // One tab deeper than the parent. Without a parent this throws, which is why HtmlDocument
      // sets one when it creates the body.
      return this.getParent().getIndent() + "\t";
   }

   public String getOnLoad() {
      return this.onLoad;
   }

   public void setOnLoad(String s) {
      this.onLoad = s;
   }

   public String toHtml() {
      StringBuffer s = new StringBuffer();
      s.append("\n");
      s.append(this.getIndent() + "<body");
      // The onLoad attribute is written only when it is set.
      if (this.getOnLoad() != null)
         s.append(" onLoad='" + this.getOnLoad() + "'");
      s.append(">");
      s.append("\n");
      // The indent is placed only before the first line of the collected content.
      s.append(this.getIndent() + content.toString());
      s.append("\n");
      s.append(this.getIndent() + "</body>");
      return s.toString();
   }
}
