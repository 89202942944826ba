// Stands in for the app's MVVMHabit fork: the data-binding fragment base that creates the page's view model and carries out its requests.
package me.goldze.mvvmhabit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

/**
 * onCreateView binds the layout of initContentView (getLayoutContentView may wrap it); onViewCreated sets the
 * view model (initViewModel, else the VM type argument) as variable initVariableId, then runs initData and
 * initViewObservable. The page's observers and requests, and its EventBus subscription (if it has subscriber
 * methods), live as long as the fragment's view.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V binding;
    public VM viewModel;
    /** The fragment's whole view, as onCreateView returned it. */
    protected View mRootView;
    private int viewModelId;
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        mRootView = getLayoutContentView();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        registerUIChangeLiveDataCallBack();
        PageSupport.subscribe(this);
        initData();
        initViewObservable();
    }

    private void initViewDataBinding() {
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = PageSupport.createViewModel(this);
        }
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(AndroidLifecycle.createLifecycleProvider(getViewLifecycleOwner()));
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.uc;
        uc.showDialogEvent.observeEvents(getViewLifecycleOwner(), cancelable -> showDialog(cancelable == null || cancelable));
        uc.dismissDialogEvent.observeEvents(getViewLifecycleOwner(), v -> dismissDialog());
        uc.startActivityEvent.observeEvents(getViewLifecycleOwner(), request -> {
            Intent intent = new Intent(requireContext(), request.clz);
            if (request.bundle != null) {
                intent.putExtras(request.bundle);
            }
            if (request.requestCode >= 0) {
                startActivityForResult(intent, request.requestCode);
            } else {
                startActivity(intent);
            }
        });
        uc.setResultEvent.observeEvents(getViewLifecycleOwner(), code -> requireActivity().setResult(code));
        uc.finishEvent.observeEvents(getViewLifecycleOwner(), v -> requireActivity().finish());
        uc.onBackPressedEvent.observeEvents(getViewLifecycleOwner(), v -> requireActivity().onBackPressed());
    }

    /** The layout resource of the fragment. */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** The BR id of the view-model variable in that layout. */
    public abstract int initVariableId();

    /** The view model to use; null (the default) makes one of the VM type argument. */
    public VM initViewModel() {
        return null;
    }

    /** The view the fragment shows; the bound layout's root unless a base wraps it. */
    public View getLayoutContentView() {
        return binding.getRoot();
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(requireContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showDialog() {
        showDialog(true);
    }

    /** Shows the loading dialog; a cancelable one closes with back. */
    public void showDialog(boolean isCancel) {
        if (dialog == null) {
            dialog = PageSupport.loadingDialog(requireContext());
        }
        dialog.setCancelable(isCancel);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PageSupport.unsubscribe(this);
        dismissDialog();
    }
}
