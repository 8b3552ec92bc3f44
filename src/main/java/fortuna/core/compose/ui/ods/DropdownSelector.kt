/*
 * Draws a read-only, single-line field that shows the current choice and opens a menu of options
 * when tapped. The caller passes a DropdownGroup holding the text to show and the rows to list.
 * Each row carries its own selection callback and a flag for the check mark. The only state held
 * here is whether the menu is open. Selection stays with the caller, who must pass a new group
 * after onSelected runs, or the field keeps its old text and check marks.
 */
package fortuna.core.compose.ui.ods

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import melnotro.resources.Drawables
import fortuna.core.compose.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * Suppresses magic-number warnings for the literal dp sizes used for the field height, padding and
 * icons below.
 */
@Suppress("MagicNumber")
object DropdownSelector {

    /**
     * current is shown in the field as given. Nothing checks that it matches the title of an item
     * whose isSelected is true.
     */
    data class DropdownGroup(
        val current: String,
        val items: ImmutableList<DropdownItem>
    )

    /**
     * onSelected runs on a click, just before the menu closes. isSelected only controls the check
     * mark, so if several items set it, each shows one.
     */
    data class DropdownItem(
        val title: String,
        val onSelected: () -> Unit,
        val isSelected: Boolean
    )

    /**
     * As an invoke operator on the object, it is called like a composable function, as
     * DropdownSelector(state = group).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier.fillMaxWidth(),
        state: DropdownGroup,
        initialExpand: Boolean = false
    ) {
        /**
         * remember keeps the first value, so initialExpand is read only on first composition and
         * later changes to it are ignored.
         */
        var expanded by remember { mutableStateOf(initialExpand) }

        /**
         * The lambda flips the current flag instead of using the value it receives, so each tap on
         * the anchor toggles the menu open or closed.
         */
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
            modifier = modifier
        ) {
            // The same source goes to both BasicTextField and DecorationBox, so the decoration
            // sees the field's own focus and press state when choosing colors.
            val interactionSource = remember { MutableInteractionSource() }

            // readOnly and the empty onValueChange mean the text can change only through
            // state.current. menuAnchor ties the menu's position to this field. 40dp of height
            // plus 1dp padding above and below gives 42dp overall.
            BasicTextField(
                value = state.current,
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 1.dp)
                    .height(40.dp)
                    .menuAnchor(),
                readOnly = true,
                textStyle = AppTheme.typography.body.copy(
                    color = AppTheme.colors.onSurface
                ),
                singleLine = true,
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = state.current,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = false,
                        placeholder = { },
                        trailingIcon = {
                            Icon(
                                painter = painterResource(
                                    if (expanded) Drawables.iconExpanded else Drawables.iconCollapsed
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp, 8.dp),
                                tint = AppTheme.colors.iconTint
                            )
                        },
                        shape = RoundedCornerShape(2.dp),
                        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                            top = 10.dp, bottom = 0.dp
                        ),
                        colors = ExposedDropdownMenuDefaults.textFieldColors(
                            focusedTextColor = AppTheme.colors.onSurface, unfocusedTextColor = AppTheme.colors.onSurface,
                            focusedContainerColor = AppTheme.colors.surface, unfocusedContainerColor = AppTheme.colors.surface,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )
                }
            )
            // exposedDropdownSize matches the menu's width to the anchor field. A tap outside the
            // menu closes it without calling any item's callback.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .exposedDropdownSize()
                    .background(AppTheme.colors.surface)
            ) {
                // Rows appear in list order. An empty list still opens, showing a menu with no
                // rows.
                state.items.forEach { selectionOption ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = selectionOption.title,
                                color = AppTheme.colors.onSurface
                            )
                        },
                        onClick = {
                            selectionOption.onSelected.invoke()
                            expanded = false
                        },
                        modifier = Modifier.fillMaxWidth(),
                        trailingIcon = {
                            if (selectionOption.isSelected) {
                                // The check icon is drawn only for items flagged isSelected, so
                                // other rows leave their trailing slot empty.
                                Icon(
                                    painter = painterResource(Drawables.iconSelected),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp, 14.dp),
                                    tint = AppTheme.colors.iconTint
                                )
                            }
                        },
                        contentPadding = MenuDefaults.DropdownMenuItemContentPadding,
                        colors = MenuDefaults.itemColors()
                    )
                }
            }
        }
    }
}
