/*
 * Loads, pages and posts to a forum named by a path segment, using Retrofit Call objects:
 * loadForum fetches a page of posts, loadUpdates fetches posts relative to a known one, and
 * setReaction attaches a reaction to a single post.
 */
package cz.pelvalin.fortuna.services.rest.api;

import melnotro.forum2.ForumPost;
import melnotro.forum2.PostRequest;
import melnotro.forum2.Reaction;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ForumApi {

  /**
   * fromId is the paging cursor; Retrofit drops a null query value entirely, so passing null gives
   * the same request as the two-argument overload below.
   */
  @GET("forum/{identifier}")
  Call<List<ForumPost>> loadForum(
      @Path("identifier") String identifier,
      @Query("size") int pageSize,
      @Query("from") String fromId);

  @GET("forum/{identifier}")
  Call<List<ForumPost>> loadForum(@Path("identifier") String identifier, @Query("size") int pageSize);

  @POST("forum/{identifier}")
  Call<Object> addPostToForum(
      @Path("identifier") String identifier, @Body PostRequest post);

  @GET("forum/updates/{identifier}")
  Call<List<ForumPost>> loadUpdates(
      @Path("identifier") String identifier,
      @Query("from") String fromId,
      @Query("size") int pageSize,
      @Query("offset") int offset);

  @POST("forum/{identifier}/{postId}")
  Call<Object> setReaction(
      @Path("identifier") String identifier,
      @Path("postId") String postId,
      @Body Reaction reaction);
}
