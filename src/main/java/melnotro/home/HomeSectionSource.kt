package melnotro.home

/**
 * The home page's section source as homeModule binds it (DefaultHomeSectionSource). No file of the
 * tree reads a member of either, so they hold none.
 */
interface HomeSectionSource

class DefaultHomeSectionSource : HomeSectionSource
