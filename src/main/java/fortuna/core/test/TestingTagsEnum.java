/*
 * Defines the fixed set of string tags that tests use to find user interface elements, one
 * constant per tag. Each constant stores its tag text in a final field set by the constructor, and
 * callers read it through getText rather than the constant name. The text matches the constant
 * name for every entry except the prepare-same-ticket button, so code that needs the tag should go
 * through getText.
 */
package fortuna.core.test;

public enum TestingTagsEnum {
  AcceptedTicket("AcceptedTicket"),
  /**
   * The only entry whose text differs from its constant name: the stored tag has an underscore
   * after AcceptedTicket, so name() and getText() return different strings here.
   */
  AcceptedTicketPrepareSameTicketButton("AcceptedTicket_PrepareSameTicketButton"),
  AcceptedTicketShowTickets("AcceptedTicketShowTickets"),
  AcceptedTicketEvlaFenShareButton("AcceptedTicketEvlaFenShareButton"),
  FabButton("FabButton"),
  FabButtonImg("FabButtonImg"),
  FabButtonMarketNumber("FabButtonMarketNumber"),
  FabButtonMarketNumberImg("FabButtonMarketNumberImg"),
  FabButtonTotalBet("FabButtonTotalBet"),
  FabButtonTotalOdd("FabButtonTotalOdd"),
  FabButtonTotalWin("FabButtonTotalWin"),
  ListOfMatches("ListOfMatches"),
  LiveCarousel("LiveCarousel"),
  LiveChatBanner("LiveChatBanner"),
  FentaLioDisclaimer("FentaLioDisclaimer"),
  FentaLioFavoritIcon("FentaLioFavoritIcon"),
  FentaLioLeagueMatches("FentaLioLeagueMatches"),
  FentaLioLeagueName("FentaLioLeagueName"),
  FentaLioLiveTag("FentaLioLiveTag"),
  FentaLioMarketCount("FentaLioMarketCount"),
  FentaLioMatchCard("FentaLioMatchCard"),
  FentaLioMatchCardCompetitor("FentaLioMatchCardCompetitor"),
  FentaLioMatchCardCompetitorIcon("FentaLioMatchCardCompetitorIcon"),
  FentaLioMatchCardCompetitorScore("FentaLioMatchCardCompetitorScore"),
  FentaLioMatchCardCompetitorPeriodScore("FentaLioMatchCardCompetitorPeriodScore"),
  FentaLioMatchCardCompetitorSection("FentaLioMatchCardCompetitorSection"),
  FentaLioMatchCardOddsSection("FentaLioMatchCardOddsSection"),
  FentaLioMatchCardTopSection("FentaLioMatchCardTopSection"),
  FentaLioStreamIcon("FentaLioStreamIcon"),
  LiveSportTab("LiveSportTab"),
  LiveTabs("LiveTabs"),
  FentaLioMatchProgress("FentaLioMatchProgress"),
  FentaLioMatchTime("FentaLioMatchTime"),
  LiveDetailTab("LiveDetailTab"),
  LiveDetailTabScoreboard("LiveDetailTabScoreboard"),
  OddButton("OddButton"),
  PrematchDetailTab("PrematchDetailTab"),
  PrematchDetailTabs("PrematchDetailTabs"),
  PrematchDetailToolbar("PrematchDetailToolbar"),
  PrematchFilters("PrematchFilters"),
  PrematchLeague("PrematchLeague"),
  PrematchOverview("PrematchOverview"),
  PrematchOverviewPellaDex("PrematchOverviewPellaDex"),
  PrematchOverviewFilters("PrematchOverviewFilters"),
  PrematchOverviewMirrorButton("PrematchOverviewMirrorButton"),
  PrematchSport("PrematchSport"),
  PrematchSportCount("PrematchSportCount"),
  BackArrowButton("BackArrowButton"),
  MyAccountButton("MyAccountButton"),
  MyAccountIcon("MyAccountIcon"),
  MyAccountText("MyAccountText"),
  SearchButton("SearchButton"),
  Toolbar("Toolbar"),
  ToolbarContent("ToolbarContent"),
  ExploreCarousel("ExploreCarousel"),
  HelpAndContactItem("HelpAndContactItem"),
  HelpAndContactTitle("HelpAndContactTitle"),
  MenuCarousel("MenuCarousel"),
  MenuCarouselItem("MenuCarouselItem"),
  PlayCarousel("PlayCarousel"),
  RibonCardName("RibonCardName"),
  SettingItem("SettingItem"),
  SettingItemText("SettingItemText"),
  SettingTitle("SettingTitle"),
  VegasCrossSellGame("VegasCrossSellGame"),
  VegasCrossSellTitle("VegasCrossSellTitle"),
  ChatBanner("ChatBanner"),
  Homepage("Homepage"),
  HomepageLiveEvents("HomepageLiveEvents"),
  HomepageLiveEventsSeeAllButton("HomepageLiveEventsSeeAllButton"),
  HomepageLiveEventsMatchCard("HomepageLiveEventsMatchCard"),
  HomepageLiveEventsLeagueStripe("HomepageLiveEventsLeagueStripe"),
  HomepageLiveEventsSportTab("HomepageLiveEventsSportTab"),
  HomepageTopCompetitions("HomepageTopCompetitions"),
  HomepageCarousel("HomepageCarousel"),
  HomepageBettingMarathons("HomepageBettingMarathons"),
  HomepageFooter("HomepageFooter"),
  HomepageEvlaFen("HomepageEvlaFen"),
  HomepageKycBanner("HomepageKycBanner"),
  /**
   * New tags go before this semicolon; each needs its text passed to the constructor, since there
   * is no default.
   */
  HomepageUpcomingEvents("HomepageUpcomingEvents");

  /**
   * Tag string reported by getText, fixed for each constant when the enum is loaded.
   */
  private final String text;

  /**
   * Called once per constant with the literal given in its declaration.
   */
  TestingTagsEnum(String text) {
    this.text = text;
  }

  /**
   * Returns the stored tag rather than name(), which matters for the one constant whose text and
   * name differ.
   */
  public final String getText() {
    return text;
  }
}
