/*
 * Declares one method that supplies a list of version strings.
 */
package app.home;

import java.util.List;

public interface VersionProvider {
    List<String> load();
}
