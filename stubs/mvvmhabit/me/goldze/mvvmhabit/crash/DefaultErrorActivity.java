// Stands in for the app's MVVMHabit fork: the crash screen, offering to restart the app (or close it) and to show the error.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the crash screen in code from the CaocConfig carried in its Intent, and finishes at once
 * when there is none. The main button restarts through restartActivityClass only when the restart
 * button is enabled and that class is set; otherwise it closes the app. Both paths end by killing
 * the process. The details button shows the stack trace with any page log and offers to copy it to
 * the clipboard.
 */
public class DefaultErrorActivity extends Activity {
    private CaocConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (CaocConfig) getIntent().getSerializableExtra(CrashHandler.EXTRA_CONFIG);
        if (config == null) {
            finish();
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        if (config.errorDrawable != null) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(config.errorDrawable);
            root.addView(icon);
        }
        TextView message = new TextView(this);
        message.setText("很抱歉，应用出现了错误");
        message.setTextColor(0xFF333333);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding, 0, padding);
        root.addView(message);

        Button primary = new Button(this);
        if (config.showRestartButton && config.restartActivityClass != null) {
            primary.setText("重新启动");
            primary.setOnClickListener(v -> restart());
        } else {
            primary.setText("关闭应用");
            primary.setOnClickListener(v -> close());
        }
        root.addView(primary);

        if (config.showErrorDetails) {
            Button details = new Button(this);
            details.setText("错误详情");
            details.setOnClickListener(v -> showDetails());
            root.addView(details);
        }
        setContentView(root);
    }

    private String errorText() {
        String text = getIntent().getStringExtra(CrashHandler.EXTRA_STACK_TRACE);
        String log = getIntent().getStringExtra(CrashHandler.EXTRA_ACTIVITY_LOG);
        if (log != null) {
            text = text + "\n页面记录:\n" + log;
        }
        return text;
    }

    private void showDetails() {
        String text = errorText();
        new AlertDialog.Builder(this)
                .setTitle("错误详情")
                .setMessage(text)
                .setPositiveButton("关闭", null)
                .setNeutralButton("复制", (dialog, which) -> {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("错误信息", text));
                    }
                })
                .show();
    }

    private void restart() {
        Intent intent = new Intent(this, config.restartActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        Process.killProcess(Process.myPid());
    }

    private void close() {
        finish();
        Process.killProcess(Process.myPid());
    }
}
