package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The web screens' waiting dialog: a spinner with a short message, shown while a request runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setMessage("加载中...");
        setCanceledOnTouchOutside(false);
    }
}
