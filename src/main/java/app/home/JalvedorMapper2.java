/*
 * Converts a Jalvedor2 record, with its legs, bet groups, roster, stake and placement details,
 * into the ticket model's Ticket, translating enums and localized names along the way. buildTicket
 * drives the work and calls mapLeg, mapCombination, mapCombiStake and mapRosterError for each
 * element of the nested collections, plus the enum helpers for modes, payment, results and source.
 * The Brand read once in the constructor is the only state, and mapLeg reads it for the language
 * of name lookups and for fixture codes. Missing nested objects become null on the ticket, except
 * where a numeric default is chosen.
 */
package app.home;

import fortuna.core.jalvedor.data.TerminalChannel;
import fortuna.core.jalvedor.model.jalvedor.JalvedorType;
import fortuna.core.jalvedor.model.jalvedor.CombinationResult;
import fortuna.core.jalvedor.model.jalvedor.HandlingFeeData;
import fortuna.core.jalvedor.model.jalvedor.MarketState;
import fortuna.core.jalvedor.model.jalvedor.PaymentType;
import fortuna.core.jalvedor.model.jalvedor.Product;
import fortuna.core.brand.model.Brand;
import fortuna.core.ticket.data.PaymentKind;
import fortuna.core.ticket.data.Result;
import fortuna.core.ticket.data.TicketItem;
import fortuna.core.ticket.data.TicketKind;
import fortuna.core.ticket.data.TicketMode;
import fortuna.core.ticket.data.TicketSource;

import app.jalvedor.data.Jalvedor2;
import app.jalvedor.data.BetGroup;
import app.jalvedor.data.JalvedorPlacementData;
import app.jalvedor.data.JalvedorPotentialPayoutDetails;
import app.jalvedor.data.JalvedorRoster;
import app.jalvedor.data.CombiRosterData;
import app.jalvedor.data.CombiStakeData;
import app.jalvedor.data.ErrorRosterData;
import app.jalvedor.data.Fixture;
import app.jalvedor.data.Leg;
import app.jalvedor.data.Market2;
import app.jalvedor.data.Selection;
import app.jalvedor.data.SelectionDetail;
import app.jalvedor.data.SportData;
import app.jalvedor.data.Stake;
import app.jalvedor.data.Terminal;
import app.jalvedor.data.Tournament;
import app.brand.BrandLoader;
import melnotro.ticket.BetInfo;
import melnotro.ticket.BetOption;
import melnotro.ticket.Combination;
import melnotro.ticket.GroupInfo;
import melnotro.ticket.Ticket;
import melnotro.ticket.WinInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class JalvedorMapper2 {
    /**
     * Loaded once at construction; its language picks the entry from each localized names map, and
     * its name() goes into fixture codes.
     */
    public final Brand brand;

    /**
     * The loader is called only here, so a brand change after construction is not seen by this
     * mapper instance.
     */
    public JalvedorMapper2(BrandLoader loadBrand) {
        this.brand = loadBrand.loadBrand();
    }

    /**
     * Gives the same result as buildTicket, which it calls directly.
     */
    public final Ticket toTicket(Jalvedor2 jalvedor) {
        return buildTicket(jalvedor);
    }

    /**
     * Each null field becomes a neutral value: 0.0 for both stakes, 0 valid lines and false for
     * calculated, so a CombiStakeData holding only stakePerLine 2.5 gives BetInfo(0.0, 2.5, 0,
     * false).
     */
    public final BetInfo mapCombiStake(CombiStakeData combiStake) {
        Double stakePerCombination = combiStake.getStakePerCombination();
        Double stakePerLine = combiStake.getStakePerLine();
        Integer numOfValidLines = combiStake.getNumOfValidLines();
        Boolean calculated = combiStake.getCalculated();
        return new BetInfo(stakePerCombination != null ? stakePerCombination.doubleValue() : 0.0d, stakePerLine != null ? stakePerLine.doubleValue() : 0.0d, numOfValidLines != null ? numOfValidLines.intValue() : 0, calculated != null ? calculated.booleanValue() : false);
    }

    /**
     * Name, stake, odd and winning pass through unchanged; a missing combination result stays null
     * rather than reaching toResult, whose switch would throw on null.
     */
    public final Combination mapCombination(CombiRosterData combi) {
        CombinationResult combinationResult1 = combi.getCombinationResult();
        return new Combination(combi.getName(), combi.getStake(), combi.getOdd(), combi.getWinning(), combinationResult1 != null ? toResult(combinationResult1) : null);
    }

    /**
     * Account and cash both count as credit, loyalty points as points, and any other constant
     * falls to UNSUPPORTED instead of throwing. A null argument throws from the switch, so callers
     * check for null first.
     */
    public final PaymentKind toPaymentKind(PaymentType paymentType) {
        switch (paymentType) {
            case ACCOUNT:
            case CASH:
                return PaymentKind.CREDIT;
            case LOYALTY_POINTS:
                return PaymentKind.POINTS;
            default:
                return PaymentKind.UNSUPPORTED;
        }
    }

    /**
     * Unlike toPaymentKind, an unmapped constant throws NoWhenBranchMatchedException, so a
     * CombinationResult value without a case here makes mapping of any roster containing it fail.
     */
    public final Result toResult(CombinationResult combinationResult) {
        switch (combinationResult) {
            case WINNING:
                return Result.WINNING;
            case LOSING:
                return Result.NON_WINNING;
            case UNKNOWN:
                return Result.UNRESOLVED;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reads every part of the record with null checks and assembles the Ticket in one constructor
     * call whose argument order follows the Ticket constructor. Each list is null, not empty, when
     * its source is null, so consumers can tell an absent section from an empty one.
     */
    public final Ticket buildTicket(Jalvedor2 jalvedor) {
        ArrayList availableModes;
        // Every ticket built here gets the COMBINED kind, whatever the products of its legs;
        // per-leg kinds come from mapLeg.
        TicketKind ticketKind = TicketKind.COMBINED;
        JalvedorType jalvedorType = jalvedor.getJalvedorType();
        TicketMode ticketMode = jalvedorType != null ? toTicketMode(jalvedorType) : null;
        Iterable<JalvedorType> availableJalvedorTypes = jalvedor.getAvailableJalvedorTypes();
        ArrayList groupInfos = null;
        if (availableJalvedorTypes != null) {
            // collectionSizeOrDefault uses the real size when the iterable is a Collection and 10
            // otherwise; it only presizes the list.
            availableModes = new ArrayList(CollectionsKt.collectionSizeOrDefault(availableJalvedorTypes, 10));
            for (JalvedorType availableType : availableJalvedorTypes) {
                availableModes.add(toTicketMode(availableType));
            }
        } else {
            availableModes = null;
        }
        List<String> availableGroups = jalvedor.getAvailableGroups();
        Iterable<Leg> legs = jalvedor.getLegs();
        ArrayList legItems = null;
        if (legs != null) {
            legItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(legs, 10));
            for (Leg leg : legs) {
                // Top-level legs get no fallback group, so their group name is whatever the leg
                // itself carries.
                legItems.add(mapLeg(leg, null));
            }
        }
        Map<String, BetGroup> groups = jalvedor.getGroups();
        if (groups != null) {
            ArrayList mappedGroups = new ArrayList(groups.size());
            for (Map.Entry<String, BetGroup> entry : groups.entrySet()) {
                String key = entry.getKey();
                BetGroup value = entry.getValue();
                Double oddsPlaced = value.getOddsPlaced();
                // A group without placed odds gets 0.0 rather than null.
                double oddsValue = oddsPlaced != null ? oddsPlaced.doubleValue() : 0.0d;
                Iterable<Leg> groupLegs = value.getLegs();
                ArrayList<TicketItem> groupItems = null;
                if (groupLegs != null) {
                    groupItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupLegs, 10));
                    Iterator<Leg> it = groupLegs.iterator();
                    while (it.hasNext()) {
                        // The map key serves as the fallback group name, so a leg inside group "A"
                        // without its own group name is reported as belonging to "A".
                        groupItems.add(mapLeg(it.next(), key));
                    }
                }
                // One GroupInfo per map entry, in the map's iteration order; groupItems is null
                // when the group has no legs list.
                mappedGroups.add(new GroupInfo(key, oddsValue, groupItems));
            }
            groupInfos = mappedGroups;
        }
        JalvedorRoster roster = jalvedor.getRoster();
        ArrayList combinationList = null;
        if (roster != null) {
            Iterable<CombiRosterData> combinations = roster.getCombinations();
            if (combinations != null) {
                combinationList = new ArrayList(CollectionsKt.collectionSizeOrDefault(combinations, 10));
                for (CombiRosterData combiRosterData : combinations) {
                    combinationList.add(mapCombination(combiRosterData));
                }
            }
        }
        JalvedorPlacementData placementDetails = jalvedor.getPlacementDetails();
        PaymentType paymentType;
        // The assignment inside the condition fetches the payment type only when placement details
        // exist, and toPaymentKind runs only on a non-null type.
        PaymentKind paymentKind = (placementDetails == null || (paymentType = placementDetails.getPaymentType()) == null) ? null : toPaymentKind(paymentType);
        Double totalOdds = jalvedor.getTotalOdds();
        Stake stake = jalvedor.getStake();
        Double stakeTotal = stake != null ? stake.getStakeTotal() : null;
        JalvedorPlacementData placementDetails2 = jalvedor.getPlacementDetails();
        Double paid = placementDetails2 != null ? placementDetails2.getPaid() : null;
        JalvedorPlacementData placementDetails3 = jalvedor.getPlacementDetails();
        HandlingFeeData handlingFee;
        // The handling fee amount is read here and again on the next lines, so the two Ticket
        // arguments after paid carry the same value.
        Double amount = (placementDetails3 == null || (handlingFee = placementDetails3.getHandlingFee()) == null) ? null : handlingFee.getAmount();
        JalvedorPlacementData placementDetails4 = jalvedor.getPlacementDetails();
        HandlingFeeData handlingFee2;
        Double amount2 = (placementDetails4 == null || (handlingFee2 = placementDetails4.getHandlingFee()) == null) ? null : handlingFee2.getAmount();
        JalvedorPlacementData placementDetails5 = jalvedor.getPlacementDetails();
        HandlingFeeData handlingFee3;
        Double feeRate = (placementDetails5 == null || (handlingFee3 = placementDetails5.getHandlingFee()) == null) ? null : handlingFee3.getFeeRate();
        JalvedorPotentialPayoutDetails potentialPayoutDetails = jalvedor.getPotentialPayoutDetails();
        // Defaults to 0.0 only when the payout details object is absent; if it exists but its
        // gross win is null, null is passed on.
        Double winGross = potentialPayoutDetails != null ? potentialPayoutDetails.getWinGross() : Double.valueOf(0.0d);
        JalvedorPlacementData placementDetails6 = jalvedor.getPlacementDetails();
        Double loyaltyPoints;
        // roundToInt rounds to the nearest integer with ties upward, so 12.5 points become 13 and
        // 12.4 become 12; missing details or points give 0, and a NaN value would throw.
        int loyaltyPointsValue = (placementDetails6 == null || (loyaltyPoints = placementDetails6.getLoyaltyPoints()) == null) ? 0 : MathKt.roundToInt(loyaltyPoints);
        JalvedorPlacementData placementDetails7 = jalvedor.getPlacementDetails();
        Double pointsPaid;
        // Same rounding and zero default as the loyalty points, but boxed into an Integer for the
        // constructor.
        Integer pointsPaidValue = Integer.valueOf((placementDetails7 == null || (pointsPaid = placementDetails7.getPointsPaid()) == null) ? 0 : MathKt.roundToInt(pointsPaid));
        Stake stake2 = jalvedor.getStake();
        ArrayList combiStakes = null;
        if (stake2 != null) {
            Iterable<CombiStakeData> combiStakeEntries = stake2.getCombiStakeEntries();
            if (combiStakeEntries != null) {
                combiStakes = new ArrayList(CollectionsKt.collectionSizeOrDefault(combiStakeEntries, 10));
                for (CombiStakeData combiStakeData : combiStakeEntries) {
                    combiStakes.add(mapCombiStake(combiStakeData));
                }
            }
        }
        JalvedorRoster roster2 = jalvedor.getRoster();
        Iterable<ErrorRosterData> errors;
        // Stays null unless the roster has an errors list; each error becomes a WinInfo through
        // mapRosterError, and the results are copied into a mutable list.
        List rosterErrors = null;
        if (roster2 != null && (errors = roster2.getErrors()) != null) {
            Collection mappedErrors = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
            for (ErrorRosterData error : errors) {
                mappedErrors.add(mapRosterError(error));
            }
            rosterErrors = CollectionsKt.toMutableList(mappedErrors);
        }
        JalvedorPlacementData placementDetails8;
        Terminal terminal;
        // The ticket source is null when placement details, terminal or channel is missing; only a
        // non-null channel reaches toTicketSource.
        TerminalChannel channel;
        // The four trailing constructor arguments are passed as their defaults, null
        return new Ticket(ticketKind, ticketMode, availableModes, availableGroups, legItems, groupInfos, combinationList, paymentKind, totalOdds, stakeTotal, paid, amount, amount2, feeRate, winGross, loyaltyPointsValue, pointsPaidValue, null, combiStakes, rosterErrors, jalvedor.getCurrency(), ((placementDetails8 = jalvedor.getPlacementDetails()) == null || (terminal = placementDetails8.getTerminal()) == null || (channel = terminal.getChannel()) == null) ? null : toTicketSource(channel), null, null, null, null);
    }

    /**
     * Flattens one leg into a TicketItem; defaultGroup is used when the leg has no group name, and
     * is null for top-level legs and the group key for legs inside a bet group. Each field
     * re-reads leg.getSelection() and walks its nested objects with null checks, so a leg without
     * a selection still maps, with null for most fields and false for isActive.
     */
    public final TicketItem mapLeg(Leg leg, String defaultGroup) {
        Selection selection = leg.getSelection();
        Market2 infoMarket;
        Integer infoNumber = (selection == null || (infoMarket = selection.getMarket()) == null) ? null : infoMarket.getInfoNumber();
        Selection selection2 = leg.getSelection();
        Market2 idMarket;
        Integer marketId = (selection2 == null || (idMarket = selection2.getMarket()) == null) ? null : idMarket.getMarketId();
        Selection selection3 = leg.getSelection();
        SportData nameSport;
        Map<String, String> sportNames;
        String sportName = null;
        if (selection3 != null && (nameSport = selection3.getSport()) != null && (sportNames = nameSport.getNames()) != null) {
            // Names maps are keyed by the brand language; if the map has no entry for that
            // language the name is null, with no fallback to another language.
            sportName = sportNames.get(this.brand.getLanguage());
        }
        Selection selection4 = leg.getSelection();
        SportData idSport;
        Integer sportId = (selection4 == null || (idSport = selection4.getSport()) == null) ? null : idSport.getSportId();
        Selection selection5 = leg.getSelection();
        Tournament nameTournament;
        Map<String, String> tournamentNames;
        String tournamentName = (selection5 == null || (nameTournament = selection5.getTournament()) == null || (tournamentNames = nameTournament.getNames()) == null) ? null : tournamentNames.get(this.brand.getLanguage());
        Selection selection6 = leg.getSelection();
        Tournament idTournament;
        Integer tournamentId = (selection6 == null || (idTournament = selection6.getTournament()) == null) ? null : idTournament.getTournamentId();
        String groupName = leg.getGroupName();
        if (groupName == null) {
            groupName = defaultGroup;
        }
        Selection selection7 = leg.getSelection();
        SportData keySport;
        Map<String, String> englishSportNames;
        // Unlike the display names, this lookup always uses the "EN" key, so the sport key does
        // not change with the brand language; for example "Ice Hockey" becomes "ice_hockey", and
        // Locale.ROOT keeps the lowercasing independent of the default locale.
        String englishSportName = (selection7 == null || (keySport = selection7.getSport()) == null || (englishSportNames = keySport.getNames()) == null) ? null : englishSportNames.get("EN");
        // English sport name in lower case with spaces replaced by underscores
        String sportKey = englishSportName != null ? StringsKt.replace(englishSportName.toLowerCase(Locale.ROOT), " ", "_", false) : null;
        Selection selection8 = leg.getSelection();
        Market2 optionMarket;
        BetOption betOption = null;
        // A BetOption exists only when both the selection and its market are present; otherwise
        // the item carries a null option.
        if (selection8 != null && (optionMarket = selection8.getMarket()) != null) {
            Integer optionMarketId = optionMarket.getMarketId();
            Map<String, String> optionMarketNames = optionMarket.getNames();
            String optionMarketName = optionMarketNames != null ? optionMarketNames.get(this.brand.getLanguage()) : null;
            Selection oddsSelection = leg.getSelection();
            SelectionDetail oddsDetail;
            Double odds;
            // Double.toString formats the odds, so 1.85 becomes "1.85" and 2 becomes "2.0";
            // missing odds fall back to an empty string, so BetOption always receives a non-null
            // text here.
            String oddsText = (oddsSelection == null || (oddsDetail = oddsSelection.getSelection()) == null || (odds = oddsDetail.getOdds()) == null) ? null : odds.toString();
            betOption = new BetOption(optionMarketId, optionMarketName, oddsText == null ? "" : oddsText);
        }
        Selection selection9 = leg.getSelection();
        Fixture nameFixture;
        Map<String, String> fixtureNames;
        String fixtureName = (selection9 == null || (nameFixture = selection9.getFixture()) == null || (fixtureNames = nameFixture.getNames()) == null) ? null : fixtureNames.get(this.brand.getLanguage());
        Selection selection10 = leg.getSelection();
        Market2 nameMarket;
        Map<String, String> marketNames;
        String marketName = (selection10 == null || (nameMarket = selection10.getMarket()) == null || (marketNames = nameMarket.getNames()) == null) ? null : marketNames.get(this.brand.getLanguage());
        Selection selection11 = leg.getSelection();
        Market2 noteMarket;
        String note = (selection11 == null || (noteMarket = selection11.getMarket()) == null) ? null : noteMarket.getNote();
        Selection selection12 = leg.getSelection();
        SelectionDetail idDetail;
        Integer selectionId = (selection12 == null || (idDetail = selection12.getSelection()) == null) ? null : idDetail.getSelectionId();
        // Fixture code: first letter of the ticket kind, brand name and fixture id; not built for live legs
        String fixtureCode = null;
        // A leg with a null product passes this check and still gets a code, because toTicketKind
        // then treats it as MAIN.
        if (leg.getProduct() != Product.LIVE) {
            Selection selection13 = leg.getSelection();
            Fixture idFixture;
            Number fixtureId = (selection13 == null || (idFixture = selection13.getFixture()) == null) ? null : idFixture.getFixtureId();
            // With fixture id 4711, the code is the kind's first letter, then the brand's name(),
            // then 4711, with no separators; the id is narrowed with intValue first.
            if (fixtureId != null) {
                int intValue = fixtureId.intValue();
                StringBuilder sb = new StringBuilder();
                TicketKind ticketKind = toTicketKind(leg.getProduct());
                sb.append(ticketKind.getFirstLetter());
                sb.append(this.brand.name());
                sb.append(intValue);
                fixtureCode = sb.toString();
            }
        }
        Selection selection14 = leg.getSelection();
        SelectionDetail stateDetail;
        // True only when the selection detail exists and its state is ACTIVE; a missing detail
        // counts as inactive.
        boolean isActive = (selection14 == null || (stateDetail = selection14.getSelection()) == null) ? false : stateDetail.getState() == MarketState.ACTIVE;
        Selection selection15 = leg.getSelection();
        Fixture channelFixture;
        Integer channelId = (selection15 == null || (channelFixture = selection15.getFixture()) == null) ? null : channelFixture.getChannelId();
        Product product = leg.getProduct();
        // Unlike the fixture code, which uses MAIN for a null product, the item's own ticket kind
        // stays null here.
        TicketKind ticketKind2 = product != null ? toTicketKind(product) : null;
        // The two arguments before the ticket kind are passed as their defaults, null
        return new TicketItem(infoNumber, marketId, sportName, sportId, tournamentName, tournamentId, groupName, sportKey, betOption, fixtureName, marketName, note, selectionId, fixtureCode, isActive, channelId, null, null, ticketKind2);
    }

    /**
     * Null and any product other than LIVE and IVG map to MAIN, so this method never throws and
     * never returns null.
     */
    public final TicketKind toTicketKind(Product product) {
        if (product == null) {
            return TicketKind.MAIN;
        }
        switch (product) {
            case LIVE:
                return TicketKind.LIVE;
            case IVG:
                return TicketKind.EGAMES;
            default:
                return TicketKind.MAIN;
        }
    }

    /**
     * The enum names differ between the two types, so the match is by case and not by name. A new
     * JalvedorType constant needs a case here, or both the current type and the available-types
     * list in buildTicket throw.
     */
    public final TicketMode toTicketMode(JalvedorType jalvedorType) {
        // For example GROUP_COMBI becomes COMBI, LEG_COMBI becomes SYSTEM and LUCKY_LOSER becomes
        // BACK_PASSING.
        switch (jalvedorType) {
            case NONE:
                return TicketMode.NONE;
            case SOLO:
                return TicketMode.SOLO;
            case AKO:
                return TicketMode.AKO;
            case EXPERT:
                return TicketMode.EXPERT;
            case GROUP_COMBI:
                return TicketMode.COMBI;
            case LEG_COMBI:
                return TicketMode.SYSTEM;
            case FALC:
                return TicketMode.FALC;
            case LUCKY_LOSER:
                return TicketMode.BACK_PASSING;
            case PROFI:
                return TicketMode.PROFI;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Five channels map to RETAIL and six to ONLINE; any other constant throws
     * NoWhenBranchMatchedException, and buildTicket calls this only for a non-null channel.
     */
    public final TicketSource toTicketSource(TerminalChannel terminalChannel) {
        switch (terminalChannel) {
            case RETAIL:
            case MX_BRANCH:
            case ATM:
            case SSBT:
            case SLOT:
                return TicketSource.RETAIL;
            case WEB_ONLINE:
            case MOBILE_ONLINE:
            case TOUCH_ONLINE:
            case SMS:
            case TELE:
            case TV:
                return TicketSource.ONLINE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Missing bounds become 0.0 and a missing count 0, so an error with only count 3 maps to
     * WinInfo(0.0, 0.0, 3, null); the last argument is always null.
     */
    public final WinInfo mapRosterError(ErrorRosterData error) {
        Double from = error.getFrom();
        Double to = error.getTo();
        Integer count = error.getCount();
        return new WinInfo(from != null ? from.doubleValue() : 0.0d, to != null ? to.doubleValue() : 0.0d, count != null ? count.intValue() : 0, null);
    }
}
