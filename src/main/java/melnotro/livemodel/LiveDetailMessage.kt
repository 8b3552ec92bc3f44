package melnotro.livemodel

/**
 * The live detail's pager pages, as the messages the scoreboard sends when one is selected (built
 * from LiveDetailMessage.java; Kotlin callers use the pages as objects).
 */
sealed class LiveDetailMessage {
    object EmptyMessage : LiveDetailMessage()

    object ErrorMessage : LiveDetailMessage()

    object LoadingMessage : LiveDetailMessage()

    object RetryMessage : LiveDetailMessage()
}
