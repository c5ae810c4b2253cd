/*
 * Holds typed references to the views of the act_collect_blood layout: a CheckBox, two EditText
 * fields, several TextViews, a RelativeLayout and a white title bar. The inflate overloads inflate
 * that layout and hand the root to bind. bind finds all eight required views by id in a fixed
 * order, binds the title include, and builds the instance through the private constructor. If any
 * view is missing, bind throws a NullPointerException naming that view instead of returning.
 */
package com.weltero.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltero.base.databinding.TitleWhiteBarBinding;
import com.weltero.health.R;

public final class ActCollectBloodBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field name is the camel-case form of the id check_sex; bind looks the view up under that
     * snake-case id.
     */
    @NonNull
    public final CheckBox checkSex;

    @NonNull
    public final TextView m1;

    /**
     * mName and mPhone are EditText fields; this class never reads or changes their text, which is
     * left to callers.
     */
    @NonNull
    public final EditText mName;

    @NonNull
    public final EditText mPhone;

    @NonNull
    public final TextView mPhoneTitle;

    @NonNull
    public final RelativeLayout mRelName;

    @NonNull
    public final TextView mSubmit;

    @NonNull
    public final TitleWhiteBarBinding title;

    private ActCollectBloodBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkSex,
            @NonNull TextView m1, @NonNull EditText mName, @NonNull EditText mPhone,
            @NonNull TextView mPhoneTitle, @NonNull RelativeLayout mRelName,
            @NonNull TextView mSubmit, @NonNull TitleWhiteBarBinding title) {
        this.rootView = rootView;
        this.checkSex = checkSex;
        this.m1 = m1;
        this.mName = mName;
        this.mPhone = mPhone;
        this.mPhoneTitle = mPhoneTitle;
        this.mRelName = mRelName;
        this.mSubmit = mSubmit;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActCollectBloodBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the combination that needs no
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActCollectBloodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent only for layout parameters; it joins parent
        // through addView when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.act_collect_blood, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCollectBloodBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id still in "id".
        int id;
        missingId: {
            // If check_sex is missing, id still holds R.id.check_sex at the break and the
            // exception reports it; later views such as mPhone are not searched.
            id = R.id.check_sex;
            CheckBox checkSex = rootView.findViewById(id);
            if (checkSex == null) {
                break missingId;
            }

            id = R.id.m1;
            TextView m1 = rootView.findViewById(id);
            if (m1 == null) {
                break missingId;
            }

            id = R.id.mName;
            EditText mName = rootView.findViewById(id);
            if (mName == null) {
                break missingId;
            }

            id = R.id.mPhone;
            EditText mPhone = rootView.findViewById(id);
            if (mPhone == null) {
                break missingId;
            }

            id = R.id.mPhoneTitle;
            TextView mPhoneTitle = rootView.findViewById(id);
            if (mPhoneTitle == null) {
                break missingId;
            }

            id = R.id.mRelName;
            RelativeLayout mRelName = rootView.findViewById(id);
            if (mRelName == null) {
                break missingId;
            }

            id = R.id.mSubmit;
            TextView mSubmit = rootView.findViewById(id);
            if (mSubmit == null) {
                break missingId;
            }

            id = R.id.title;
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // TitleWhiteBarBinding.bind checks the title include's own children and may throw its
            // own exception before this constructor is reached.
            TitleWhiteBarBinding binding_title = TitleWhiteBarBinding.bind(title);

            // The cast requires the layout's root to be a RelativeLayout, matching getRoot's
            // return type; any other root type throws ClassCastException.
            return new ActCollectBloodBinding((RelativeLayout) rootView, checkSex, m1, mName,
                    mPhone, mPhoneTitle, mRelName, mSubmit, binding_title);
        }
        // If mSubmit were missing, the message would end with its resource name in the form
        // package:id/mSubmit, taken from the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
