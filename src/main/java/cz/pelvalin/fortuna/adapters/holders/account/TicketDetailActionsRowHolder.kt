/*
 * Shows the action strip under a ticket's detail view as Compose content hosted in a list view
 * holder. Each display call rebuilds the content from the ticket and three nullable flags. It
 * first decides whether a cancel-denied note applies. It then collects the enabled actions in a
 * fixed order and lays out an optional share-club banner, a centred row of round action buttons
 * and the optional note. Every click and the user id lookup go through ActionsListener, so the
 * holder keeps no ticket state of its own.
 */
package cz.pelvalin.fortuna.adapters.holders.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.jalvedor.model.navipro.TicketStatus
import fortuna.core.brand.model.Brand
import fortuna.core.compose.theme.AppTheme
import fortuna.core.ticket.data.TicketKind
import app.brand.BrandLoader
import fortuna.core.compose.theme.AppTheme as ThemeAppTheme
import ticket.TicketInfo
import melnotro.databinding.TicketDetailActionsRowBinding
import org.koin.androidx.compose.get

/**
 * The two constructor flags are fixed for the holder's lifetime. The three display flags can
 * change on every bind.
 */
class TicketDetailActionsRowHolder(
    private val binding: TicketDetailActionsRowBinding,
    private val translations: TranslationsRepository,
    private val isOwnerView: Boolean,
    private val isShareAllowed: Boolean,
    private val listener: ActionsListener
) : AccountViewHolder(binding.root) {

    /**
     * All three Boolean parameters are nullable and only an explicit true enables their feature,
     * so null behaves like false. Calling this again replaces the previous composition content
     * with one built from the new arguments.
     */
    fun display(
        ticketInfo: TicketInfo?,
        isTicketOwned: Boolean?,
        isShareClubButtonShown: Boolean?,
        isShareClubBannerShown: Boolean?
    ) {
        binding.composeView.apply {
            // Default is the standard Compose strategy for when this view's composition is
            // disposed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.Default
            )

            setContent {
                // Koin resolves these inside composition, so the Koin context must be started
                // before the holder is bound.
                val loadBrand = get<BrandLoader>()
                val persistentData = get<PersistentData>()
                // This reads the shape from the material (not material3) theme outside AppTheme,
                // so it comes from whatever theme encloses the compose view. It is only passed to
                // the banner.
                val bubbleShape = MaterialTheme.shapes.medium

                // False only for a main ticket of the current user in owner view that is not cancelled
                val isValid = if (ticketInfo?.kind == TicketKind.MAIN) {
                    // A null client id becomes 0, so it still matches a user id of 0. Example:
                    // kind MAIN, clientID 12, getUserId() 12, owner view, status not CANCELED
                    // gives isValid false.
                    val clientId = ticketInfo?.clientID ?: 0
                    // A null user id always leaves isValid true.
                    val userId = listener.getUserId()
                    !(userId != null && clientId == userId && isOwnerView &&
                            ticketInfo?.status != TicketStatus.CANCELED)
                } else {
                    true
                }

                // The order of the additions below is the on-screen order: claim, cancel, share
                // club, share, recreate. At most five items are added.
                val renderItems = mutableListOf<ActionItemData>()

                if (isTicketOwned == true) {
                    // If the ticket or its id is null, the claim click does nothing.
                    renderItems += ActionItemData(
                        icon = R.drawable.ic_complaint,
                        title = translations.getTranslation("ticket.detail.claim"),
                        onClick = {
                            ticketInfo?.ticketID?.let { ticketID ->
                                listener.onClaimTicket(ticketID)
                            }
                        }
                    )
                }

                // Cancel needs both the ticket's own permission and ownership. A null
                // cancelAllowed hides it.
                if (ticketInfo?.cancelAllowed == true && isTicketOwned == true) {
                    renderItems += ActionItemData(
                        icon = R.drawable.ic_cancel_jalvedor,
                        title = translations.getTranslation("ticket.detail.cancel"),
                        onClick = { listener.onCancelTicket() }
                    )
                }

                if (isShareClubButtonShown == true) {
                    // The CZ brand gets its own share-club icon, matching the banner icon below.
                    renderItems += ActionItemData(
                        icon = if (loadBrand.loadBrand() == Brand.CZ)
                            R.drawable.ic_ticket_arena_share_cz
                        else
                            R.drawable.ic_ticket_arena_share,
                        title = translations.getTranslation("ticket.detail.share.club"),
                        isHighlighted = isShareClubBannerShown == true,
                        onClick = { listener.onShareClubClicked() }
                    )
                }

                // This comes from the constructor, not from the ticket, so it is the same for
                // every ticket shown by this holder.
                if (isShareAllowed) {
                    renderItems += ActionItemData(
                        icon = R.drawable.ic_share,
                        title = translations.getTranslation("ticket.detail.share"),
                        onClick = { listener.onShareTicket() }
                    )
                }

                if (ticketInfo?.isTicketImportable == true) {
                    renderItems += ActionItemData(
                        icon = R.drawable.ic_duplicate_jalvedor,
                        title = translations.getTranslation("ticket.detail.recreate"),
                        onClick = { ticketInfo?.kind?.let { listener.onRecreateTicket(ticketInfo, it) } }
                    )
                }

                // The brand is loaded again here and for the banner rather than reused from a
                // local value.
                AppTheme(
                    isDark = persistentData.isDarkThemeEnabled(),
                    brand = loadBrand.loadBrand()
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The banner needs both flags. A banner request without the button shows
                        // nothing.
                        if (isShareClubButtonShown == true && isShareClubBannerShown == true) {
                            RenderShareClubBanner(
                                shape = bubbleShape,
                                title = translations.getTranslation("ticket.detail.share.club.banner.title"),
                                subtitle = translations.getTranslation("ticket.detail.share.club.banner.subtitle"),
                                brand = loadBrand.loadBrand(),
                                onShareClubCloseClicked = { listener.onShareClubBannerClosed() }
                            )
                        }

                        // With Arrangement.Center, a few items sit centred. Once they exceed the
                        // width, the row scrolls horizontally. An empty list still leaves the 16dp
                        // top padding.
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            items(renderItems) { RenderActionItem(it) }
                        }

                        // This needs isValid false and cancelAllowed explicitly false. Example: an
                        // own MAIN ticket in owner view with cancelAllowed null shows no note and
                        // no cancel button.
                        if (!isValid && ticketInfo?.cancelAllowed == false) {
                            Spacer(modifier = Modifier.height(16.dp))

                            Text(
                                text = translations.getTranslation("ticket.detail.cancel.denied"),
                                modifier = Modifier.padding(horizontal = 80.dp),
                                color = AppTheme.colors.secondary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                lineHeight = 16.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun RenderActionItem(itemData: ActionItemData) {
        // clickable comes before padding, so the padding is part of the touch area of each 76dp
        // column.
        Column(
            modifier = Modifier
                .width(76.dp)
                .clickable(onClick = itemData.onClick)
                .padding(vertical = 4.dp, horizontal = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The shadow, background and optional border all use the item's shape, so a
            // non-circular shape stays consistent across all three.
            Box(
                modifier = Modifier
                    .shadow(elevation = 4.dp, shape = itemData.shape)
                    .background(
                        color = AppTheme.colors.surface,
                        shape = itemData.shape
                    )
                    .size(40.dp)
                    .align(Alignment.CenterHorizontally)
                    .run {
                        // run returns either the bordered chain or the unchanged receiver, keeping
                        // the chain unbroken. The border is added after size, so it is drawn
                        // inside the 40dp box.
                        if (itemData.isHighlighted) {
                            border(
                                width = 2.dp,
                                color = AppTheme.colors.highlight,
                                shape = itemData.shape
                            )
                        } else {
                            this
                        }
                    }
            ) {
                // The 24dp icon is centred in the 40dp circle, leaving an 8dp margin on each side.
                Icon(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(24.dp),
                    painter = painterResource(itemData.icon),
                    tint = AppTheme.colors.primary,
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // fillMaxWidth together with centred alignment centres titles inside the fixed 76dp
            // width. Longer titles wrap onto more lines.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = itemData.title,
                color = AppTheme.colors.primary,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun RenderShareClubBanner(
        shape: CornerBasedShape,
        title: String,
        subtitle: String,
        brand: Brand,
        onShareClubCloseClicked: () -> Unit
    ) {
        // The outer Box lets the close icon overlay the banner row instead of taking space in it.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
        ) {
            // The background is drawn before the inner padding, so the highlight fill covers the
            // padded area as well.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(elevation = 4.dp, shape = shape)
                    .background(
                        color = AppTheme.colors.highlight,
                        shape = shape
                    )
                    .align(Alignment.CenterStart)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // This overrides the row's Top alignment so the icon is centred against the two
                // text lines.
                Icon(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    painter = painterResource(
                        if (brand == Brand.CZ)
                            R.drawable.ic_ticket_arena_share_cz
                        else
                            R.drawable.ic_ticket_arena_share
                    ),
                    tint = AppTheme.colors.accent,
                    contentDescription = null
                )

                Spacer(modifier = Modifier.width(12.dp))

                Column {
                    Text(
                        text = title,
                        color = AppTheme.colors.accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp
                    )

                    Text(
                        text = subtitle,
                        color = AppTheme.colors.accent,
                        fontSize = 12.sp
                    )
                }
            }

            // The close icon is declared after the Row, so it is drawn on top of it at the
            // top-right corner. Its touch area is only the icon itself, because clickable follows
            // the padding.
            Icon(
                modifier = Modifier
                    .padding(end = 10.dp, top = 10.dp)
                    .clickable(onClick = onShareClubCloseClicked)
                    .align(Alignment.TopEnd),
                painter = painterResource(R.drawable.ic_close_16),
                tint = AppTheme.colors.accent,
                contentDescription = null
            )
        }
    }


    /**
     * icon is a drawable resource id passed to painterResource. shape defaults to a circle for
     * every item built in display, since none of them sets it.
     */
    data class ActionItemData(
        val icon: Int,
        val title: String,
        val shape: Shape = CircleShape,
        val isHighlighted: Boolean = false,
        val onClick: () -> Unit
    )

    /**
     * The holder calls back through this for every action and for the user id used in the isValid
     * check.
     */
    interface ActionsListener {

        /**
         * Returning null means no user is matched, so the cancel-denied note never appears.
         * onClaimTicket is declared with a nullable id but is only called with a non-null one.
         */
        fun getUserId(): Int?
        fun onClaimTicket(ticketId: String?)
        /**
         * Takes no arguments, so the receiver must already know which ticket is open.
         */
        fun onCancelTicket()
        /**
         * Called only when the constructor's share flag is true.
         */
        fun onShareTicket()
        /**
         * Called from the button only. The banner itself has no click handler apart from its close
         * icon.
         */
        fun onShareClubClicked()
        /**
         * Hiding the banner needs a new display call with the banner flag false, because this
         * holder keeps no banner state.
         */
        fun onShareClubBannerClosed()
        /**
         * The kind passed is always the ticket's own non-null kind.
         */
        fun onRecreateTicket(ticketInfo: TicketInfo, kind: TicketKind)
    }
}
