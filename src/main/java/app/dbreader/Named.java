package app.dbreader;

/**
 * Handler key filters used by the registry.
 */
public interface Named {

  // creator this handler is restricted to, null for any
  public abstract String getCreatorFilter();

  // type this handler is restricted to, null for any
  public abstract String getTypeFilter();

}
