/*
 * Shortens strings that the inherited nullIfBlank returns: a value over nine characters keeps its
 * first five plus "...", so "Bartholomew" becomes "Barth...", and null passes through.
 */
package app.contacts;

public class AbbreviatedField extends Contact
{
  protected String nullIfBlank(String value)
  {
    String result = super.nullIfBlank(value);
    if (result == null) {
      return result;
    }
    if (result.length() > 9) {
      result = result.substring(0, 5) + "...";
    }
    return result;
  }
}
