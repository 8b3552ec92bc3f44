package melnotro.pager

/**
 * The filter pagers' page factory (FilterPagerAdapter takes it): app.util.FragmentFactory under
 * the name the filter screens import.
 */
typealias PagerFragmentFactory<T> = app.util.FragmentFactory<T>
