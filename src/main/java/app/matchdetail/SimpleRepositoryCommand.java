/*
 * Gives callers a refresh step that only clears the content repository. Nothing is reloaded in
 * this class after the clear.
 */
package app.matchdetail;

import app.home.ContentRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleRepositoryCommand {

    public final ContentRepository repository;

    public SimpleRepositoryCommand(ContentRepository contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "repository");
        this.repository = contentRepository;
    }

    public final void refresh() {
        this.repository.clear();
    }
}
