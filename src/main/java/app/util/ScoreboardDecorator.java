package app.util;

import kotlinx.coroutines.Job;

public interface ScoreboardDecorator {
  /**
   * Takes an n1 and a login and returns an n1.
   */
  Job decorate(Job job, String login);
}
