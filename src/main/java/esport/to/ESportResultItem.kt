package esport.to

data class ESportResultItem(
    val name: String?,
    val number: Int?,
    val winning: String?,
    val result: String?
)
