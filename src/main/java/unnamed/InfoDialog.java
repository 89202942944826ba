/*
 * Full-screen dialog that shows one to four message lines, with a close button and a button that
 * asks MainActivity to start RealNameActivity. The constructor stores the activity and the
 * messages. onCreate makes the window transparent and edge-to-edge, inflates layout_dialog_about
 * and fills the text views according to the message count. With exactly two messages, the second
 * line goes through initInvestInfo. That method finds each run of digits, and setTextStyle styles
 * each run through a TextAppearanceSpan on highlightText.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yudo.imagebroswer.util.ScreenUtils;
import com.zalvitro.pi.ui.account.realname.RealNameActivity;
import com.zalvitro.pi.ui.home.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 友情提示弹框
 */
public class InfoDialog extends Dialog {

    private final MainActivity mainActivity;
    private TextView firstText, secondText, thirdText, fourthText;
    private List<String> messages;
    private SpannableString highlightText;
    /**
     * This list is static, so all dialogs share it; initInvestInfo clears it before each scan.
     */
    private static List<String> numberTokens = new ArrayList<>();

    public InfoDialog(@NonNull Context context,List<String> messages) {
        super(context, R.style.DialogFullScreen);
        // The context must be a MainActivity, or this cast throws ClassCastException; the verify
        // button later starts activities through it.
        this.mainActivity = (MainActivity) context;
        this.messages = messages;
    }

    private void initInvestInfo(String content) {
        numberTokens.clear();
        // The pattern \d* also matches the empty string at each non-digit position, so the list
        // mixes runs of digits with empty tokens.
        Pattern pattern = Pattern.compile("\\d*");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            numberTokens.add(matcher.group().trim());
        }
        // Spans are found in token order. For example, in "Invest 100 earn 20" the tokens "100"
        // and "20" give the ranges [7,10) and [16,18).
        int[][] indexArray = new int[numberTokens.size()][2];
        int index = 0;
        for (int i = 0; i < numberTokens.size(); i++) {
            if (!numberTokens.get(i).trim().equals("")) {
                // Searching from the end of the previous match keeps repeated numbers apart: in "5
                // of 5" the second "5" is found at index 5, not 0.
                index = content.indexOf(numberTokens.get(i),index);
                index += numberTokens.get(i).length();
                indexArray[i][0] = index - numberTokens.get(i).length();
                indexArray[i][1] = index;
                setTextStyle(indexArray[i][0],indexArray[i][1]);
            }
        }

        // Replaces the text the layout gave secondText with the styled string.
        secondText.setText(highlightText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a window, onCreate returns before any content view is set.
        if (getWindow() == null) return;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The height is the larger of the app height and screen height that ScreenUtils reports.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(ScreenUtils.getAppHeight(getContext()), ScreenUtils.getScreenHeight(getContext())));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // On API 19–20 both translucent flags are set; on API 19 the status flag is cleared again
        // below, which leaves only translucent navigation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        //21以以上设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // setStatusBarColor takes effect only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
            // and the translucent status flag is cleared, and the lines above ensure both.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Inflated with no parent, so the layout's root params are ignored and the window's
        // setLayout decides the size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_about, null);

        setContentView(view);
        TextView mCloseButton = view.findViewById(R.id.close_button);
        TextView mGoVerifyBtn = view.findViewById(R.id.goVerifyButton);
        firstText = view.findViewById(R.id.text_info_first);
        secondText = view.findViewById(R.id.text_info_second);
        thirdText = view.findViewById(R.id.text_info_third);
        fourthText = view.findViewById(R.id.text_info_fourth);



        mCloseButton.setOnClickListener(v -> {
                    dismiss();
        });
        mGoVerifyBtn.setOnClickListener(v -> {
                    mainActivity.startActivity(RealNameActivity.class);
                    dismiss();
        });

        // A null list, or a size outside 1–4, leaves every text view as the layout defines it.
        if (messages!=null){
            if (messages.size() == 1){
                firstText.setText(messages.get(0));
                secondText.setVisibility(View.GONE);
                thirdText.setVisibility(View.GONE);
                fourthText.setVisibility(View.GONE);
            } else if (messages.size() == 2) {
                firstText.setText(messages.get(0));
                // highlightText must exist before initInvestInfo runs, because setTextStyle adds
                // its spans to it.
                highlightText = new SpannableString(messages.get(1));
                initInvestInfo(messages.get(1));
                thirdText.setVisibility(View.GONE);
                fourthText.setVisibility(View.GONE);
            } else if (messages.size() == 3) {
                firstText.setText(messages.get(0));
                secondText.setText(messages.get(1));
                thirdText.setText(messages.get(2));
                fourthText.setVisibility(View.GONE);
            } else if (messages.size() == 4) {
                firstText.setText(messages.get(0));
                secondText.setText(messages.get(1));
                thirdText.setText(messages.get(2));
                fourthText.setText(messages.get(3));
            }
        }
    }

    public void setTextStyle(int indexStart, int indexEnd) {
        // Negative bounds are dropped instead of being passed to setSpan.
        if (indexStart < 0 || indexEnd < 0) return;
        TextAppearanceSpan  mHighlightTextStyle = new TextAppearanceSpan(getContext(), R.style.text_so_large);
        highlightText.setSpan(mHighlightTextStyle, indexStart, indexEnd, 
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setWindowFlag(int bits, boolean on) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (on) {
            // Sets or clears only the given bits. For example, flags 0b0110 with bits 0b0100 and
            // on false gives 0b0010.
            params.flags |= bits;
        } else {
            params.flags &= ~bits;
        }
        getWindow().setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
    }
}
