package melnotro.values

/** A ticket card's labelled value (date, returns, reference). */
typealias LabeledValueState = app.evlafen.viewstate.LabeledValue
