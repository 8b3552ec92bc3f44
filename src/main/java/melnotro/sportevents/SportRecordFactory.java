/*
 * Factory whose create method returns a new PageRecord on every call.
 */
package melnotro.sportevents;

import app.tracking.PageRecord;

import melnotro.factories.BaseFactory;

public class SportRecordFactory extends BaseFactory {

  @Override
  public PageRecord create() {
    return new PageRecord();
  }
}
