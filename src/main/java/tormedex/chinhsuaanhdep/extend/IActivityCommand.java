/*
 * A callback that takes an integer command code and any number of extra arguments.
 */
package tormedex.chinhsuaanhdep.extend;

import java.io.IOException;

public interface IActivityCommand {
    void onCommandReceived(int cmd, Object... data) throws IOException;
}
