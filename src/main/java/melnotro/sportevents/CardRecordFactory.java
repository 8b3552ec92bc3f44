/*
 * Factory whose create method returns a new StartSessionRecord on every call.
 */
package melnotro.sportevents;

import app.tracking.StartSessionRecord;

import melnotro.factories.BaseFactory;

public class CardRecordFactory extends BaseFactory {

  @Override
  public StartSessionRecord create() {
    return new StartSessionRecord();
  }
}
