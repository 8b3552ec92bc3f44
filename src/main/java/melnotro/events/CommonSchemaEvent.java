package melnotro.events;

import melnotro.em.c;

public class CommonSchemaEvent extends c {
    /**
     * Fixed type string, the same for every instance of this event.
     */
    @Override
    public String getType() {
        return "commonSchemaEvent";
    }
}
