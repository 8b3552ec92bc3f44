/*
 * Reads and writes forum posts through ForumApi. Posting and reactions run asynchronously as
 * CancellableCalls. The three load methods run their request on the calling thread, return the
 * Retrofit Response, and throw IOException on network failure. loadNext pages on from a given post
 * id, while loadUpdates fetches posts from a timestamp by page size and offset.
 */
package melnotro.api;

import cz.pelvalin.fortuna.services.rest.api.ForumApi;

import melnotro.call.CancellableCall;
import melnotro.call.ResponseCallback;
import melnotro.forum2.ForumPost;
import melnotro.forum2.Reaction;
import melnotro.forum2.PostRequest;
import melnotro.result.ApiHolder;

import java.io.IOException;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public final class ForumService extends ApiHolder<ForumApi> {
    public static final int $stable = 0;
    /**
     * Matches the page size of 20 that loadForum and loadNext pass as a literal.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    public static final Companion Companion = new Companion();

    public ForumService(ForumApi forumApi) {
        super(forumApi);
    }

    public final CancellableCall<?, ?> addPostToForum(String forumId, PostRequest post, ResponseCallback<Object> callback) {
        Call addPostToForum = getApi().addPostToForum(forumId, post);
        return CancellableCall.Companion.create(addPostToForum, callback);
    }

    public final CancellableCall<?, ?> flagPost(String forumId, String postId, boolean flagged, String nickname, ResponseCallback<Object> callback) {
        // Flagging and liking share one setReaction endpoint, and the Reaction subtype carries the
        // nickname and whether the mark is set or cleared.
        Call reaction = getApi().setReaction(forumId, postId, new Reaction.Flag(nickname, flagged));
        return CancellableCall.Companion.create(reaction, callback);
    }

    public final CancellableCall<?, ?> likePost(String forumId, String postId, boolean liked, String nickname, ResponseCallback<Object> callback) {
        Call reaction = getApi().setReaction(forumId, postId, new Reaction.Like(nickname, liked));
        return CancellableCall.Companion.create(reaction, callback);
    }

    public final Response<List<ForumPost>> loadForum(String forumId) throws IOException {
        // execute blocks until the reply arrives, so callers need a thread that is allowed to
        // wait.
        Response<List<ForumPost>> execute = getApi().loadForum(forumId, 20).execute();
        return execute;
    }

    public final Response<List<ForumPost>> loadNext(String forumId, String lastPostId) throws IOException {
        Response<List<ForumPost>> execute = getApi().loadForum(forumId, 20, lastPostId).execute();
        return execute;
    }

    public final Response<List<ForumPost>> loadUpdates(String forumId, DateTime from, int pageSize, int offset) throws IOException {
        ForumApi forumApi = getApi();
        // The DateTime is sent in Joda's default toString form, an ISO 8601 string with offset.
        String dateTime = from.toString();
        Response<List<ForumPost>> execute = forumApi.loadUpdates(forumId, dateTime, pageSize, offset).execute();
        return execute;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
