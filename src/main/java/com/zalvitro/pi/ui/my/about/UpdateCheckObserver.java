/*
 * Handles the app update check response for AboutViewModel. On code 0 it sets updateText to either
 * an already-latest message or a new-version message containing the server's version. In the
 * new-version case it first opens a store page through the view model's activity. Any other code,
 * or a transport error, only closes the dialog.
 */
package com.zalvitro.pi.ui.my.about;

import android.content.Intent;
import android.net.Uri;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.version.UpdateData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class UpdateCheckObserver implements Observer<BaseResponse<UpdateData>> {

    final AboutViewModel viewModel;

    UpdateCheckObserver(AboutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        try {
            viewModel.dismissDialog();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<UpdateData> r) {
        viewModel.dismissDialog();
        if (r.getCode() == 0) {
            String text;
            if (r.getBody().getIsNew() == 0) {//已是最新版本
                text = viewModel.context.get().getString(R.string.account_set_update_has_got_latest);
            } else {//有最新版本
                // Starting the market URI throws ActivityNotFoundException when no installed app
                // handles it. The catch then opens a web page with the same view action.
                // Exceptions from that fallback are not caught.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("market://details?id=com.zalvitro.pi");
                    intent.setData(uri);
                    viewModel.activity.get().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse("http://app.mi.com/detail/163525?ref=search");
                    intent.setData(uri);
                    viewModel.activity.get().startActivity(intent);
                }
                // The body's version fills the placeholder in the format string; a server version
                // of 2.0 yields the new-version text with 2.0 in it.
                text = viewModel.context.get().getString(R.string.account_set_update_has_new, r.getBody().getVersion());
            }
            viewModel.updateText.set(text);
        } else {
            viewModel.dismissDialog();
        }
    }

    @Override
    public void onComplete() {
    }

}
