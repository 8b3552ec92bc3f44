package melnotro.teamicon

/** The image a team icon shows (Empty: none). */
typealias BinderData = melnotro.icon.ImageSource
