// Stand-in for the EasySnackBar library, which no registry serves: only the helper that inflates a
// layout into the content view of a snackbar shown over the given parent.
package com.sun.easysnackbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class EasySnackBar {

    public static View convertToContentView(View parent, int layoutRes) {
        ViewGroup root = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, false);
    }
}
