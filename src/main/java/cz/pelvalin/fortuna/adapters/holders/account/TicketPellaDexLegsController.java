/*
 * Epoxy controller that turns a list of bet-builder sub-markets into one BetLegHolderModel per
 * market, each with an ID built from the market's short global ID. Callers set the list and then
 * call requestModelBuild, because storing the list does not rebuild. A null list yields a single
 * error model built with null market info.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import app.pelladex.BetLegHolderModel;
import melnotro.sportcast.SportcastPellaDexSubMarketInfo;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public final class TicketPellaDexLegsController extends com.airbnb.epoxy.EpoxyController {
    public static final int $stable = 8;
    private final TranslationsRepository translationsRepository;
    /**
     * Passed to every leg model; TicketHolder creates its controller with false.
     */
    private final boolean isPreviewMode;
    /**
     * Starts empty, so a build before any data adds no models.
     */
    private List<SportcastPellaDexSubMarketInfo> pellaDexMarkets;


    public TicketPellaDexLegsController(TranslationsRepository repository, boolean preview) {
        super();
        this.translationsRepository = repository;
        this.isPreviewMode = preview;
        this.pellaDexMarkets = CollectionsKt.emptyList();
    }


    public final List<SportcastPellaDexSubMarketInfo> getPellaDexMarkets() {
        return this.pellaDexMarkets;
    }

    /**
     * Accepts null, and that is how the error model is reached on the next build.
     */
    public final void setPellaDexMarkets(List<SportcastPellaDexSubMarketInfo> list) {
        this.pellaDexMarkets = list;
    }

    @Override
    public void buildModels() {
        List<SportcastPellaDexSubMarketInfo> list = this.pellaDexMarkets;
        // Stays null when there is no market list, so the error model is added instead
        Object handled = null;

        if (list != null) {
            Iterator<SportcastPellaDexSubMarketInfo> it = list.iterator();
            while (it.hasNext()) {
                SportcastPellaDexSubMarketInfo marketInfo = it.next();
                BetLegHolderModel legModel = new BetLegHolderModel(
                        marketInfo,
                        this.translationsRepository,
                        this.isPreviewMode
                );
                StringBuilder sb = new StringBuilder();
                sb.append("PELLADEX_LEG_");
                // Model IDs must be unique within one build, so each globalIdShort should appear
                // once; a globalIdShort of 123 gives the ID "PELLADEX_LEG_123".
                sb.append(marketInfo.getGlobalIdShort());
                legModel.id(sb.toString());
                add(legModel);
            }
            // Any non-null list counts as handled, including an empty one, so an empty list shows
            // no rows rather than the error model.
            handled = kotlin.Unit.INSTANCE;
        }

        if (handled == null)  {
            BetLegHolderModel legModel = new BetLegHolderModel(null, this.translationsRepository, this.isPreviewMode);
            // A fixed ID is enough because at most one error model is added per build.
            legModel.id("PELLADEX_LEG_ERROR");
            add(legModel);
        }
    }
}
