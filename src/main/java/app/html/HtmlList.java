package app.html;

import java.util.Vector;

/**
 * Renders its groups as the rows of a table; the list type is the table's border width.
 */
public class HtmlList extends HtmlNode implements HtmlVisitable {
   private Vector groups = new Vector();
   private int listType = 0;

   /**
    * Starts the table anew, with no rows.
    */
   public void begin() {
      // Clears the rows only; the list type set before is kept.
      this.groups.removeAllElements();
   }

   public void setListType(int type) {
      this.listType = type;
   }

   public void add(HtmlGroup group) {
      this.groups.addElement(group);
   }

   public String toHtml() {
      StringBuffer s = new StringBuffer();
      // The list type is written as the border width, so 0 gives border='0'.
      s.append(this.getIndent() + "<table border='" + this.listType + "'>");
      for (int i = 0; i < this.groups.size(); i++)
         s.append("\n" + this.getIndent() + "\t" + ((HtmlGroup) this.groups.elementAt(i)).toHtml());
      s.append("\n" + this.getIndent() + "</table>");
      return s.toString();
   }
}
