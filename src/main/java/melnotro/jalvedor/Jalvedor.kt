package melnotro.jalvedor

/** The betslip and its legs are the service model's classes under the names these callers use. */
typealias Jalvedor = app.jalvedor.data.Jalvedor2

typealias Leg = app.jalvedor.data.Leg

typealias LegData = app.jalvedor.data.Leg

/** A ticket template prepared for a shop is the QR ticket data. */
typealias JalvedorTemplateData = app.jalvedor.data.QrTicketData
