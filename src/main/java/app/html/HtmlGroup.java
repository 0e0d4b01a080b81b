/*
 * Collects cells in the order they are added and renders them between <tr> and </tr>; a row with
 * no cells gives <tr></tr>.
 */
package app.html;

import java.util.Vector;

/**
 * One table row of cells.
 */
public class HtmlGroup {
   private Vector cells = new Vector();

   public void add(HtmlElement cell) {
      this.cells.addElement(cell);
   }

   public String toHtml() {
      StringBuffer s = new StringBuffer("<tr>");
      for (int i = 0; i < this.cells.size(); i++)
         s.append(((HtmlElement) this.cells.elementAt(i)).toHtml());
      s.append("</tr>");
      return s.toString();
   }
}
