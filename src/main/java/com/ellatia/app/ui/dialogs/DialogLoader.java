/*
 * Shows the loader layout in a transparent, title-less dialog; screens show it before a request
 * and dismiss it on the reply, checking isAdded first.
 */
package com.ellatia.app.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ellatia.app.databinding.DilaogLoaderLayoutBinding;

/**
 * The loading indicator shown over a screen while it waits for the server.
 */
public class DialogLoader extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog; requestFeature must come
        // before the dialog's content is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return DilaogLoaderLayoutBinding.inflate(inflater, container, false).getRoot();
    }
}
