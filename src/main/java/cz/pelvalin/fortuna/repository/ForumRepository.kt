/*
 * Keeps one forum's post tree in memory and serves it as a paged list of DiffableItem through
 * postDataSourceFactory, which calls back into fetchItems for the first load and fetchPage for
 * older pages. scheduleUpdate raises pendingRefreshes and runs fetchUpdates on a single-thread
 * executor. Each run ends by posting refreshTask to the main looper, which schedules the next run,
 * so polling continues while loadState has active observers or forceRefresh is set. The status
 * LiveData use 0 for loading, 1 for success and -1 for failure, and loadState adds 2 for an empty
 * forum.
 */
package cz.pelvalin.fortuna.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import app.cms.chat.ConfigurationHolder
import melnotro.api.ForumService
import melnotro.datasource.ApiDataSourceFactory
import melnotro.datasource.PageApi
import androidx.paging.PagedList
import androidx.paging.LivePagedListBuilder
import melnotro.call.ResponseCallback
import androidx.paging.ItemKeyedDataSource
import melnotro.livedata.ObserverLiveData
import okhttp3.ResponseBody
import melnotro.forum2.DiffableItem
import melnotro.forum2.ForumPost
import melnotro.forum2.PostRequest
import melnotro.forum2.PostTree
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ForumRepository(
    forumId: String,
    forceRefresh: Boolean = false
) : PageApi<DiffableItem>, KoinComponent {

    companion object {
        /**
         * fetchPage compares the number of roots with this page size of 20 to decide whether to
         * post the append loading state.
         */
        val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .build()
    }

    private val forum = PostTree(forumId)
    /**
     * Set by loadState's observer callbacks; it decides whether refreshTask and the post, flag and
     * like callbacks schedule another update.
     */
    private var active = true

    /**
     * With forceRefresh passed to the constructor, polling keeps going even after every observer
     * of loadState is gone.
     */
    private val refreshTask = Runnable { scheduleUpdateIfActive(forceRefresh) }
    /**
     * Runs the fetchUpdates calls one at a time, so two update runs never merge into the tree at
     * once.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val postDataSourceFactory = object : ApiDataSourceFactory<String, DiffableItem>(this) {
        override fun getKey(item: DiffableItem) = item.id
    }

    private val forumApi: ForumService by inject()
    private val userRepository: UserRepository by inject()

    var pagedPosts: LiveData<PagedList<DiffableItem>> = LivePagedListBuilder(postDataSourceFactory, pagedListConfig).build()
        private set
    @Volatile
    private var pendingRefreshes = 0
    /**
     * Remembers that the tree changed while other runs were still queued, so the invalidate can
     * wait for the last queued run.
     */
    private var updatePending: Boolean = false
    private var pendingPost: PostRequest? = null

    // State values: 0 loading, 1 loaded, 2 loaded but empty, -1 failed
    val loadState = ObserverLiveData(object : ObserverLiveData.ActiveListener<Int> {
        override fun onActive(data: ObserverLiveData<Int>) {
            active = true
            scheduleUpdate()
        }

        override fun onInactive(data: ObserverLiveData<Int>) {
            active = false

            // This stops the polling loop. A fetch already running on the executor still posts one
            // more run, and scheduleUpdateIfActive drops it unless forceRefresh is set.
            mainHandler.removeCallbacks(refreshTask)
        }
    })

    val appendState = MutableLiveData<Int>()
    val updateState = MutableLiveData<Int>()
    val flagState = MutableLiveData<Int>()
    val likeState = MutableLiveData<Int>()
    val addPostState = MutableLiveData<Int>()

    /**
     * A null lastUpdate means the tree has not been loaded, so the method only invalidates and
     * fetchItems loads it. Otherwise it reads updates in pages of 20 until a page is shorter. For
     * example, 45 new posts come back as 20, 20 and 5 at offsets 0, 20 and 40, and the loop ends
     * with 45 collected.
     */
    private fun fetchUpdates(immediate: Boolean) {
        if (forum.lastUpdate != null) {
            forum.lastUpdate?.let { updateTime ->
                updateState.postValue(0)
                try {
                    val posts = ArrayList<ForumPost>()
                    var offset = 0
                    var hasMore: Boolean

                    do {
                        // limit & offset ...?
                        val res = forumApi.loadUpdates(forum.id, updateTime, 20, offset)
                        if (!res.isSuccessful) {
                            updateState.postValue(if (res.isSuccessful) 1 else -1)
                            hasMore = false
                        } else {
                            val data = res.body()
                            if (data != null) {
                                posts.addAll(data)
                            }

                            // A null body counts as zero items, which also ends the loop.
                            hasMore = (data?.size ?: 0) >= 20
                            offset += 20
                            if (!hasMore) updateState.postValue(1)
                        }
                    } while (hasMore)

                    if (posts.isNotEmpty()) {
                        val serverTreeUpdated = forum.update(posts)
                        updatePending = serverTreeUpdated || updatePending

                        // This run has not decremented yet, so a count of 1 means no other run is
                        // queued. A burst of scheduled updates therefore leads to one reload, not
                        // one per run.
                        if (updatePending && pendingRefreshes == 1) {
                            postDataSourceFactory.invalidate()
                            updatePending = false
                        }
                    }
                } catch (e: IOException) {
                    updateState.postValue(-1)
                }
            }
        } else {
            postDataSourceFactory.invalidate()
            updatePending = false
        }

        // The decrement takes the same lock as the increment in scheduleUpdate.
        synchronized(this) { --pendingRefreshes }
        // Re-arms the polling loop: refreshTask calls scheduleUpdateIfActive, whose scheduleUpdate
        // runs this method again.
        mainHandler.postDelayed(refreshTask, if (immediate) 0 else 60000L)
    }

    private fun scheduleUpdateIfActive(forceRefresh: Boolean) {
        if (active || forceRefresh) {
            scheduleUpdate()
        }
    }

    /**
     * Returns the last request that was sent successfully and clears it, so each request is handed
     * out once. The result is null when nothing is stored.
     */
    fun takePendingPost(): PostRequest? {
        val post = pendingPost
        pendingPost = null
        return post
    }

    fun clear() {
        forum.clear()
        postDataSourceFactory.invalidate()
    }

    /**
     * The state is set with setValue, both here and in the callbacks, which LiveData allows only
     * on the main thread. Every outcome schedules an update while active, but only success stores
     * the request for takePendingPost.
     */
    fun addPost(post: PostRequest) {
        addPostState.setValue(0)
        forumApi.addPostToForum(forum.id, post, object : ResponseCallback<Any>() {
            override fun onData(data: Any?) {
                pendingPost = post

                if (active) {
                    scheduleUpdate()
                }

                addPostState.setValue(1)
            }

            override fun onError(code: Int, errorBody: ResponseBody?, message: String) {
                if (active) {
                    scheduleUpdate()
                }

                addPostState.setValue(-1)
            }

            override fun onException(call: Call<Any>?, t: Throwable) {
                if (active) {
                    scheduleUpdate()
                }

                addPostState.setValue(-1)
            }
        })
    }

    /**
     * Loads the page older than forum.oldestRootId, so the tree must already hold roots. Only the
     * newly added posts are linearized and handed to the callback. The loading state appears only
     * when at least a full page of roots is already shown.
     */
    override fun fetchPage(callback: ItemKeyedDataSource.LoadCallback<DiffableItem>) {
        if (!ConfigurationHolder.isConfiguration()) {
            callback.onResult(emptyList())
            return
        }

        if (forum.rootsSize >= pagedListConfig.pageSize) {
            appendState.postValue(0)
        }

        try {
            val response = forumApi.loadNext(forum.id, forum.oldestRootId!!)
            appendState.postValue(if (response.isSuccessful) 1 else -1)

            response.body()?.let { list ->
                val added = forum.addAll(list)
                val result = if (added.isNotEmpty()) forum.getLinearizedPosts(added) else emptyList()
                callback.onResult(result)
            } ?: callback.onResult(ArrayList())
        } catch (e: IOException) {
            appendState.postValue(-1)
        }
    }

    /**
     * The network is used only while the tree is empty. After an invalidate from an update,
     * expandPost or the factory, the in-memory tree is served again. Each call also pushes the
     * next poll back to a full 60 s.
     */
    override fun fetchItems(callback: ItemKeyedDataSource.LoadInitialCallback<DiffableItem>) {
        if (!ConfigurationHolder.isConfiguration()) {
            callback.onResult(emptyList())
            return
        }

        if (forum.empty) {
            loadState.postValue(0)

            try {
                val response = forumApi.loadForum(forum.id)
                if (!response.isSuccessful) {
                    loadState.postValue(-1)
                }

                response.body()?.let {
                    loadState.postValue(if (it.isEmpty()) 2 else 1)
                    forum.addAll(it)
                }
            } catch (e: IOException) {
                loadState.postValue(-1)
            }
        }

        mainHandler.removeCallbacks(refreshTask)
        mainHandler.postDelayed(refreshTask, 60000L)

        callback.onResult(forum.linearizedForum)
    }

    /**
     * The invalidate makes fetchItems rebuild the linearized forum from the tree, which now has
     * this post expanded.
     */
    fun expandPost(id: String?) {
        forum.expand(id!!)
        postDataSourceFactory.invalidate()
    }

    /**
     * Nothing is sent and flagState does not change when the user is not logged in or has no
     * nickname.
     */
    fun flagPost(postId: String) {
        if (!userRepository.isLogged()) return
        userRepository.nickname?.let { nickname ->
            forumApi.flagPost(forum.id, postId, true, nickname, object : ResponseCallback<Any>() {
                override fun onData(data: Any?) {
                    if (active) {
                        scheduleUpdate()
                    }

                    flagState.setValue(1)
                }

                override fun onError(code: Int, errorBody: ResponseBody?, message: String) {
                    if (active) {
                        scheduleUpdate()
                    }

                    flagState.setValue(-1)
                }

                override fun onException(call: Call<Any>?, t: Throwable) {
                    if (active) {
                        scheduleUpdate()
                    }

                    flagState.setValue(-1)
                }
            })
        }
    }

    /**
     * Nothing is sent and likeState does not change when the user is not logged in or has no
     * nickname.
     */
    fun likePost(postId: String) {
        if (!userRepository.isLogged()) return
        userRepository.nickname?.let { nickname ->
            forumApi.likePost(forum.id, postId, true, nickname, object : ResponseCallback<Any>() {
                override fun onData(data: Any?) {
                    if (active) {
                        scheduleUpdate()
                    }

                    likeState.setValue(1)
                }

                override fun onError(code: Int, errorBody: ResponseBody?, message: String) {
                    if (active) {
                        scheduleUpdate()
                    }

                    likeState.setValue(-1)
                }

                override fun onException(call: Call<Any>?, t: Throwable) {
                    if (active) {
                        scheduleUpdate()
                    }

                    likeState.setValue(-1)
                }
            })
        }
    }

    /**
     * The count is raised before the task is queued, so an earlier run still sees this one as
     * pending. The immediate flag sets the delay before the next poll: 0 instead of 60000 ms.
     */
    fun scheduleUpdate(immediate: Boolean = false) {
        synchronized(this) { ++pendingRefreshes }
        executor.execute { fetchUpdates(immediate) }
    }
}
