package melnotro.overunder

//generic table,
data class OverUnderTable<out R>(
    val name: String? = null,
    val rows: List<R>? = null
)
