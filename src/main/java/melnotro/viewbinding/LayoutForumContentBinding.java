/*
 * Wraps the layout_forum_content root in a binding with no child fields; inflate builds the tree
 * and bind only casts it.
 */
package melnotro.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import cz.pelvalin.fortuna.ro.R;

/**
 * View binding of layout layout_forum_content (the forum input that ForumCommentInput looks up by id).
 */
public final class LayoutForumContentBinding implements ViewBinding {

    private final LinearLayout rootView;

    private LayoutForumContentBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutForumContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent throws from addView.
     */
    public static LayoutForumContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_forum_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutForumContentBinding bind(View rootView) {
        // No ids are checked, so bind never reports a missing view; its only failure is a
        // ClassCastException when rootView is not a LinearLayout.
        return new LayoutForumContentBinding((LinearLayout) rootView);
    }
}
