package melnotro.pager

import melnotro.util.ContentFactory

/** The pager's page factory (ContentFactory) under the name the analyses tabs implement. */
typealias TabFragmentFactory<T> = ContentFactory<T>
