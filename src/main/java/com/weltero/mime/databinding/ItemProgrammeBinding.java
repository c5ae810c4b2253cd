/*
 * Turns the R.layout.item_programme view tree into one object holding its ConstraintLayout root,
 * four TextView children and one ImageView child. inflate builds the tree, adds it to a parent if
 * asked, and passes the root to bind. bind searches for the five child ids in a fixed order and
 * either constructs the holder or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.weltero.mime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltero.mime.R;

public final class ItemProgrammeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agencyName;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView mTime;

    @NonNull
    public final TextView programeName;

    /**
     * Takes views that bind has already found and checked against null, in the same order as its
     * lookups: agencyName, content, logo, mTime, programeName.
     */
    private ItemProgrammeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agencyName,
            @NonNull TextView content, @NonNull ImageView logo, @NonNull TextView mTime,
            @NonNull TextView programeName) {
        this.rootView = rootView;
        this.agencyName = agencyName;
        this.content = content;
        this.logo = logo;
        this.mTime = mTime;
        this.programeName = programeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false, so the
        // returned root is not yet in any view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgrammeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_programme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgrammeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value is still in scope for the
        // error path after a break.
        int id;
        missingId: {
            id = R.id.agencyName;
            TextView agencyName = ViewBindings.findChildViewById(rootView, id);
            if (agencyName == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.mTime;
            TextView mTime = ViewBindings.findChildViewById(rootView, id);
            if (mTime == null) {
                break missingId;
            }

            id = R.id.programeName;
            TextView programeName = ViewBindings.findChildViewById(rootView, id);
            if (programeName == null) {
                break missingId;
            }

            return new ItemProgrammeBinding((ConstraintLayout) rootView, agencyName, content, logo, mTime,
                    programeName);
        }
        // getResourceName gives the full name, e.g. "com.weltero.mime:id/programeName", which goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, this exception needs no throws clause, and it propagates unchanged out
        // of either inflate method as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
