/*
 * ButterKnife binder that fills the four @BindView fields of CategoryDetails from a view tree, and
 * clears them again on unbind.
 */
package com.jalrerex.noahmembers.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrerex.noahmembers.R;

public class CategoryDetails_ViewBinding implements Unbinder {
    private CategoryDetails target;

    @UiThread
    public CategoryDetails_ViewBinding(CategoryDetails target) {
        // Without an explicit root view, lookups use the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryDetails_ViewBinding(CategoryDetails target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.listsView = Utils.findRequiredViewAsType(source, R.id.dailymanna_list, "field 'listsView'",
                RecyclerView.class);
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchInput'",
                EditText.class);
        target.subcategories = Utils.findRequiredViewAsType(source, R.id.Subcategories, "field 'subcategories'",
                FrameLayout.class);
        target.noSubcategories = Utils.findRequiredViewAsType(source, R.id.no_subcategories, "field 'noSubcategories'",
                FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryDetails target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listsView = null;
        target.searchInput = null;
        target.subcategories = null;
        target.noSubcategories = null;
    }
}
