// Stands in for the app's MVVMHabit fork: the data-binding activity base that creates the page's view model and carries out its requests.
package me.goldze.mvvmhabit.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

/**
 * On create: initParam, then the layout of initContentView is bound and shown (getLayoutContentView may wrap it),
 * the view model (initViewModel, else the VM type argument) is set as variable initVariableId, then initData and
 * initViewObservable run. A page with EventBus subscriber methods is registered on the default bus until onDestroy.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V binding;
    public VM viewModel;
    private int viewModelId;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewDataBinding(savedInstanceState);
        registerUIChangeLiveDataCallBack();
        PageSupport.subscribe(this);
        initData();
        initViewObservable();
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), initContentView(savedInstanceState), null, false);
        setContentView(getLayoutContentView());
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = PageSupport.createViewModel(this);
        }
        binding.setVariable(viewModelId, viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(AndroidLifecycle.createLifecycleProvider(this));
    }

    private void registerUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.uc;
        uc.showDialogEvent.observeEvents(this, cancelable -> showDialog(cancelable == null || cancelable));
        uc.dismissDialogEvent.observeEvents(this, v -> dismissDialog());
        uc.startActivityEvent.observeEvents(this, request -> {
            if (request.requestCode >= 0) {
                startActivityForResult(request.clz, request.bundle, request.requestCode);
            } else {
                startActivity(request.clz, request.bundle);
            }
        });
        uc.setResultEvent.observeEvents(this, this::setResult);
        uc.finishEvent.observeEvents(this, v -> finish());
        uc.onBackPressedEvent.observeEvents(this, v -> onBackPressed());
    }

    /** The layout resource of the page. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The BR id of the view-model variable in that layout. */
    public abstract int initVariableId();

    /** The view model to use; null (the default) makes one of the VM type argument. */
    public VM initViewModel() {
        return null;
    }

    /** The view shown as content; the bound layout's root unless a base wraps it. */
    public View getLayoutContentView() {
        return binding.getRoot();
    }

    /** Reads the intent's parameters, before anything is bound. */
    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showDialog() {
        showDialog(true);
    }

    /** Shows the loading dialog; a cancelable one closes with back. */
    public void showDialog(boolean isCancel) {
        if (dialog == null) {
            dialog = PageSupport.loadingDialog(this);
        }
        dialog.setCancelable(isCancel);
        if (!dialog.isShowing() && !isFinishing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Gives a title bar's right text view the size and padding of a title action. */
    public void setRightViewAttr(TextView textView) {
        int padding = PageSupport.dp(this, 12);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageSupport.unsubscribe(this);
        dismissDialog();
    }
}
