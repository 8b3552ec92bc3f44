package esport.to

data class ESportStreamResponse(
    val url: String?
)
