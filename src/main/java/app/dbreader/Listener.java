/*
 * Callbacks a long operation sends at start and end and for messages, warnings and progress.
 */
package app.dbreader;

public interface Listener {

  public void onStart();

  public void onEnd() throws Exception;

  public void onMessage(String txt);

  public void onWarning(String txt);

  public void onProgress(String txt);
}
