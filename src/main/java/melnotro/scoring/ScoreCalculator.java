/*
 * Maps two string inputs to a boxed Integer score.
 */
package melnotro.scoring;

public interface ScoreCalculator {

    Integer calculate(String rec01, String rec02);
}
