/*
 * Contract exposing an integer size and a float weight.
 */
package fortuna.core.compose.state;

public interface Sized {

    int getSize();

    float getWeight();
}
