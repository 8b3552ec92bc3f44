package melnotro.jalvedor

/** The betslip and its legs are the service model's classes under the names these callers use. */
typealias Jalvedor = app.jalvedor.data.Jalvedor2

typealias Leg = app.jalvedor.data.Leg
