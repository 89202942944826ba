/*
 * Backs the About screen: it exposes version and update-status fields for binding, plus commands
 * that check for updates and open web pages. Each of the three page commands opens WebActivity
 * with its own integer "q" argument (6, 5 or 4). The update check strips decoration from the
 * version name and queries the server. UpdateCheckObserver then writes the result text and may
 * launch a store page through the activity field.
 */
package com.zalvitro.pi.ui.my.about;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.zalvitro.pi.ui.account.rules.WebActivity;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CommunityApi;
import unnamed.RequestBuilder;
import unnamed.RetrofitClient;

public class AboutViewModel extends BaseViewModel {

    public ObservableField<Integer> versionCode = new ObservableField<>();
    public ObservableField<String> versionName = new ObservableField<>();
    public ObservableField<String> updateText = new ObservableField<>();
    /**
     * Defaults to the application context, which the observer uses to look up result strings.
     */
    public ObservableField<Context> context = new ObservableField<>(BaseApplication.getInstance());
    public ObservableField<Activity> activity = new ObservableField<>();

    public AboutViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads versionName when clicked, so it uses whatever AboutActivity set in initData.
     */
    public BindingCommand checkUpdateCommand = new BindingCommand<>(() -> reqAppUpdateCheck(versionName.get()));

    public BindingCommand serviceTermsCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt("q", 6);
        startActivity(WebActivity.class, bundle);
    });

    public BindingCommand privacyCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt("q", 5);
        startActivity(WebActivity.class, bundle);
    });

    public BindingCommand aboutCommand = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putInt("q", 4);
        startActivity(WebActivity.class, bundle);
    });

    /**
     * The version is normalized before sending: replace removes every "v" and every " beta", not
     * just a prefix or suffix, so "v1.2.3 beta" becomes "1.2.3". The contains checks only skip
     * needless replaces, since replace alone gives the same result. The cleaned name goes to
     * updateVersion with 1, and the response is tied to this view model's lifecycle.
     */
    private void reqAppUpdateCheck(String versionName) {
        if (versionName.contains("v")) {
            versionName = versionName.replace("v", "");
        }
        if (versionName.contains(" beta")) {
            versionName = versionName.replace(" beta", "");
        }
        RequestBuilder.builder()
                .setLifecycleProvider(this.getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).updateVersion(versionName, 1))
                .setObserver(new UpdateCheckObserver(this))
                .build();
    }
}
