/*
 * Builds a full HTML page from a head and a body, each created on first access with this document
 * as parent and an empty root indent. toHtml joins the doctype, head and body, and save writes
 * that text to the stored file name.
 */
package app.html;

import java.io.DataOutputStream;
import java.io.FileOutputStream;

public class HtmlDocument extends HtmlNode implements HtmlVisitable {
   private String fileName;
   private BodyBuilder bodyBuilder = null;
   private HtmlBody htmlBody = null;

   /**
    * Lazily creates and parents the HtmlBody.
    */
   public HtmlBody getBody() {
      // Sets the parent at creation time so the body's indent is derived from this document's.
      if (htmlBody == null) {
         htmlBody = new HtmlBody();
         htmlBody.setParent(this);
      }
      return htmlBody;
   }

   public String getFileName() {
      return fileName;
   }

   /**
    * Lazily creates the head and parents it to this document.
    */
   public BodyBuilder getHead() {
      if (bodyBuilder == null) {
         bodyBuilder = new BodyBuilder();
         bodyBuilder.setParent(this);
      }
      return bodyBuilder;
   }

   public String getIndent() {
      return "";
   }

   public String getTitle() {
      // Reads the text field of the head created by getHead.
      return this.getHead().text;
   }

   public void clear() {
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public void setTitle(String text) {
      this.getHead().setText(text);
   }

   public void save() {
      this.saveTo(getFileName());
   }

   public void saveTo(String fileName) {
      DataOutputStream out = null;
      try {
         out = new DataOutputStream(new FileOutputStream(fileName));
         // writeBytes keeps only the low byte of each char.
         out.writeBytes(toHtml());
         out.flush();
         out.close();
      } catch (Exception e) {
         // Any failure prints the stack trace and ends the JVM with status -1.
         e.printStackTrace();
         System.exit(-1);
      }
   }

   public String toHtml() {
      StringBuffer s = new StringBuffer();
      s.append("<!DOCTYPE HTML PUBLIC '-//IETF//DTD HTML//EN'>");
      s.append("\n<html>");
      s.append("\n");
      // The order is head, then body, each creating its node if needed.
      s.append(this.getHead().toHtml());
      s.append(this.getBody().toHtml());
      s.append("\n</html>");
      return s.toString();
   }
}
