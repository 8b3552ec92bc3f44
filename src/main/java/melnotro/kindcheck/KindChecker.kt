package melnotro.kindcheck

/** The ticket kind's code check as the DI factory returns it: KindCodeChecker's IndexedFilter. */
typealias KindChecker = melnotro.odds.binding.IndexedFilter
