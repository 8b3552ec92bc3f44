package melnotro.holder

/** The forum's input views that the live detail hosts under its chat page. */
typealias ForumInputs = melnotro.scoreboard.view.ScoreboardContainer
