/*
 * Binds the content_sign_in layout, a FrameLayout whose children include five included sub-layouts
 * plus a plain FrameLayout. inflate creates the tree and passes its root to bind. For each
 * include, bind finds the include's root view by id and hands it to that sub-layout's own bind, so
 * the resulting object nests one child binding per included screen. Any lookup that finds nothing
 * stops the sequence and throws with the field name.
 */
package com.jalrerex.noahmembers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrerex.noahmembers.R;

public final class ContentSignInBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Child binding for the view at accept_number_container, built by
     * FragmentAcceptNumberNewBinding.bind from that view rather than from this layout's root.
     */
    @NonNull
    public final FragmentAcceptNumberNewBinding acceptNumberContainer;

    @NonNull
    public final FrameLayout appHomeLayout;

    @NonNull
    public final FragmentSelectLanguageBinding selectLanguageContainer;

    @NonNull
    public final FragmentSelectMinistreeBinding selectMinistree;

    @NonNull
    public final FragVerifyNumberNewBinding verifyNumberContainer;

    @NonNull
    public final FragmentWelcomePageNewBinding welcomePageContainer;

    private ContentSignInBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentAcceptNumberNewBinding acceptNumberContainer, @NonNull FrameLayout appHomeLayout,
            @NonNull FragmentSelectLanguageBinding selectLanguageContainer, @NonNull FragmentSelectMinistreeBinding selectMinistree,
            @NonNull FragVerifyNumberNewBinding verifyNumberContainer, @NonNull FragmentWelcomePageNewBinding welcomePageContainer) {
        this.rootView = rootView;
        this.acceptNumberContainer = acceptNumberContainer;
        this.appHomeLayout = appHomeLayout;
        this.selectLanguageContainer = selectLanguageContainer;
        this.selectMinistree = selectMinistree;
        this.verifyNumberContainer = verifyNumberContainer;
        this.welcomePageContainer = welcomePageContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root, not parent; attaching below
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.content_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSignInBinding bind(@NonNull View rootView) {
        int id;
        // Field name of the first missing view, reported in the exception.
        String missingId;
        // Lookups and child binds interleave in field order, so a child binding may already have
        // been built when a later lookup breaks out; it is then simply discarded.
        missingId: {
            id = R.id.accept_number_container;
            missingId = "acceptNumberContainer";
            // The include root is kept as a plain View and passed straight to the child's bind,
            // which checks its own contents.
            View acceptNumberContainer = rootView.findViewById(id);
            if (acceptNumberContainer == null) {
                break missingId;
            }
            // Any exception from the child bind is not caught here and leaves this method
            // directly, bypassing the throw below.
            FragmentAcceptNumberNewBinding binding_acceptNumberContainer = FragmentAcceptNumberNewBinding.bind(acceptNumberContainer);

            id = R.id.appHomeLayout;
            missingId = "appHomeLayout";
            // appHomeLayout is a plain FrameLayout, not an include, so it is stored as found, with
            // no child binding.
            FrameLayout appHomeLayout = rootView.findViewById(id);
            if (appHomeLayout == null) {
                break missingId;
            }

            id = R.id.select_language_container;
            missingId = "selectLanguageContainer";
            View selectLanguageContainer = rootView.findViewById(id);
            if (selectLanguageContainer == null) {
                break missingId;
            }
            FragmentSelectLanguageBinding binding_selectLanguageContainer = FragmentSelectLanguageBinding.bind(selectLanguageContainer);

            id = R.id.select_ministree;
            missingId = "selectMinistree";
            View selectMinistree = rootView.findViewById(id);
            if (selectMinistree == null) {
                break missingId;
            }
            FragmentSelectMinistreeBinding binding_selectMinistree = FragmentSelectMinistreeBinding.bind(selectMinistree);

            id = R.id.verify_number_container;
            missingId = "verifyNumberContainer";
            View verifyNumberContainer = rootView.findViewById(id);
            if (verifyNumberContainer == null) {
                break missingId;
            }
            FragVerifyNumberNewBinding binding_verifyNumberContainer = FragVerifyNumberNewBinding.bind(verifyNumberContainer);

            id = R.id.welcome_page_container;
            missingId = "welcomePageContainer";
            View welcomePageContainer = rootView.findViewById(id);
            if (welcomePageContainer == null) {
                break missingId;
            }
            FragmentWelcomePageNewBinding binding_welcomePageContainer = FragmentWelcomePageNewBinding.bind(welcomePageContainer);

            // Stores the child bindings rather than the raw include views; the cast requires the
            // layout root to be a FrameLayout.
            return new ContentSignInBinding((FrameLayout) rootView, binding_acceptNumberContainer, appHomeLayout,
                    binding_selectLanguageContainer, binding_selectMinistree, binding_verifyNumberContainer,
                    binding_welcomePageContainer);
        }
        // Reached only by a break; for example, when verify_number_container is absent, the
        // message ends with "verifyNumberContainer".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
