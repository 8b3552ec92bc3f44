package cz.pelvalin.fortuna.adapters.holders

// The controllers build the Epoxy models under their classes' names; the generated models carry
// Epoxy's trailing underscore.
typealias AnalysisHolderModel = AnalysisHolderModel_
typealias CommentItemHolderModel = CommentItemHolderModel_
typealias CompetitionModelWithHolder = CompetitionModelWithHolder_
typealias FavouriteModelWithHolder = FavouriteModelWithHolder_
typealias FavouriteSportModelWithHolder = FavouriteSportModelWithHolder_
typealias FilteredMatchItemHolderModel = FilteredMatchItemHolderModel_
typealias FixedHeaderItemHolderModel = FixedHeaderItemHolderModel_
typealias OsLibraryHolderModel = OsLibraryHolderModel_
