/*
 * Base for rationale dialogs. Subclasses supply the permissions to request and the views that act
 * as the positive and negative buttons. A dialog recreated from saved state closes itself at once.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * 基础权限弹框
 */
public abstract class PermissionDialogFragment extends com.permissionx.guolindev.dialog.RationaleDialogFragment {
    //需要请求的权限列表
    public abstract List<String> getPermissionsToRequest();

    //同意按钮
    public abstract View getPositiveButton();

    //拒绝按钮
    public abstract View getNegativeButton();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //从保存的状态重建时直接关闭弹框
        if (savedInstanceState != null) {
            dismiss();
        }
    }

}
