package app.home

import app.content.ApiEndpoint
import app.content.EndpointState
import cz.pelvalin.fortuna.persistence.PersistentData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** J3: the endpoint choice as the started app wires it: the saved endpoint first, a new choice saved. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EndpointSelectorImplTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun savedEndpointIsChosenAndAChoiceIsSaved() {
        val koin = GlobalContext.get()
        val selector = koin.get<EndpointSelector>()
        assertEquals(EndpointState.EndpointSet(ApiEndpoint.NewApi(host.base)), selector.load())

        selector.selectEndpoint(ApiEndpoint.OldApi("http://localhost:1"))
        assertEquals(ApiEndpoint.OldApi("http://localhost:1"), koin.get<PersistentData>().getEndpoint())
        assertEquals(EndpointState.EndpointSet(ApiEndpoint.OldApi("http://localhost:1")), selector.load())
    }
}
