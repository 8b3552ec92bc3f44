package fortuna.feature.jalvedor.ui

import app.payment.DetailCondition

/**
 * The bonus detail's rows by the names the state mapper builds them with: each is the JalvedorInfo
 * item that BonusDetailScreen renders (a key and value, a title, a gap, a list of conditions, a
 * described text).
 */
object BonusDetailItem {
    fun Info(key: String, value: String): JalvedorInfo = JalvedorInfo.KeyValueItem(key, value)

    fun Title(value: String): JalvedorInfo = JalvedorInfo.TextItem(value)

    val Divider: JalvedorInfo = JalvedorInfo.EmptyItem.INSTANCE

    fun Conditions(title: String, conditions: List<DetailCondition>): JalvedorInfo =
        JalvedorInfo.RequirementsItem(title, conditions)

    fun Description(title: String, value: String): JalvedorInfo = JalvedorInfo.DescriptionItem(title, value)
}
