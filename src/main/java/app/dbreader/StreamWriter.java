/*
 * Named writer that emits to a DataOutputStream, set directly or via a file name.
 */
package app.dbreader;

import java.io.DataOutputStream;

public interface StreamWriter extends Named {

    public DataOutputStream getOutput();

    public void setOutput(DataOutputStream o);

    public void setFileName(String name);

}
