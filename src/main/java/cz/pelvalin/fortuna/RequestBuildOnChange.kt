package cz.pelvalin.fortuna

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ReadWriteProperty

/**
 * The form of requestBuildOnChange that takes the controller as its first argument, as the
 * statistics controllers call it.
 */
fun <T> requestBuildOnChange(controller: EpoxyController, property: T): ReadWriteProperty<Any?, T> =
    controller.requestBuildOnChange(property)
