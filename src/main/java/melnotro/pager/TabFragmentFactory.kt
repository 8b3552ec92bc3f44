package melnotro.pager

import app.util.FragmentFactory

/** The pager's page factory (app.util.FragmentFactory) under the name the analyses tabs implement. */
typealias TabFragmentFactory<T> = FragmentFactory<T>
