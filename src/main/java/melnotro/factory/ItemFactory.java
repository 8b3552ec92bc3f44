package melnotro.factory;

import melnotro.basefactory.BaseFactory;
import melnotro.events.CommonSchemaEvent;

/**
 * Hands BaseFactory callers fresh CommonSchemaEvent objects; nothing is pooled or shared.
 */
public class ItemFactory extends BaseFactory {
  // returns a new instance every time
  @Override
  public CommonSchemaEvent create() {
    return new CommonSchemaEvent();
  }
}
