/*
 * Declares the fields for the verification layout and its view model slot, plus static factories.
 * The fields are four EditText fields, firstNum to fourthNum, a TextView apiErrorTV and a Button
 * sendBtn. inflate and bind resolve this layout's id through the library, which builds the
 * concrete subclass. That subclass supplies the views to the constructor and implements the
 * setter.
 */
package com.ellatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ellatia.app.ui.activities.verification.VerificationViewModel;

/**
 * Binding for the activity_verification layout. Each view with an id is a public final field,
 * assigned once in the constructor.
 */
public abstract class ActivityVerificationBinding extends ViewDataBinding {
    @NonNull
    public final TextView apiErrorTV;
    @NonNull
    public final EditText firstNum;
    @NonNull
    public final EditText fourthNum;
    @NonNull
    public final EditText secondNum;
    @NonNull
    public final Button sendBtn;
    @NonNull
    public final EditText thirdNum;
    /**
     * Null until setVerificationViewModel is called; the getter returns whatever was last stored.
     */
    @Bindable
    protected VerificationViewModel mVerificationViewModel;

    /**
     * Parameters follow the field names alphabetically, so fourthNum comes before secondNum and
     * thirdNum is last.
     */
    protected ActivityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView apiErrorTV
        , EditText firstNum
        , EditText fourthNum
        , EditText secondNum
        , Button sendBtn
        , EditText thirdNum
    ) {
        // Base setup with the component and root runs before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.apiErrorTV = apiErrorTV;
        this.firstNum = firstNum;
        this.fourthNum = fourthNum;
        this.secondNum = secondNum;
        this.sendBtn = sendBtn;
        this.thirdNum = thirdNum;
    }

    /**
     * Abstract, so the subclass decides what storing a new view model does.
     */
    public abstract void setVerificationViewModel(@Nullable VerificationViewModel verificationViewModel);

    @Nullable
    public VerificationViewModel getVerificationViewModel() {
        return mVerificationViewModel;
    }

    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // view.
        return androidx.databinding.ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_verification, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so no parent layout params are applied.
        return androidx.databinding.ViewDataBinding.<ActivityVerificationBinding>inflateInternal(inflater, com.ellatia.app.R.layout.activity_verification, null, false, component);
    }
    public static ActivityVerificationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from activity_verification; the cast relies on that.
        return (ActivityVerificationBinding)bind(component, view, com.ellatia.app.R.layout.activity_verification);
    }
}
