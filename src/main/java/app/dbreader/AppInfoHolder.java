/*
 * Extends ObjectHolder with access to an app-info database and its header.
 */
package app.dbreader;

public abstract interface AppInfoHolder extends ObjectHolder
{
  public abstract Database getAppInfoDatabase();

  public abstract PdbHeader getAppInfoHeader();
}
