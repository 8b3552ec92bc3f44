/*
 * Declares one method that takes an n1 value and a login string and returns an n1.
 */
package app.util;

import melnotro.a00.n1;

public interface ScoreboardDecorator {
  n1 decorate(n1 job, String login);
}
