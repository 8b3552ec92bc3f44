/*
 * Declares no members, so implementing it adds a type tag and nothing else.
 */
package fortuna.core.compose.state;

public interface Marker {

}
