package esport.to

data class ESportsResponse(
    val responseTime: Long,
    val sports: List<ESportItem>
)
