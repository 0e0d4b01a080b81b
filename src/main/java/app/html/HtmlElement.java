/*
 * Builds the HTML of one table cell from flags and attributes set beforehand. openTag or openCell
 * marks the start tag to be written, closeTag marks the end tag, and toHtml joins them around the
 * content, so a cell that is neither opened nor closed renders as its content alone.
 */
package app.html;

/**
 * One table cell; its tags are written only once opened or closed.
 */
public class HtmlElement {
   private boolean open = false;
   private boolean closed = false;
   private int width = 0;
   private int span = 0;
   private String content = "";

   public void openTag() {
      this.open = true;
   }

   public void openCell() {
      this.openTag();
   }

   public void closeTag() {
      this.closed = true;
   }

   public void setWidth(int width) {
      this.width = width;
   }

   public void setSpan(int span) {
      this.span = span;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public String toHtml() {
      StringBuffer s = new StringBuffer();
      if (this.open) {
         s.append("<td");
         // Width and span of zero or less are left out: width 30 and span 0 give <td width='30'>.
         if (this.width > 0)
            s.append(" width='" + this.width + "'");
         if (this.span > 0)
            s.append(" colspan='" + this.span + "'");
         s.append(">");
      }
      s.append(this.content);
      if (this.closed)
         s.append("</td>");
      return s.toString();
   }
}
