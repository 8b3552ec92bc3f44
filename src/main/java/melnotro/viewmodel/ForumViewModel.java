/*
 * Gives a forum screen one ForumRepository, built for a forum identifier, and re-exposes its paged
 * posts and its per-operation status LiveData. Submitting, liking, flagging and expanding posts go
 * straight to the repository, whose outcomes reach the screen through those status streams. The
 * view model itself holds only the currently selected post identifier and a flag saying a post was
 * submitted. The screen clears that flag with clearSubmitted.
 */
package melnotro.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.ForumRepository;

import melnotro.forum2.DiffableItem;
import melnotro.forum2.PostRequest;
import melnotro.livedata.ObserverLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class ForumViewModel extends ViewModel {
    public final androidx.lifecycle.MutableLiveData<Integer> appendState;
    public final androidx.lifecycle.MutableLiveData<Integer> addPostState;
    public final androidx.lifecycle.MutableLiveData<Integer> flagState;
    public final ForumRepository forumRepository;
    public final androidx.lifecycle.MutableLiveData<Integer> likeState;
    public final ObserverLiveData<Integer> loadState;
    public final LiveData<androidx.paging.PagedList<DiffableItem>> pagedPosts;
    public String postIdentifier;
    public boolean postSubmitted;
    public final androidx.lifecycle.MutableLiveData<Integer> updateState;

    public ForumViewModel(String forumIdentifier) {
        Intrinsics.checkNotNullParameter(forumIdentifier, "forumIdentifier");
        // false is forceRefresh's default.
        ForumRepository forumRepository = new ForumRepository(forumIdentifier, false);
        this.forumRepository = forumRepository;
        // Each LiveData is read from the repository once here. Observers therefore use the
        // repository's own instances for as long as this view model lives.
        this.pagedPosts = forumRepository.getPagedPosts();
        this.loadState = forumRepository.getLoadState();
        this.appendState = forumRepository.getAppendState();
        this.updateState = forumRepository.getUpdateState();
        this.flagState = forumRepository.getFlagState();
        this.likeState = forumRepository.getLikeState();
        this.addPostState = forumRepository.getAddPostState();
        // Starts empty and is set by the screen through setPostIdentifier. reset empties it again.
        this.postIdentifier = "";
    }

    public final androidx.lifecycle.MutableLiveData<Integer> getAddPostState() {
        return this.addPostState;
    }

    public final androidx.lifecycle.MutableLiveData<Integer> getAppendState() {
        return this.appendState;
    }

    public final androidx.lifecycle.MutableLiveData<Integer> getFlagState() {
        return this.flagState;
    }

    public final LiveData<androidx.paging.PagedList<DiffableItem>> getPagedPosts() {
        return this.pagedPosts;
    }

    public final String getPostIdentifier() {
        return this.postIdentifier;
    }

    public final androidx.lifecycle.MutableLiveData<Integer> getUpdateState() {
        return this.updateState;
    }

    public final boolean isPostSubmitted() {
        return this.postSubmitted;
    }

    /**
     * Empties the selected post id and clears the repository. postSubmitted is left as it is, so
     * clearSubmitted must still be called on its own.
     */
    public final void reset() {
        this.postIdentifier = "";
        this.forumRepository.clear();
    }

    public final void submitPost(PostRequest postRequest) {
        Intrinsics.checkNotNullParameter(postRequest, "postRequest");
        // The flag is set before the request goes to the repository and stays true until
        // clearSubmitted runs, whatever the request's outcome.
        this.postSubmitted = true;
        this.forumRepository.addPost(postRequest);
    }

    public final void setPostIdentifier(String postIdentifier) {
        Intrinsics.checkNotNullParameter(postIdentifier, "<set-?>");
        this.postIdentifier = postIdentifier;
    }

    public final void clearSubmitted() {
        this.postSubmitted = false;
    }

    public final void likePost(String postId) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        this.forumRepository.likePost(postId);
    }

    public final androidx.lifecycle.MutableLiveData<Integer> getLikeState() {
        return this.likeState;
    }

    /**
     * Unlike the other post actions, the id is not null-checked here and is passed on as given.
     */
    public final void expandPost(String postId) {
        this.forumRepository.expandPost(postId);
    }

    public final void flagPost(String postId) {
        Intrinsics.checkNotNullParameter(postId, "postId");
        this.forumRepository.flagPost(postId);
    }

    public final ObserverLiveData<Integer> getLoadState() {
        return this.loadState;
    }

    public final void clearFlagState() {
        // Writes the value 2 into the repository's own flag-state LiveData, so every observer of
        // getFlagState sees it. LiveData.setValue must be called on the main thread.
        this.flagState.setValue(2);
    }
}
