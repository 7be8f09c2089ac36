package js.baselibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import js.baselibrary.dialog.LoadingDialog;

/**
 * Base of the tab pages. The view comes from initView, and initListener runs once that view
 * exists.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initListener();

    public void showLoading() {
        showLoading(true);
    }

    /**
     * Shows the shared LoadingDialog; cancelable says whether back press closes it. Works from
     * initView on, before the view exists.
     */
    public void showLoading(boolean cancelable) {
        LoadingDialog dialog = LoadingDialog.newInstance();
        dialog.setCancelable(cancelable);
        dialog.show(getChildFragmentManager(), "loading");
    }

    /**
     * Closes the shared LoadingDialog if it is showing or about to show.
     */
    public void hideLoading() {
        LoadingDialog dialog = LoadingDialog.newInstance();
        // Only a dialog held by a fragment manager can be dismissed.
        if (dialog.getFragmentManager() != null) {
            dialog.dismiss();
        }
    }
}
