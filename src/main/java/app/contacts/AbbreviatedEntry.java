/*
 * Shortens strings that the inherited trimToNull returns: a value over nine characters keeps its
 * first five plus "...", so "Bartholomew" becomes "Barth...", and null passes through.
 */
package app.contacts;

public class AbbreviatedEntry extends ContactRecordReader
{
  protected String trimToNull(String value)
  {
    String result = super.trimToNull(value);
    if (result == null) {
      return result;
    }
    if (result.length() > 9) {
      result = result.substring(0, 5) + "...";
    }
    return result;
  }
}
