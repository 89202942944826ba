package unnamed;

import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;

/**
 * 展示解释为什么申请权限的对话框
 */
public class ReasonDialogRequester {
    private PermissionBuilder host;
    private ChainTask permissionRequest;

    /**
     * Keeps the builder that shows the dialogs and the request that every dialog here is tied to.
     */
    ReasonDialogRequester(PermissionBuilder host, ChainTask permissionRequest) {
        this.host = host;
        this.permissionRequest = permissionRequest;
    }

    /**
     * 展示一个自定义的权限解释对话框
     *
     * @param permissions 权限列表
     * @param message     要解释的文本信息
     * @param positive    确定按钮的文本
     * @param negative    否定按钮的文本
     */
    public void showRequestReasonDialog(List<String> permissions, String message, String positive, String negative) {
        // Every overload passes true and the same request to the host. The overloads differ only
        // in how the dialog content is supplied.
        host.showHandlePermissionDialog(this.permissionRequest, true, permissions, message, positive, negative);

    }

    /**
     * 展示一个简单的权限解释对话框
     *
     * @param permissions 权限列表
     * @param message     要解释的文本信息
     * @param positive    确定按钮的文本
     */
    public void showRequestReasonDialog(List<String> permissions, String message, String positive) {
        // Passes null as the negative text. How the host treats null decides whether a second
        // button appears.
        showRequestReasonDialog(permissions, message, positive, null);
    }

    /**
     * 展示一个完全自定义的权限解释对话框
     *
     * @param requestData 权限解释的数据
     */
    public void showRequestReasonDialog(RationaleDialog requestData) {
        host.showHandlePermissionDialog(this.permissionRequest, true, requestData);
    }

    /**
     * 展示一个自定义的权限解释对话框
     *
     * @param dialogFrag 权限解释对话框
     */
    public void showRequestReasonDialog(PermissionDialogFragment dialogFrag) {
        host.showHandlePermissionDialog(this.permissionRequest, true, dialogFrag);
    }

}
