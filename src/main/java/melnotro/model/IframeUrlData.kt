package melnotro.model

/** The address of a payment page shown in a frame. */
class IframeUrlData
