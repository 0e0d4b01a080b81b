/*
 * Extends ObjectHolder with access to a database and its header, and names the category key.
 */
package app.dbreader;

public abstract interface CategoryHolder extends ObjectHolder
{
  public static final String CATEGORY_NAME = "Categorie";

  public abstract Database getDatabase();

  public abstract PdbHeader getHeader();
}
